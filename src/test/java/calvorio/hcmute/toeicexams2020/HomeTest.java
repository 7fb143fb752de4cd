/*
 * Drives MainActivity's home screen under Robolectric. It covers the character's balloon lines on
 * a first start, the greeting and background picked by the hour, and the topic buttons with their
 * lines. It also covers the cards that start other screens or swap the fragment, and the predicted
 * score built from saved part statistics. The helpers read the home fragment's private balloon and
 * line list by reflection, so they depend on those field names. Tests that call atHour change the
 * JVM-wide default time zone, which the @After method sets back.
 */
package calvorio.hcmute.toeicexams2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import calvorio.hcmute.toeicexams2020.Fragment.FargmentHome;
import calvorio.hcmute.toeicexams2020.Fragment.FargmentListYear;
import calvorio.hcmute.toeicexams2020.Fragment.FargmentToiecBook;
import calvorio.hcmute.toeicexams2020.Game.ListGameActivity;

import com.skydoves.balloon.Balloon;

import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Captured when the test instance is built, before any atHour call, so restoreZone can put
     * back the zone the run started with.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /**
     * Runs after every test; without it a zone shifted by atHour would carry over into later tests
     * in the same JVM.
     */
    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Moves the default time zone so that the clock the screens read (Calendar) shows hour:30 now. */
    static void atHour(int hour) {
        // Offset from UTC that puts now at hour:30, reduced into [0, day); the added day covers
        // Java's negative remainder. Example: hour 0 at 10:00 UTC gives 1800000 − 36000000 =
        // −34200000, which becomes 52200000 (14.5 h).
        long day = 86400000L, offset = ((hour * 3600000L + 1800000L - System.currentTimeMillis() % day) % day + day) % day;
        // Offsets past half a day are folded to negative, so 14.5 h becomes −9.5 h and local time
        // reads 00:30; the half hour leaves room for the tests' waits before the hour turns.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "test"));
    }

    static String r(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * The home is whatever fragment sits in fragment_container; the cast fails while another
     * fragment has replaced it.
     */
    static FargmentHome home(Activity main) {
        return (FargmentHome) ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The line the character's balloon shows now, or "" when it shows none. */
    static String said(Activity main) {
        // The balloon is a private field of the fragment, read by reflection, so renaming it
        // breaks every helper that reads or taps it.
        Balloon balloon = ReflectionHelpers.getField(home(main), "balloon");
        // Trimmed, so lines are compared without surrounding spaces.
        return balloon.isShowing() ? ((TextView) balloon.getContentView().findViewById(com.skydoves.balloon.R.id.balloon_text)).getText().toString().trim() : "";
    }

    /** Taps the character's balloon, which moves on to the next line. */
    static void tapBalloon(MainActivity main) {
        ((Balloon) ReflectionHelpers.getField(home(main), "balloon")).getContentView().getRootView()
                .findViewById(com.skydoves.balloon.R.id.balloon_wrapper).performClick();
        // Gives the balloon time to swap in the next line before the caller reads it.
        AppRun.idle(600);
    }

    /** Presses a topic button once the hint balloon has gone, and returns the topic's lines, the first one shown, then the second. */
    static List<String> topic(MainActivity main, int button) {
        AppRun.idle(3100);
        main.findViewById(button).performClick();
        AppRun.idle(600);
        // listChat holds the lines queued for the pressed topic; only its first two are checked
        // against the balloon.
        List<String> lines = ReflectionHelpers.getField(home(main), "listChat");
        assertEquals(lines.get(0), said(main));
        tapBalloon(main);
        assertEquals(lines.get(1), said(main));
        return lines;
    }

    @Test
    public void characterTalksAndTheCardsOpenTheirScreens() {
        // At hour 15 the greeting reached below is home_macdinh_16, the band that runs from 14 to
        // 17 in greetingAndBackgroundFollowTheHour.
        atHour(15);
        MainActivity main = AppRun.start();
        assertEquals(r(R.string.home_isfirst_1), said(main));
        tapBalloon(main);
        assertEquals(r(R.string.home_isfirst_2), said(main));
        AppRun.idle(5000);
        main.findViewById(R.id.tne).performClick();
        AppRun.idle(600);
        assertEquals(r(R.string.home_isfirst_3), said(main));
        // After the first-open lines the character greets by the hour; no name is saved.
        for (int s = 0; s < 150 && !said(main).startsWith(r(R.string.home_macdinh_16)); s++) AppRun.idle(1000);
        // The loop gives up after 150 s; this check also fails if the greeting carries more than
        // the bare string, such as a name.
        assertEquals(r(R.string.home_macdinh_16), said(main));

        assertTrue(topic(main, R.id.thongke).contains(r(R.string.thong_ke_5)));
        assertTrue(topic(main, R.id.tucngu).contains(r(R.string.home_meo_1)));
        List<String> words = topic(main, R.id.tuvung);
        // The vocabulary topic holds 21 lines, and its first line may end in either of two
        // strings, so both are accepted.
        assertEquals(21, words.size());
        assertTrue(words.get(0).endsWith(r(R.string.nv_click6)) || words.get(0).endsWith(r(R.string.nv_click8)));
        assertTrue(topic(main, R.id.khac).contains(r(R.string.other_1)));

        // Drops activities started earlier, so each getNextStartedActivity below returns the
        // intent of the card just clicked.
        shadowOf(main).clearNextStartedActivities();
        // cards[c] must start screens[c]; the two arrays are paired by index.
        int[] cards = {R.id.card_cautrucdethi, R.id.card_thongke, R.id.card_sach1, R.id.card_thongtintg, R.id.home_setting};
        Class<?>[] screens = {DocumentActivity.class, StatisticActivity.class, ListGameActivity.class, AboutActivity.class, SettingActivity.class};
        for (int c = 0; c < cards.length; c++) {
            main.findViewById(cards[c]).performClick();
            assertEquals(screens[c].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // These two cards replace the fragment in place instead of starting an activity; back
        // restores the home fragment so the next card can be found.
        main.findViewById(R.id.card_dongtubatquytac).performClick();
        AppRun.idle(500);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FargmentToiecBook);
        main.onBackPressed();
        AppRun.idle(500);
        main.findViewById(R.id.card_luyentap).performClick();
        AppRun.idle(500);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FargmentListYear);
        main.onBackPressed();
        AppRun.idle(500);
        main.findViewById(R.id.btnShow).performClick();
        // The drawer slides open as the window draws its frames.
        Bitmap frame = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // Each pass draws one frame into a small throwaway bitmap and then advances 20 ms, about
        // 600 ms in all.
        for (int f = 0; f < 30; f++) {
            main.getWindow().getDecorView().draw(new Canvas(frame));
            AppRun.idle(20);
        }
        // drawer is a static field on MainActivity.
        assertTrue(MainActivity.drawer.isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void aCardTappedBeforeTheFirstBalloonOpensItsScreen() {
        AppRun.start();
        // A second MainActivity taken from AppRun.open, where the card is tapped before its first
        // balloon shows.
        MainActivity main = AppRun.open().get();
        main.findViewById(R.id.card_thongke).performClick();
        AppRun.follow(main, StatisticActivity.class);
    }

    @Test
    public void greetingAndBackgroundFollowTheHour() {
        MainActivity main = AppRun.start();
        // Stored under key name in tennguoidung; commit writes it before the home is rebuilt in
        // the loop.
        main.getSharedPreferences("tennguoidung", 0).edit().putString("name", "Lan").commit();
        String hello = r(R.string.home_macdinh_12) + " Lan " + r(R.string.home_macdinh_13) + " Lan ";
        // Each row is {hour, greeting, background}, with rows at both ends of a band; hours 10 and
        // 12 share a greeting but not an image, so the background changes between them.
        Object[][] bands = {{0, r(R.string.home_macdinh_12) + " Lan", R.drawable.goodnight},
                {5, r(R.string.home_macdinh_12) + " Lan", R.drawable.goodnight},
                {6, hello + r(R.string.home_macdinh_14), R.drawable.nen2}, {9, hello + r(R.string.home_macdinh_14), R.drawable.nen2},
                {10, hello + r(R.string.home_macdinh_15), R.drawable.nen2}, {12, hello + r(R.string.home_macdinh_15), R.drawable.afternoon},
                {14, r(R.string.home_macdinh_16) + " Lan", R.drawable.afternoon}, {17, r(R.string.home_macdinh_16) + " Lan", R.drawable.afternoon},
                {18, r(R.string.home_macdinh_17) + " Lan", R.drawable.goodnight}, {23, r(R.string.home_macdinh_17) + " Lan", R.drawable.goodnight}};
        for (Object[] band : bands) {
            atHour((int) band[0]);
            // Selecting the home item again rebuilds the home, which then reads the new hour and
            // the saved name.
            main.onNavigationItemSelected(MainActivity.navigationView.getMenu().findItem(R.id.menuhome));
            AppRun.idle(600);
            assertEquals("hour " + band[0], band[1], said(main));
            BitmapDrawable background = (BitmapDrawable) ((ImageView) main.findViewById(R.id.gifImageViewNen)).getDrawable();
            // getCreatedFromResId names the drawable resource the shown bitmap was decoded from.
            assertEquals("hour " + band[0], band[2], shadowOf(background.getBitmap()).getCreatedFromResId());
        }
    }

    @Test
    public void predictedScoreNeedsAllSevenPartsAndIsFiveTimesTheSumOfTruncatedAverages() {
        SharedPreferences scores = RuntimeEnvironment.getApplication().getSharedPreferences("STATISTIC", 0);
        // Each value is a comma-terminated list of past scores for one part; STATISTICP6 is left
        // out at first.
        scores.edit().putString("STATISTICP1", "4,5,").putString("STATISTICP2", "12,13,").putString("STATISTICP3", "20,")
                .putString("STATISTICP4", "15,").putString("STATISTICP5", "25,").putString("STATISTICP7", "40,").commit();
        MainActivity main = AppRun.start();
        // With a part missing no prediction is given, so no line mentions TOEIC.
        for (String line : topic(main, R.id.thongke)) assertFalse(line, line.contains("TOEIC"));
        // Adding part 6 completes the set; part 1's 4 and 5 average 4.5, truncated to 4, and part
        // 2's 12 and 13 give 12.
        scores.edit().putString("STATISTICP6", "10,").commit();
        // (4 + 12 + 20 + 15 + 25 + 10 + 40) * 5
        assertTrue(topic(main, R.id.thongke).contains("Dự đoán điểm thi TOEIC của bạn là: 630 điểm"));
    }
}
