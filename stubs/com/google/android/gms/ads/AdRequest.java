// Stand-in for the Mobile Ads SDK: ad services are not rebuilt, and no ad network is reachable here.
package com.google.android.gms.ads;

/**
 * A request for an ad.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
