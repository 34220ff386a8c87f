package app.register;

/**
 * What Registrar.handle receives.
 */
public interface Event<I> {
}
