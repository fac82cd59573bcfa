// Stand-in for the Audience Network ads SDK: ad services are not rebuilt, and no ad network is reachable here.
package com.facebook.ads;

/**
 * An ad, as handed to the listener's callbacks.
 */
public interface Ad {
}
