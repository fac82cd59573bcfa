// Stand-in for the PIN library's base activity, which no registry serves: written from this app's calls.
package com.github.omadahealth.lollipin.lib;

import android.app.Activity;

/**
 * Base activity of the PIN menu. The app calls nothing of its own on it.
 */
public class PinActivity extends Activity {
}
