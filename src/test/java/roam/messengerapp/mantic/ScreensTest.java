/*
 * Checks the three tab screens and the preferences helper under Robolectric, and lends tap, texts
 * and nextStarted to the other tests. Views are found by what they show through StartApp.shown, so
 * a test names buttons by label, not by id. The prefs field reads and writes the same default
 * preferences the screens use, which lets a test set flags before it builds a screen.
 */
package roam.messengerapp.mantic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import roam.messengerapp.mantic.activity.HomeActivity;
import roam.messengerapp.mantic.lock_screen.LockMainActivity;
import roam.messengerapp.mantic.notification.MyApplication;
import roam.messengerapp.mantic.prefs.PrefsApplication;
import roam.messengerapp.mantic.settings.AppsActivity;
import roam.messengerapp.mantic.settings.SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final PrefsApplication.PrefsHelper prefs = new PrefsApplication(RuntimeEnvironment.getApplication()).prefsHelper;

    /** Taps the visible view in the window that shows text. */
    static void tap(Window window, String text) {
        // The first match in layout order wins, so a label shown twice is always tapped at its
        // first place.
        for (View view : StartApp.shown(window.getDecorView())) {
            if (text.contentEquals(StartApp.text(view))) {
                view.performClick();
                return;
            }
        }
        // A missing label fails the test here instead of tapping nothing.
        throw new AssertionError("Nothing shows " + text);
    }

    static List<String> texts(Window window) {
        List<String> texts = new ArrayList<>();
        for (View view : StartApp.shown(window.getDecorView())) {
            // shown keeps only views with a text, so toString never meets null.
            texts.add(StartApp.text(view).toString());
        }
        return texts;
    }

    static String nextStarted(Activity activity) {
        // Pops the oldest started intent; with none started this throws a NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherShowsHomeWithMyApplication() throws Exception {
        Activity activity = StartApp.launch();
        assertTrue(activity instanceof HomeActivity);
        assertTrue(activity.getApplication() instanceof MyApplication);
        // The static appContext must be the very application the activity runs in.
        assertSame(activity.getApplication(), MyApplication.appContext);
    }

    @Test
    public void appsSwitchesAreStoredAndRestored() {
        AppsActivity apps = Robolectric.buildActivity(AppsActivity.class).setup().get();
        Switch instagram = apps.findViewById(R.id.instaSwitch);
        // A switch never saved starts on.
        assertTrue(instagram.isChecked());
        // Tapping the row works as well as tapping the switch, and each change is saved at once.
        apps.findViewById(R.id.lin_insta).performClick();
        apps.findViewById(R.id.quoraSwitch).performClick();
        assertFalse(instagram.isChecked());
        assertFalse(prefs.loadEnabledFlag("instagram"));
        assertFalse(prefs.loadEnabledFlag("quora"));

        AppsActivity reopened = Robolectric.buildActivity(AppsActivity.class).setup().get();
        int[] switches = {R.id.fbSwitch, R.id.instaSwitch, R.id.pinSwitch, R.id.twitSwitch, R.id.skypeSwitch,
                R.id.snapchatSwitch, R.id.gplusSwitch, R.id.telegramSwitch, R.id.linkedinSwitch, R.id.quoraSwitch};
        for (int id : switches) {
            boolean off = id == R.id.instaSwitch || id == R.id.quoraSwitch;
            // Only the two switched off come back off; the other eight read back on.
            assertEquals(!off, ((Switch) reopened.findViewById(id)).isChecked());
        }
    }

    private static List<String> homeList() {
        LinearLayout list = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.ll_social);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return names;
    }

    @Test
    public void homeListsTheAppsSwitchedOn() {
        assertEquals(Arrays.asList("Facebook", "Instagram", "Pinterest", "Twitter", "Skype", "Snapchat",
                "Google+", "Telegram", "LinkedIn", "Quora"), homeList());
        // Saved straight through the helper, so the next HomeActivity reads them at onCreate.
        prefs.saveBoolean("instagram", false);
        prefs.saveBoolean("quora", false);
        assertEquals(Arrays.asList("Facebook", "Pinterest", "Twitter", "Skype", "Snapchat",
                "Google+", "Telegram", "LinkedIn"), homeList());
    }

    private static void assertOpens(Class<? extends Activity> screen, int id, Class<?> opened, boolean finishes) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(id).performClick();
        assertEquals(opened.getName(), nextStarted(activity));
        // True when the tab closed the screen it left.
        assertEquals(finishes, activity.isFinishing());
    }

    @Test
    public void tabsOpenTheirScreens() {
        assertOpens(HomeActivity.class, R.id.imgappmanage, AppsActivity.class, true);
        assertOpens(HomeActivity.class, R.id.imgsetting, SettingActivity.class, true);
        assertOpens(AppsActivity.class, R.id.imghome, HomeActivity.class, true);
        assertOpens(AppsActivity.class, R.id.imgsetting, SettingActivity.class, true);
        assertOpens(SettingActivity.class, R.id.imghome, HomeActivity.class, true);
        assertOpens(SettingActivity.class, R.id.imgappmanage, AppsActivity.class, true);
        // The lock menu opens over settings instead of replacing it.
        assertOpens(SettingActivity.class, R.id.tv_app_lock, LockMainActivity.class, false);
    }

    @Test
    public void prefsHelperLoaders() {
        prefs.saveBoolean("off", false);
        prefs.saveBoolean("on", true);
        assertFalse(prefs.loadEnabledFlag("off"));
        assertTrue(prefs.loadDisabledFlag("on"));
        // A key never saved reads true for loadEnabledFlag and false for loadDisabledFlag.
        assertTrue(prefs.loadEnabledFlag("never"));
        assertFalse(prefs.loadDisabledFlag("never"));
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("text", "true").commit();
        // A string under the key reads false from both loaders, not their defaults.
        assertFalse(prefs.loadEnabledFlag("text"));
        assertFalse(prefs.loadDisabledFlag("text"));
    }
}
