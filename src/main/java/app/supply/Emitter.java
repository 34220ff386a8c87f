package app.supply;

public interface Emitter<I> {
}
