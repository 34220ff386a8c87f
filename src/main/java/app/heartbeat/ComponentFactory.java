/*
 * Builds a HeartbeatExecutor by casting the container to ScopedContainer and passing it the
 * container's Context and its set of HeartbeatEntry values; one shared instance serves all calls.
 */
package app.heartbeat;

import android.content.Context;

import app.component.Container;
import app.component.InstanceFactory;
import app.component.ScopedContainer;

public final class ComponentFactory implements InstanceFactory {
    public static final ComponentFactory instance = new ComponentFactory();

    @Override
    public Object create(Container container) {
        ScopedContainer scopedContainer = (ScopedContainer) container;
        return new HeartbeatExecutor((Context) scopedContainer.get(Context.class), scopedContainer.setOf(HeartbeatEntry.class));
    }
}
