package app.register;

/**
 * Declares a callback type whose single method receives an Event of the same type I.
 */
public interface Registrar<I> {
    void handle(Event<I> event);
}
