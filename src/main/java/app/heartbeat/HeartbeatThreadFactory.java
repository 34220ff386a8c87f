package app.heartbeat;

import java.util.concurrent.ThreadFactory;

public final class HeartbeatThreadFactory implements ThreadFactory {
    public static final HeartbeatThreadFactory instance = new HeartbeatThreadFactory();

    @Override
    public Thread newThread(Runnable runnable) {
        // Reading the field makes sure HeartbeatExecutor is initialised.
        int poolSize = HeartbeatExecutor.corePoolSize;
        // Every thread from this factory gets the same name, and none is started here.
        return new Thread(runnable, "heartbeat-information-executor");
    }
}
