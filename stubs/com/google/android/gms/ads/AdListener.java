// Stand-in for the Mobile Ads SDK: ad services are not rebuilt, and no ad network is reachable here.
package com.google.android.gms.ads;

/**
 * Told what becomes of an InterstitialAd: a() when it has loaded, onAdFailedToLoad with an error
 * code when it could not.
 */
public interface AdListener {

    void a();

    void onAdFailedToLoad(int errorCode);

    void b();

    void c();

    void d();
}
