package app.component;

/**
 * Creates one component from the container it is registered in.
 */
public interface InstanceFactory {
    Object create(Container container);
}
