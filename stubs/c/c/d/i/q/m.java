// Stand-in for the realtime database client: a child's key and its node.
package c.c.d.i.q;

public class m {
    public final String key;
    public final n node;

    public m(String key, n node) {
        this.key = key;
        this.node = node;
    }
}
