// Stand-in for the realtime database client: the snapshot of a node that was read.
package c.c.d.i;

import c.c.d.i.q.i;

public class b_2 {
    public final i a;

    public b_2(i a) {
        this.a = a;
    }
}
