// Stand-in for the ad service's interstitial ad: no ad is ever served, so none loads or shows.
package c.c.b.a.a;

import android.content.Context;

public class k {

    public k(Context context) {
    }

    /** Sets the ad unit id. */
    public void c(String adUnitId) {
    }

    /** Loads an ad for the request; the stand-in serves none. */
    public void a(e request) {
    }

    /** Sets the listener; with no ad served it is never called. */
    public void b(c_2 listener) {
    }

    /** Shows the loaded ad; there is none to show. */
    public void e() {
    }
}
