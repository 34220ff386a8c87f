package app.heartbeat;

/**
 * Marker interface; HeartbeatExecutor implements it without gaining any methods.
 */
public interface Lifecycle {
}
