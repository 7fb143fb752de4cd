/*
 * Drives RateMe through its preferences file and through the dialogs it shows. The file is preset
 * to push the counters past the thresholds, then app_launched is called repeatedly and the shown
 * dialogs are counted. The first test follows Rate to the store intent. The second test steps
 * through too few launches, Later and Never.
 */
package calvorio.hcmute.toeicexams2020.Custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import calvorio.hcmute.toeicexams2020.AppRun;
import calvorio.hcmute.toeicexams2020.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateMeTest {
    /**
     * The value is three days and one minute before the class loads, so the time threshold passes.
     */
    private static final long DAYS_AGO_3 = System.currentTimeMillis() - 3 * 24 * 3600 * 1000L - 60000;

    /**
     * The file name matches RateMe's PREFS, so the test reads and presets the same counters.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("RATE_ME", Context.MODE_PRIVATE);
    }

    /** Launches the app's home count times and presses the prompt's button if it is shown; tells whether it was. */
    private static boolean launch(MainActivity main, int count, int button) {
        // The count of shown dialogs is taken before the calls, because getLatestDialog would
        // still return an older prompt.
        int shown = ShadowDialog.getShownDialogs().size();
        for (int i = 0; i < count; i++) RateMe.app_launched(main);
        if (ShadowDialog.getShownDialogs().size() == shown) return false;
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        AppRun.idle(100);
        return true;
    }

    @Test
    public void homeOffersTheRatingPastTheThresholdAndRateOpensTheStorePage() {
        // Six stored launches plus the launch made by starting the home screen make seven, so the
        // dialog is up once start returns.
        prefs().edit().putLong("launches", 6).putLong("first_launch", DAYS_AGO_3).commit();
        MainActivity main = AppRun.start();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle(100);
        Intent store = shadowOf(main).getNextStartedActivity();
        // Another activity may have been started first, so if the first intent is not a view
        // intent, the next one is read.
        if (!Intent.ACTION_VIEW.equals(store.getAction())) store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=appmaker.hcmute.toeicexams2020", store.getDataString());
        // Rate set "never", so ten more launches show nothing.
        assertEquals(false, launch(main, 10, DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void promptComesAfterSevenLaunchesOverThreeDaysLaterRestartsAndNeverStops() {
        MainActivity main = AppRun.start();
        prefs().edit().putLong("first_launch", DAYS_AGO_3).commit();
        // Starting counted one launch. Five more make six, one short of the threshold.
        assertEquals(false, launch(main, 5, DialogInterface.BUTTON_NEUTRAL));
        assertEquals(true, launch(main, 1, DialogInterface.BUTTON_NEUTRAL));
        // Later removed both counters, so first_launch is now again and seven launches fail only
        // the time test.
        assertEquals(false, launch(main, 7, DialogInterface.BUTTON_NEUTRAL)); // seven, but all today
        prefs().edit().putLong("first_launch", DAYS_AGO_3).commit();
        // This is the eighth launch since Later, with the time moved back three days, so the
        // prompt shows and Never is pressed.
        assertEquals(true, launch(main, 1, DialogInterface.BUTTON_NEGATIVE));
        prefs().edit().putLong("first_launch", DAYS_AGO_3).commit();
        assertEquals(false, launch(main, 20, DialogInterface.BUTTON_NEUTRAL));
        assertTrue(prefs().getBoolean("never", false));
    }
}
