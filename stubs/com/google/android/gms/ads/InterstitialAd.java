// Stand-in for the ad service: a full-screen ad that never arrives, so it is never loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    // Is an ad loaded? Never.
    public boolean isLoaded() {
        return false;
    }

    // Show the ad; nothing to show.
    public void show() {
    }
}
