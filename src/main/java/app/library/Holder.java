/*
 * Keeps one shared Holder in a volatile static field, which RegistrarFactory fills lazily.
 */
package app.library;

import java.util.HashSet;

public class Holder {
    public static volatile Holder instance = null;

    public Holder() {
        new HashSet<>();
    }
}
