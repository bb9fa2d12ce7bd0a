// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what MainActivity calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** A full-screen ad: its load completes on the main thread after loadAd returns; show() waits for it. */
public class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                Log.i("Ads", "interstitial loaded");
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /**
     * Only logs here, where the SDK opens the ad full screen; before a load, both do nothing.
     */
    public void show() {
        if (loaded) {
            Log.i("Ads", "interstitial shown");
        }
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
