package app.component;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the Context it is made with and the factories registered under each type.
 */
public class ScopedContainer implements Container {
    public final Map<Class<?>, List<InstanceFactory>> factories = new HashMap<>();
    public final Map<Class<?>, Object> instances = new HashMap<>();

    public ScopedContainer(Context context) {
        instances.put(Context.class, context);
    }

    public ScopedContainer register(Class<?> type, InstanceFactory factory) {
        List<InstanceFactory> list = factories.get(type);
        if (list == null) {
            list = new ArrayList<>();
            factories.put(type, list);
        }
        list.add(factory);
        return this;
    }

    /**
     * The one instance of the type: made by the first factory registered under it on the first
     * call, and kept.
     */
    public synchronized Object get(Class<?> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            List<InstanceFactory> list = factories.get(type);
            if (list == null) {
                throw new IllegalArgumentException("Nothing registered under " + type.getName());
            }
            instance = list.get(0).create(this);
            instances.put(type, instance);
        }
        return instance;
    }

    /**
     * What every factory registered under the type creates; empty when there is none.
     */
    @SuppressWarnings("unchecked")
    public <T> Set<T> setOf(Class<T> type) {
        Set<T> set = new HashSet<>();
        List<InstanceFactory> list = factories.get(type);
        if (list != null) {
            for (InstanceFactory factory : list) {
                set.add((T) factory.create(this));
            }
        }
        return set;
    }
}
