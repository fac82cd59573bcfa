/*
 * Holds the two ad ids as constants; AdsTest finds the placement id inside the failure log.
 */
package roam.messengerapp.mantic.activity;

/**
 * Ad placement ids. Both are placeholders: put the app's own ids here before a release.
 */
public class AppConfig {

    public static final String facebookPostIdThree = "YOUR_PLACEMENT_ID";

    public static final String interstitialAdUnitId = "YOUR_AD_UNIT_ID";
}
