/*
 * Robolectric tests that drive the reading parts 5, 6 and 7 as a user would. They open a part from
 * MainActivity, answer one question right and one wrong, then submit or page to the end. They then
 * check colours, strike-through, explanations and the result dialog, and that the score is stored
 * and listed back on the home screen. Expected answers come from the same Database the screens
 * read, and letters become option indexes through num. A second group checks that a stopped clock
 * stays stopped, that explanations follow the language chosen in settings, and that saving a word
 * needs both fields.
 */
package calvorio.hcmute.toeicexams2020;

import static calvorio.hcmute.toeicexams2020.AppRun.background;
import static calvorio.hcmute.toeicexams2020.AppRun.image;
import static calvorio.hcmute.toeicexams2020.AppRun.row;
import static calvorio.hcmute.toeicexams2020.AppRun.submit;
import static calvorio.hcmute.toeicexams2020.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calvorio.hcmute.toeicexams2020.Database.Database;
import calvorio.hcmute.toeicexams2020.Model.ModelChatVocabulary;
import calvorio.hcmute.toeicexams2020.Model.ModelPart5;
import calvorio.hcmute.toeicexams2020.Model.ModelPart6;
import calvorio.hcmute.toeicexams2020.Model.ModelPart7;
import calvorio.hcmute.toeicexams2020.Utils.BaseApplication;

import com.jsibbold.zoomage.ZoomageView;

import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PracticeReadingTest {
    /**
     * Part 5 option ids in A–D order, so num(letter) indexes them directly.
     */
    static final int[] P5 = {R.id.chooseA_p5, R.id.chooseB_p5, R.id.chooseC_p5, R.id.chooseD_p5};
    /**
     * Options for the first question on a part 6 page; part 7 pages reuse these same ids.
     */
    static final int[] Q1 = {R.id.radioA1_p6, R.id.radioB1_p6, R.id.radioC1_p6, R.id.radioD1_p6};
    static final int[] Q2 = {R.id.radioA2_p6, R.id.radioB2_p6, R.id.radioC2_p6, R.id.radioD2_p6};
    static final int GREEN = Color.parseColor("#43A047");
    /**
     * The app's own database, read here to learn each question's right letter, options and
     * explanations.
     */
    final Database db = BaseApplication.getDataBase();

    /**
     * Saved before any test changes it, so restoreZone can put it back; otherwise later tests in
     * the same JVM would keep the half-hour zone.
     */
    final TimeZone zone = TimeZone.getDefault();

    /** A zone with a half-hour offset: a clock formatted in it would start at "30:00". */
    @Before
    public void halfHourZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Passes only if the clock reads under ten seconds of elapsed time, so a clock shifted by the
     * zone offset would fail.
     */
    static void assertClock(Activity part, int id) {
        assertTrue(((TextView) part.findViewById(id)).getText().toString().startsWith("00:0"));
    }

    /**
     * Gives 0–3 for A–D and -1 for any other string; callers only pass right-answer letters.
     */
    static int num(String letter) {
        return "ABCD".indexOf(letter);
    }

    /** Reads the result dialog and the stored scores, then leaves and reads the part list. */
    static void checkResultAndList(ActivityController<MainActivity> main, Activity part, String counts, String key, int list) {
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals(counts, text(result, R.id.diem_so) + " " + text(result, R.id.txtDung) + " "
                + text(result, R.id.txtSai) + " " + text(result, R.id.txtKhongchon));
        assertEquals(part.getString(R.string.bad), text(result, R.id.loi_phe));
        assertEquals("1,", part.getSharedPreferences("STATISTIC", Context.MODE_PRIVATE).getString("STATISTICP" + key.charAt(8), ""));
        assertEquals("1,", part.getSharedPreferences("DiemTungPhan", Context.MODE_PRIVATE).getString(key, ""));
        part.findViewById(R.id.btnback).performClick();
        assertTrue(part.isFinishing());
        main.pause().resume();
        assertEquals(" 1", text(main.get().getWindow().getDecorView(), list));
    }

    @Test
    public void part5CountsInUtcHelpsScoresExplainsAndListsTheScore() {
        ActivityController<MainActivity> main = AppRun.launch();
        Part5Activity p5 = AppRun.openPart(main.get(), 0, R.id.button_part5, Part5Activity.class);
        AppRun.idle(2000);
        assertClock(p5, R.id.text_time_part5);
        List<ModelPart5> qs = db.ListPart5ByYear(2019, 1);
        RecyclerView list = p5.findViewById(R.id.recyclerView_Part5);
        assertEquals(qs.get(0).getB(), text(row(list, 0), R.id.chooseB_p5));
        // Picks the right option on the first question so the help dialog can be checked against
        // it.
        row(list, 0).findViewById(P5[num(qs.get(0).getDapandung())]).performClick();
        p5.findViewById(R.id.button_Help_p5).performClick();
        int[] hints = {R.id.A_help, R.id.B_help, R.id.C_help, R.id.D_help};
        // The help dialog pre-checks the radio for the right letter, using the same A–D order as
        // P5.
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(hints[num(qs.get(0).getDapandung())])).isChecked());
        p5.findViewById(R.id.buttonNext_p5).performClick();
        // Shifts the right index by one mod 4, so it is always a different option, e.g. right D
        // (3) gives A (0).
        int wrong = (num(qs.get(1).getDapandung()) + 1) % 4;
        row(list, 1).findViewById(P5[wrong]).performClick();
        submit(p5);
        View page = row(list, 1);
        // After submit, a wrongly answered question's text turns red, and the chosen option stays
        // checked and is struck through.
        assertEquals(Color.RED, background(page.findViewById(R.id.text_Debai_part5)));
        RadioButton chosen = page.findViewById(P5[wrong]);
        assertTrue(chosen.isChecked() && (chosen.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(qs.get(1).getGiaithich(), text(page, R.id.giaithich_part5));
        // once graded, a tap no longer changes the answer
        page.findViewById(P5[num(qs.get(1).getDapandung())]).performClick();
        // listChoose still holds the wrong index, so the later tap on the right option was
        // ignored.
        assertEquals(wrong, (int) Part5Activity.listChoose.get(1));
        checkResultAndList(main, p5, "1/30 1 1 28", "Diemphan520191", R.id.diemphan5);
    }

    @Test
    public void part6ShowsThePassageHelpsEachBlankAndScoresOnTheLastPage() throws Exception {
        ActivityController<MainActivity> main = AppRun.launch();
        Part6Activity p6 = AppRun.openPart(main.get(), 1, R.id.button_part6, Part6Activity.class);
        assertEquals("ETS+2020-TEST-1", text(p6.getWindow().getDecorView(), R.id.txtTitle));
        assertClock(p6, R.id.text_time_part6);
        ModelPart6 m = db.ListPart6ByYear(2020, 1).get(0);
        RecyclerView list = p6.findViewById(R.id.recyclerView_Part6);
        View page = row(list, 0);
        ImageView passage = image(page, R.id.anhdebai_part6);
        // The passage image is a zoomable view and has a picture loaded.
        assertTrue(passage instanceof ZoomageView && passage.getDrawable() != null);
        page.findViewById(Q1[num(m.getDapandung1())]).performClick();
        page.findViewById(Q2[(num(m.getDapandung2()) + 1) % 4]).performClick();
        page.findViewById(R.id.help1).performClick();
        // The help text starts with the fixed prefix and the right letter, then a newline and the
        // first blank's explanation.
        assertEquals("Đáp án đúng " + m.getDapandung1() + "\n" + m.getGiaithich1(), text(ShadowDialog.getLatestDialog(), R.id.help_p6));
        // Four Next presses walk pages 0 to 3 and then past the last one, which grades the part.
        for (int i = 0; i < 4; i++) {
            row(list, i);
            p6.findViewById(R.id.buttonNext_p6).performClick();
        }
        AppRun.idle(500);
        // Three Back presses return from page 3 to page 0 so its graded colours can be read.
        for (int i = 0; i < 3; i++) {
            row(list, 3 - i);
            p6.findViewById(R.id.buttonBack_p6).performClick();
        }
        page = row(list, 0);
        // The right first blank is marked GREEN and the wrong second blank red.
        assertEquals(GREEN, background(page.findViewById(R.id.cau1_part6)));
        assertEquals(Color.RED, background(page.findViewById(R.id.cau2_part6)));
        page.findViewById(Q2[num(m.getDapandung2())]).performClick();
        // listchoose.get(1) is the second blank on page 0, still holding the wrong pick after the
        // tap.
        assertEquals((num(m.getDapandung2()) + 1) % 4, (int) Part6Activity.listchoose.get(1));
        // Part 6 has 16 questions: one right, one wrong, 14 blank.
        checkResultAndList(main, p6, "1/16 1 1 14", "Diemphan620201", R.id.diemphan6);
    }

    @Test
    public void part7ScoresOutOf54() throws Exception {
        ActivityController<MainActivity> main = AppRun.launch();
        Part7Activity p7 = AppRun.openPart(main.get(), 0, R.id.button_part7, Part7Activity.class);
        assertClock(p7, R.id.text_time_part7);
        ModelPart7 m = db.ListPart7ByYear(2019, 1).get(0);
        RecyclerView list = p7.findViewById(R.id.recyclerView_Part7);
        // Part 7 has 15 pages here, which hold 54 questions between them.
        assertEquals(15, list.getAdapter().getItemCount());
        View page = row(list, 0);
        assertNotNull(image(page, R.id.anhdebai_part7_1).getDrawable());
        page.findViewById(Q1[num(m.getDapandung1())]).performClick();
        page.findViewById(Q2[(num(m.getDapandung2()) + 1) % 4]).performClick();
        p7.findViewById(R.id.buttonNext_p7).performClick();
        // Next moves to page 1, whose first option matches the second question set from the
        // database.
        assertEquals(db.ListPart7ByYear(2019, 1).get(1).getA1(), text(row(list, 1), R.id.radioA1_p6));
        p7.findViewById(R.id.buttonBack_p7).performClick();
        submit(p7);
        page = row(list, 0);
        // Part 7 reuses the part 6 question-label ids on its pages.
        assertEquals(GREEN, background(page.findViewById(R.id.cau1_de_part6)));
        assertEquals(Color.RED, background(page.findViewById(R.id.cau2_de_part6)));
        page.findViewById(Q2[num(m.getDapandung2())]).performClick();
        assertEquals((num(m.getDapandung2()) + 1) % 4, (int) Part7Activity.listchoose.get(1));
        // One right and one wrong of 54 leaves 52 blank.
        checkResultAndList(main, p7, "1/54 1 1 52", "Diemphan720191", R.id.diemphan7);
    }

    @Test
    public void aClockTheUserStoppedStaysStoppedThroughSubmittingAndLeavingAndComingBack() {
        // All three parts are opened from the same test, picked once by openTest.
        MainActivity main = AppRun.start();
        AppRun.openTest(main, 1);
        stopThenSubmitAtTheEnd(main, R.id.button_part5, Part5Activity.class, new int[]{R.id.button_play_part5, R.id.text_time_part5, R.id.recyclerView_Part5, R.id.buttonNext_p5});
        stopThenSubmitAtTheEnd(main, R.id.button_part6, Part6Activity.class, new int[]{R.id.button_play_part6, R.id.text_time_part6, R.id.recyclerView_Part6, R.id.buttonNext_p6});
        stopThenSubmitAtTheEnd(main, R.id.button_part7, Part7Activity.class, new int[]{R.id.button_play_part7, R.id.text_time_part7, R.id.recyclerView_Part7, R.id.buttonNext_p7});
    }

    /** ids: the clock's play button, the clock, the page list, next. */
    private <T extends Activity> void stopThenSubmitAtTheEnd(MainActivity main, int button, Class<T> type, int[] ids) {
        main.findViewById(button).performClick();
        ActivityController<T> screen = AppRun.screen(main, type);
        T part = screen.get();
        // a running clock goes on after the screen comes back
        screen.pause().stop().restart().start().resume();
        AppRun.idle(2000);
        // After idle time following a full pause-to-resume cycle, the clock has moved off zero, so
        // it kept running.
        assertNotEquals("00:00", text(part.getWindow().getDecorView(), ids[1]));
        part.findViewById(ids[0]).performClick();
        // The text shown right after stopping is the reference the later checks compare against.
        String stopped = text(part.getWindow().getDecorView(), ids[1]);
        screen.pause().stop().restart().start().resume();
        AppRun.idle(3000);
        assertEquals(stopped, text(part.getWindow().getDecorView(), ids[1]));
        RecyclerView pages = part.findViewById(ids[2]);
        // One Next per page, as many as the adapter has, so the last press goes past the end and
        // grades the part.
        for (int i = 0; i < pages.getAdapter().getItemCount(); i++) {
            row(pages, i);
            part.findViewById(ids[3]).performClick();
        }
        AppRun.idle(3000);
        screen.pause().stop().restart().start().resume();
        AppRun.idle(3000);
        assertEquals(stopped, text(part.getWindow().getDecorView(), ids[1]));
        // still submitted: back leaves at once
        part.onBackPressed();
        assertTrue(part.isFinishing());
    }

    @Test
    public void explanationsFollowTheLanguageChosenInSettings() {
        ActivityController<MainActivity> main = AppRun.launch();
        // Opens settings through the drawer item, just as a tap on it would.
        main.get().onNavigationItemSelected(MainActivity.navigationView.getMenu().findItem(R.id.setting));
        SettingActivity settings = AppRun.follow(main.get(), SettingActivity.class);
        settings.findViewById(R.id.setting_lg_gt).performClick();
        // Picking Japanese for explanations before opening any part, so both parts read it when
        // they start.
        ShadowDialog.getLatestDialog().findViewById(R.id.language_japan).performClick();

        Part7Activity p7 = AppRun.openPart(main.get(), 0, R.id.button_part7, Part7Activity.class);
        row(p7.findViewById(R.id.recyclerView_Part7), 0).findViewById(R.id.help1).performClick();
        ModelPart7 m7 = db.ListPart7ByYear(2019, 1).get(0);
        // The help dialog keeps the same fixed prefix and letter, but the explanation is the ja
        // field rather than the default one.
        assertEquals("Đáp án đúng " + m7.getDapandung1() + "\n" + m7.getJA1(), text(ShadowDialog.getLatestDialog(), R.id.help_p6));

        Part5Activity p5 = AppRun.openPart(main.get(), 0, R.id.button_part5, Part5Activity.class);
        // Part 5 shows explanations only after submit, even with nothing answered.
        submit(p5);
        View page = row(p5.findViewById(R.id.recyclerView_Part5), 0);
        assertEquals(db.ListPart5ByYear(2019, 1).get(0).getJA(), text(page, R.id.giaithich_part5));
    }

    @Test
    public void addWordFromATestStoresItAndRefusesAnEmptyField() {
        ActivityController<MainActivity> main = AppRun.launch();
        Part5Activity p5 = AppRun.openPart(main.get(), 0, R.id.button_part5, Part5Activity.class);
        Part7Activity p7 = AppRun.openPart(main.get(), 0, R.id.button_part7, Part7Activity.class);
        for (Activity part : new Activity[]{p5, p7}) {
            part.findViewById(R.id.button_add_voca).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.txttu)).setText("word" + part.getLocalClassName());
            d.findViewById(R.id.button_Save).performClick();
            assertEquals(part.getString(R.string.vocabulary_validate), ShadowToast.getTextOfLatestToast());
            ((EditText) d.findViewById(R.id.txtnghia)).setText("meaning");
            d.findViewById(R.id.button_Save).performClick();
            assertEquals(part.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
            assertFalse(d.isShowing());
        }
        List<ModelChatVocabulary> words = db.GetAllChatVoca();
        // Twelve entries in all, with the part 7 word last, so each save appends to the end of the
        // list.
        assertEquals(12, words.size());
        assertEquals("wordPart7Activity", words.get(11).getTu());
    }
}
