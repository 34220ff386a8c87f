// Stand-in for the realtime database client: walks the children of a snapshot as snapshots.
package c.c.d.i;

import c.c.d.i.q.i;

import java.util.Iterator;

public class a_2$a implements Iterator<b_2> {
    public final a_2 children;

    public a_2$a(a_2 children) {
        this.children = children;
    }

    @Override
    public boolean hasNext() {
        return children.iterator.hasNext();
    }

    @Override
    public b_2 next() {
        return new b_2(new i(children.iterator.next().node));
    }
}
