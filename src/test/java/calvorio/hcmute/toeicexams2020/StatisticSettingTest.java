/*
 * Tests for the statistics screen and the settings screen. Scores are written into the STATISTIC
 * preferences as comma-ended lists per part. The pie centre text, pie slices and per-part bars are
 * then checked. choose opens a settings card's dialog and optionally taps one of its rows. The
 * settings test then changes languages and the user's name, clears the score stores, requests
 * voice data, and returns home. At each step it checks the stored preference or the view that
 * follows.
 */
package calvorio.hcmute.toeicexams2020;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import calvorio.hcmute.toeicexams2020.Utils.BaseApplication;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StatisticSettingTest {

    @Test
    public void statisticsChartTheSavedScoresAndOpenWithNone() {
        MainActivity main = AppRun.start();
        main.onNavigationItemSelected(MainActivity.navigationView.getMenu().findItem(R.id.statistic));
        StatisticActivity empty = AppRun.follow(main, StatisticActivity.class);
        // With no stored scores the screen still opens and shows zero counts.
        assertEquals("0 Test\n0 true\n0 false", ((PieChart) empty.findViewById(R.id.piechart)).getCenterText().toString());

        main.getSharedPreferences("STATISTIC", 0).edit().putString("STATISTICP1", "4,5,").putString("STATISTICP2", "12,").commit();
        // The home card reopens statistics, which now reads the two lists written above.
        main.findViewById(R.id.card_thongke).performClick();
        StatisticActivity stats = AppRun.follow(main, StatisticActivity.class);
        PieChart pie = stats.findViewById(R.id.piechart);
        // 3 tests, 4 + 5 + 12 right, 2 * 6 + 25 - 21 wrong
        assertEquals("3 Test\n21 true\n16 false", pie.getCenterText().toString());
        List<PieEntry> slices = pie.getData().getDataSet().getEntries();
        // Two part 1 tests and one part 2 test give slices of 2 and 1.
        assertArrayEquals(new float[]{2, 1}, new float[]{slices.get(0).getValue(), slices.get(1).getValue()}, 0);
        List<BarEntry> bars = ((BarChart) stats.findViewById(R.id.chart1)).getData().getDataSet().getEntries();
        float[] heights = new float[7];
        for (int p = 0; p < 7; p++) heights[p] = bars.get(p).getY();
        // part 1: (9 * 10 / 2) / 6, part 2: (12 * 10) / 25
        assertArrayEquals(new float[]{7, 4, 0, 0, 0, 0, 0}, heights, 0);
    }

    /**
     * row 0 means open the dialog without tapping anything in it, as the name dialog needs.
     */
    static Dialog choose(SettingActivity settings, int card, int row) {
        settings.findViewById(card).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (row != 0) dialog.findViewById(row).performClick();
        return dialog;
    }

    @Test
    public void settingsStoreLanguagesAndNameClearScoresAndGoHome() {
        MainActivity main = AppRun.start();
        main.getSharedPreferences("STATISTIC", 0).edit().putString("STATISTICP1", "4,").commit();
        main.getSharedPreferences("DiemTungPhan", 0).edit().putString("part1", "4").commit();
        main.findViewById(R.id.home_setting).performClick();
        SettingActivity settings = AppRun.follow(main, SettingActivity.class);

        choose(settings, R.id.setting_lg_gt, R.id.language_japan);
        // Explanation language is kept under language_current_ex and also set on BaseApplication
        // for screens already running.
        assertEquals("ja", settings.getSharedPreferences("LANGUAGE", 0).getString("language_current_ex", null));
        assertEquals("ja", BaseApplication.languageExplain);

        Dialog name = choose(settings, R.id.setting_name, 0);
        ((EditText) name.findViewById(R.id.txttu)).setText("Lan");
        name.findViewById(R.id.button_Save).performClick();
        assertEquals("Lan", settings.getSharedPreferences("tennguoidung", 0).getString("name", null));

        choose(settings, R.id.setting_delete, R.id.btn_yes);
        // Confirming delete empties both stores, the score lists and the per-part scores.
        assertTrue(settings.getSharedPreferences("STATISTIC", 0).getAll().isEmpty());
        assertTrue(settings.getSharedPreferences("DiemTungPhan", 0).getAll().isEmpty());

        settings.findViewById(R.id.setting_void).performClick();
        // The voice card asks the system to install text-to-speech data.
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(settings).getNextStartedActivity().getAction());

        choose(settings, R.id.setting_lg_ui, R.id.language_vietnam);
        // Interface language is a separate key from the explanation language.
        assertEquals("vi", settings.getSharedPreferences("LANGUAGE", 0).getString("language_current", null));
        // Changing the interface language restarts settings; its title, the second child of the
        // back button's bar, is now in Vietnamese.
        SettingActivity vietnamese = AppRun.follow(settings, SettingActivity.class);
        ViewGroup bar = (ViewGroup) vietnamese.findViewById(R.id.btnback).getParent();
        assertEquals("Cài đặt", ((TextView) bar.getChildAt(1)).getText().toString());

        vietnamese.findViewById(R.id.btnback).performClick();
        MainActivity home = AppRun.follow(vietnamese, MainActivity.class);
        // Back returns home, and the greeting includes the name saved above.
        assertTrue(HomeTest.said(home), HomeTest.said(home).contains("Lan"));
    }
}
