/*
 * Drives the PIN screens by tapping their visible texts, as a user would. pinScreen starts
 * CustomPinActivity with a type extra (0 sets, 2 changes, 4 unlocks), and enter taps digits one by
 * one. Success is read from isFinishing, the started HomeActivity and the result code. Each test
 * starts with empty preferences, so a PIN exists only once a test has set it.
 */
package roam.messengerapp.mantic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static roam.messengerapp.mantic.ScreensTest.nextStarted;
import static roam.messengerapp.mantic.ScreensTest.tap;
import static roam.messengerapp.mantic.ScreensTest.texts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import roam.messengerapp.mantic.activity.HomeActivity;
import roam.messengerapp.mantic.lock_screen.CustomPinActivity;
import roam.messengerapp.mantic.lock_screen.LockMainActivity;

@RunWith(RobolectricTestRunner.class)
public class LockTest {

    private static CustomPinActivity pinScreen(Intent intent) {
        return Robolectric.buildActivity(CustomPinActivity.class, intent).setup().get();
    }

    private static CustomPinActivity pinScreen(int type) {
        return pinScreen(new Intent(RuntimeEnvironment.getApplication(), CustomPinActivity.class).putExtra("type", type));
    }

    /**
     * Every four digits make a full entry that the screen checks at once, so "1234", "5678" are
     * two separate entries.
     */
    private static void enter(Activity screen, String... entries) {
        for (String entry : entries) {
            for (char digit : entry.toCharArray()) {
                tap(screen.getWindow(), String.valueOf(digit));
            }
        }
    }

    private static boolean unlocks(String pin) {
        // A fresh unlock screen per call; a wrong PIN leaves it open, a right one finishes it.
        CustomPinActivity screen = pinScreen(4);
        enter(screen, pin);
        return screen.isFinishing();
    }

    private static void assertShows(Activity screen, String text) {
        assertTrue(texts(screen.getWindow()).contains(text));
    }

    @Test
    public void menuStartsPinScreenWithItsType() {
        LockMainActivity menu = Robolectric.buildActivity(LockMainActivity.class).setup().get();
        tap(menu.getWindow(), "Change");
        // getNextStartedActivity consumes each intent, so each tap is read right after it.
        assertEquals(2, shadowOf(menu).getNextStartedActivity().getIntExtra("type", -1));
        tap(menu.getWindow(), "Unlock");
        assertEquals(4, shadowOf(menu).getNextStartedActivity().getIntExtra("type", -1));
        tap(menu.getWindow(), "Enable");
        ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
        // Only Enable is started for a result, with request code 11 and the set type 0.
        assertEquals(11, started.requestCode);
        assertEquals(0, started.intent.getIntExtra("type", -1));
        assertEquals(CustomPinActivity.class.getName(), started.intent.getComponent().getClassName());

        // Even a cancelled result gives the enabled toast, as this assert pins down.
        shadowOf(menu).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals("PinCode enabled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setPinSavesAfterConfirming() {
        LockMainActivity menu = Robolectric.buildActivity(LockMainActivity.class).setup().get();
        tap(menu.getWindow(), "Enable");
        Intent intent = shadowOf(menu).getNextStartedActivityForResult().intent;
        // Uses the menu's own intent, so the screen gets the type the menu sent.
        CustomPinActivity screen = pinScreen(intent);
        enter(screen, "1234");
        assertShows(screen, "Confirm the new PIN");
        enter(screen, "1234");
        assertTrue(screen.isFinishing());
        // On success the screen opens home, and its OK result is handed back to the menu.
        assertEquals(HomeActivity.class.getName(), nextStarted(screen));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(menu).receiveResult(intent, shadowOf(screen).getResultCode(), null);
        assertEquals("PinCode enabled", ShadowToast.getTextOfLatestToast());
        assertTrue(unlocks("1234"));
    }

    @Test
    public void setPinMismatchSavesNothing() {
        CustomPinActivity screen = pinScreen(0);
        // The second entry differs from the first, so the screen forgets the first one and asks
        // for a new PIN again, saving nothing.
        enter(screen, "1234", "9999");
        assertFalse(screen.isFinishing());
        assertShows(screen, "Enter a new PIN");
        assertFalse(unlocks("1234"));
        assertFalse(unlocks("9999"));
    }

    @Test
    public void changePinNeedsTheCurrentOne() {
        enter(pinScreen(0), "1234", "1234");
        CustomPinActivity wrong = pinScreen(2);
        // "0000" fails the current-PIN check, and the two later entries are checked as current
        // PINs too, so the saved PIN stays.
        enter(wrong, "0000", "5678", "5678");
        assertFalse(wrong.isFinishing());
        assertTrue(unlocks("1234"));

        CustomPinActivity change = pinScreen(2);
        // A right current PIN turns the screen into set mode; the next two entries set and confirm
        // the new PIN.
        enter(change, "1234", "5678", "5678");
        assertTrue(change.isFinishing());
        assertTrue(unlocks("5678"));
        assertFalse(unlocks("1234"));
    }

    @Test
    public void unlockTakesOnlyTheSavedPin() {
        assertFalse(unlocks("1234"));
        enter(pinScreen(0), "1234", "1234");
        CustomPinActivity screen = pinScreen(4);
        enter(screen, "4321");
        assertFalse(screen.isFinishing());
        // After a refused entry the dots are cleared to four empty ones.
        assertShows(screen, "\u25CB\u25CB\u25CB\u25CB");
        enter(screen, "1234");
        assertTrue(screen.isFinishing());
        assertEquals(HomeActivity.class.getName(), nextStarted(screen));
    }

    @Test
    public void keypadEditsTheEntry() {
        CustomPinActivity screen = pinScreen(4);
        tap(screen.getWindow(), "Clear");
        assertShows(screen, "\u25CB\u25CB\u25CB\u25CB");
        enter(screen, "12");
        assertShows(screen, "\u25CF\u25CF\u25CB\u25CB");
        // Clear removes one digit, so two filled dots become one.
        tap(screen.getWindow(), "Clear");
        assertShows(screen, "\u25CF\u25CB\u25CB\u25CB");
    }

    @Test
    public void forgotPinDialogAnswersEachButton() {
        CustomPinActivity screen = pinScreen(4);
        for (String button : new String[] {"Yes", "Cancel"}) {
            tap(screen.getWindow(), "Forgot?");
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(texts(dialog.getWindow()).containsAll(Arrays.asList(screen.getString(R.string.activity_dialog_title),
                    screen.getString(R.string.activity_dialog_content), "Yes", "Cancel")));
            tap(dialog.getWindow(), button);
            // Each button's toast is its own label, and the dialog is dismissed after it.
            assertEquals(button, ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
        }
    }
}
