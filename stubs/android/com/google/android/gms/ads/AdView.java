/*
 * Stand-in for the ad network's banner view (the real ad service is not rebuilt here): it takes
 * no room, loads nothing and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Google's AdView keeps the visibility set in its layout.
        setVisibility(GONE);
    }

    public void loadAd(AdRequest request) {
    }
}
