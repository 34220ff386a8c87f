// Stand-in for the ad service's banner view: no ad is ever served, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad for the request; the stand-in serves none. */
    public void loadAd(AdRequest request) {
    }
}
