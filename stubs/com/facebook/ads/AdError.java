// Stand-in for the Audience Network ads SDK: ad services are not rebuilt, and no ad network is reachable here.
package com.facebook.ads;

/**
 * Why an ad failed to load.
 */
public class AdError {

    private final String errorMessage;

    /**
     * Takes only a message here; the SDK's AdError also carries an error code.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
