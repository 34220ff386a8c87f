// Stand-in for the realtime database client: the children of a snapshot.
package c.c.d.i;

import c.c.d.i.q.m;

import java.util.Iterator;

public class a_2 {
    public final b_2 snapshot;
    public final Iterator<m> iterator;

    public a_2(b_2 snapshot, Iterator<m> iterator) {
        this.snapshot = snapshot;
        this.iterator = iterator;
    }
}
