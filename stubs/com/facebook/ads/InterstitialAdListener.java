// Stand-in for the Audience Network ads SDK: ad services are not rebuilt, and no ad network is reachable here.
package com.facebook.ads;

/**
 * Told what becomes of an InterstitialAd.
 */
public interface InterstitialAdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
