/*
 * Each method builds a new default AdRequest on every call and starts a load; neither keeps a
 * reference or registers a listener.
 */
package com.dalsavia.newvideostatus.Helper;

import android.app.Activity;

import com.dalsavia.newvideostatus.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads the ads: a banner into the screen's adView, and an interstitial.
 */
public class DisplayAd {

    public static void loadBannerAd(Activity activity) {
        // The current layout must contain adView; otherwise this is null and loadAd throws.
        AdView adView = activity.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void loadInterstitialAd(Activity activity) {
        new InterstitialAd(activity).loadAd(new AdRequest.Builder().build());
    }
}
