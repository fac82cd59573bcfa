/*
 * Checks, through Robolectric logs, when AppsActivity asks for ads and shows them. apps() sets the
 * stub network's fill before the activity starts, and every check reads ShadowLog's messages after
 * the stub's answers have run on the main looper.
 */
package roam.messengerapp.mantic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static roam.messengerapp.mantic.ScreensTest.nextStarted;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import roam.messengerapp.mantic.activity.AppConfig;
import roam.messengerapp.mantic.settings.AppsActivity;
import roam.messengerapp.mantic.settings.SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The stub's onError message behind the failure prefix the app logs; counting it counts the
     * network answers that arrived.
     */
    private static final String NETWORK_FAILED = "Interstitial ad failed to load: No ad network is reachable for placement "
            + AppConfig.facebookPostIdThree;
    /** The Mobile Ads SDK's own log line for each AdMob load. */
    private static final String ADMOB_REQUESTED = "Starting ad request.";
    private static final String NETWORK_NOT_LOADED = "Interstitial ad is not loaded or not ready to be displayed!";
    private static final String ADMOB_NOT_LOADED = "The interstitial wasn't loaded yet.";

    /** Opens AppsActivity, whose resume asks for ads; the next network loads fill as given. */
    private static ActivityController<AppsActivity> apps(boolean networkFill) {
        // The flag is static in the stub, so it must be set before setup, whose resume starts the
        // first load.
        com.facebook.ads.InterstitialAd.setFill(networkFill);
        return Robolectric.buildActivity(AppsActivity.class).setup();
    }

    private static List<String> logs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> settingsTab(boolean networkFill) {
        AppsActivity apps = apps(networkFill).get();
        apps.findViewById(R.id.imgsetting).performClick();
        // Ads are shown on the way to settings, so the logs are read only after the tap.
        assertEquals(SettingActivity.class.getName(), nextStarted(apps));
        return logs();
    }

    @Test
    public void everyResumeAsksTheNetworkThenAdmob() {
        // setup resumes once and resume once more, so there are two loads of each kind; idle runs
        // the stub's posted answers.
        apps(false).pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        for (String line : new String[] {NETWORK_FAILED, ADMOB_REQUESTED}) {
            assertEquals(2, Collections.frequency(logs(), line));
        }
    }

    @Test
    public void settingsTabShowsTheLoadedNetworkAd() {
        List<String> logs = settingsTab(true);
        assertTrue(logs.contains("Interstitial ad displayed."));
        assertFalse(logs.contains(NETWORK_NOT_LOADED));
    }

    @Test
    public void settingsTabWithNoAdLoadedShowsNone() {
        // With nothing filled, both the network and AdMob report that they had no ad to show.
        assertTrue(settingsTab(false).containsAll(Arrays.asList(NETWORK_NOT_LOADED, ADMOB_NOT_LOADED)));
    }

    @Test
    public void replacingOrLeavingDropsTheNetworkAdAnswer() {
        ActivityController<AppsActivity> controller = apps(false);
        controller.pause().resume();
        // A third load and then destroy: the expected single failure means the replaced and the
        // cut-off loads never report.
        controller.get().loadInterstitialAd();
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Collections.frequency(logs(), NETWORK_FAILED));
    }
}
