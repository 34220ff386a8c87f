// Stand-in for the realtime database client: a node whose children can be walked.
package c.c.d.i.q;

import java.util.Iterator;

public class i implements Iterable<m> {
    public final n c_4;

    public i(n c_4) {
        this.c_4 = c_4;
    }

    @Override
    public Iterator<m> iterator() {
        return c_4.children().iterator();
    }
}
