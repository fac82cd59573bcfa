// Stand-in for the Mobile Ads SDK: ad services are not rebuilt, and no ad network is reachable here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * A full-screen ad. loadAd answers on the main looper after the call has returned, so a listener
 * set after it still hears the answer: onAdFailedToLoad with ERROR_CODE_NETWORK_ERROR, as no ad
 * network is reachable, unless a test has called setFill(true), in which case a() is called and
 * the ad stays loaded until b() shows it.
 */
public class InterstitialAd {

    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private static boolean fill;

    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** For tests only: whether the next loads fill. */
    public static void setFill(boolean fill) {
        InterstitialAd.fill = fill;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        final boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = filled;
                Log.i("Ads", "Ad unit " + adUnitId + (filled ? " loaded" : ": no ad network is reachable"));
                if (listener == null) {
                    return;
                }
                if (filled) {
                    listener.a();
                } else {
                    listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    /** Whether the ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the ad if it is loaded. */
    public void b() {
        if (loaded) {
            loaded = false;
            Log.i("Ads", "Ad unit " + adUnitId + " shown");
        }
    }
}
