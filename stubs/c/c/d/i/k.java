// Stand-in for the realtime database client: the listener of a single read.
package c.c.d.i;

public interface k {

    /** The data at the path, read. */
    void b(b_2 snapshot);

    /** The read failed. */
    void a(c_2 error);
}
