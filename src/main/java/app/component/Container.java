package app.component;

/**
 * The container handed to InstanceFactory.create.
 */
public interface Container {
}
