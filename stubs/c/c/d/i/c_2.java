// Stand-in for the realtime database client: the error of a failed read.
package c.c.d.i;

public class c_2 {
    public final String message;

    public c_2(String message) {
        this.message = message;
    }
}
