/*
 * Stand-in for the ad network's full-screen ad (the real ad service is not rebuilt here): it
 * loads nothing and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
    }
}
