/*
 * Counts app launches and the time since the first one in the private "RATE_ME" preferences file,
 * and shows a three-button dialog on a launch that meets both thresholds. app_launched is the
 * entry point and reads and writes that file on every call. showDialog is reached only from
 * app_launched. Its buttons either remove both counters or set the "never" flag, which
 * app_launched checks before anything else.
 */
package calvorio.hcmute.toeicexams2020.Custom;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import calvorio.hcmute.toeicexams2020.R;

/**
 * Asks for a rating once the app has been opened on at least DAYS_UNTIL_PROMPT days after the
 * first launch and LAUNCHES_UNTIL_PROMPT times. "Later" starts both counts again; "Rate" and
 * "Never" stop the asking.
 */
public class RateMe {
    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 7;
    private static final String PREFS = "RATE_ME";

    public static void app_launched(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Once Rate or Never has set the flag, this returns before counting, so the counters stop
        // growing and the dialog is never built again.
        if (prefs.getBoolean("never", false)) return;
        long now = System.currentTimeMillis();
        long launches = prefs.getLong("launches", 0) + 1;
        // With no stored value, on the very first call or after Later removed the key, the default
        // is this call's time, so the elapsed time starts here. Later calls write the stored value
        // back unchanged.
        long first = prefs.getLong("first_launch", now);
        prefs.edit().putLong("launches", launches).putLong("first_launch", first).apply();
        // Three days are 259,200,000 ms. With first_launch three days and a minute ago, the
        // seventh launch passes both tests. Seven launches all made today fail the time test.
        if (launches >= LAUNCHES_UNTIL_PROMPT && now - first >= DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
            showDialog(context, prefs);
        }
    }

    private static void showDialog(final Context context, final SharedPreferences prefs) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.rateme_title)
                .setMessage(R.string.rateme_message)
                .setPositiveButton(R.string.rateme_rate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is written before the store activity is started, so the prompt
                        // stays off even when nothing on the device can open the link.
                        prefs.edit().putBoolean("never", true).apply();
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=appmaker.hcmute.toeicexams2020")));
                        } catch (ActivityNotFoundException e) {
                            // No store app on this device: nothing to open.
                        }
                    }
                })
                .setNeutralButton(R.string.rateme_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With both keys gone, the next app_launched counts from one again with a
                        // new first_launch, so both thresholds must be met anew.
                        prefs.edit().remove("launches").remove("first_launch").apply();
                    }
                })
                .setNegativeButton(R.string.rateme_never, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean("never", true).apply();
                    }
                })
                .show();
    }
}
