// Stand-in for the ad service's interstitial ad: no ad is ever served, so none loads or shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads an ad for the request; the stand-in serves none. */
    public void loadAd(AdRequest request) {
    }

    /** Sets the listener; with no ad served it is never called. */
    public void setAdListener(AdListener listener) {
    }

    /** Shows the loaded ad; there is none to show. */
    public void show() {
    }
}
