package app.heartbeat;

/**
 * One entry of the heartbeat set that ComponentFactory hands to HeartbeatExecutor.
 */
public interface HeartbeatEntry {
}
