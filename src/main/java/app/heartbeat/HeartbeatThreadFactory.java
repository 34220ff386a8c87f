/*
 * Gives every thread it creates the same fixed name, so heartbeat work is easy to spot; one shared
 * instance serves all callers.
 */
package app.heartbeat;

import java.util.concurrent.ThreadFactory;

public final class HeartbeatThreadFactory implements ThreadFactory {
    public static final HeartbeatThreadFactory instance = new HeartbeatThreadFactory();

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "heartbeat-information-executor");
    }
}
