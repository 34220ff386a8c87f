/*
 * Implements Lifecycle and, when constructed, builds a thread pool with no core threads and one
 * worker at most, whose idle thread ends after 30 seconds and whose threads come from
 * HeartbeatThreadFactory.
 */
package app.heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HeartbeatExecutor implements Lifecycle {
    public static final int corePoolSize;

    static {
        corePoolSize = 0;
    }

    public HeartbeatExecutor(Context context, Set<HeartbeatEntry> set) {
        // The executor is created but not kept.
        new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), HeartbeatThreadFactory.instance);
    }
}
