// Stand-in for the realtime database client: a reference to a path in the data tree.
package c.c.d.i;

import android.os.Handler;
import android.os.Looper;

import c.c.d.i.q.i;
import c.c.d.i.q.n;

public class e {
    public final String path;

    e(String path) {
        this.path = path;
    }

    /** The child reference at the given path. */
    public e b(String child) {
        return new e(path + "/" + child);
    }

    /** Reads the node once and answers on the main thread after this call returns. */
    public void a(final k listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                n node;
                try {
                    node = g.a().read();
                } catch (Exception error) {
                    listener.a(new c_2(error.getMessage()));
                    return;
                }
                for (String key : path.split("/")) {
                    if (!key.isEmpty()) {
                        node = node.child(key);
                    }
                }
                listener.b(new b_2(new i(node)));
            }
        });
    }
}
