/*
 * Runs the four listening-part screens the way a user reaches them from MainActivity's part list.
 * Each run opens a test, plays and seeks its track, answers, submits and reads the result dialog.
 * It then checks the stored statistics and the score the list shows on return. Answers live in
 * static lists on each part activity, which the tests read directly, and scores go to the
 * STATISTIC, DiemTungPhan and listchoose preferences. Tests that cycle a screen through pause,
 * stop and restart check that its MediaPlayer keeps the state the user left it in, even while the
 * track is still preparing.
 */
package calvorio.hcmute.toeicexams2020;

import static calvorio.hcmute.toeicexams2020.AppRun.background;
import static calvorio.hcmute.toeicexams2020.AppRun.image;
import static calvorio.hcmute.toeicexams2020.AppRun.row;
import static calvorio.hcmute.toeicexams2020.AppRun.submit;
import static calvorio.hcmute.toeicexams2020.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Function;

import calvorio.hcmute.toeicexams2020.Database.Database;
import calvorio.hcmute.toeicexams2020.Fragment.FargmentListPart;
import calvorio.hcmute.toeicexams2020.Model.ModelPart34;
import calvorio.hcmute.toeicexams2020.Utils.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PracticeListeningTest {
    /**
     * Controller of the launched MainActivity, kept so back() can drive its lifecycle and saved()
     * can reach its preferences.
     */
    private ActivityController<MainActivity> home;

    /** The app's start, keeping the controller to come back to the part list. */
    private MainActivity start() {
        home = AppRun.launch();
        return home.get();
    }

    /** Back on the part list after the test screen closed. */
    private void back() {
        // Bringing the list back to the front lets it redraw the part scores that the tests read
        // right after.
        home.pause().stop().restart().resume();
        AppRun.idle(500);
    }

    /**
     * Score text such as 1/6, the three counts compared as plain numbers, and the remark resolved
     * from its string id.
     */
    private static void assertResult(Dialog result, String score, int right, int wrong, int none, int remark) {
        assertEquals(score, text(result, R.id.diem_so));
        assertEquals(right + "", text(result, R.id.txtDung));
        assertEquals(wrong + "", text(result, R.id.txtSai));
        assertEquals(none + "", text(result, R.id.txtKhongchon));
        assertEquals(result.getContext().getString(remark), text(result, R.id.loi_phe));
    }

    private String saved(String store, String key) {
        // A missing key reads as the empty string.
        return home.get().getSharedPreferences(store, Context.MODE_PRIVATE).getString(key, "");
    }

    @Test
    public void part1PlaysEachPhotoAndScoresTheAnswers() {
        MainActivity main = start();
        // Index 1 on the list opens the 2020 test, titled ETS-2020-TEST-1, with six photos.
        Part1Activity part = AppRun.openPart(main, 1, R.id.button_part1, Part1Activity.class);
        assertEquals("ETS-2020-TEST-1", text(part.getWindow().getDecorView(), R.id.txtTitle));
        RecyclerView list = part.findViewById(R.id.recyclerView_Part1);
        assertEquals(6, list.getAdapter().getItemCount());
        assertNotNull(image(row(list, 0), R.id.Toeic_exam_part1_piture).getDrawable());

        SeekBar bar = part.findViewById(R.id.seekBar_Part1);
        assertEquals(60000, bar.getMax());
        // Play toggles the player: the first click starts, the second pauses, and releasing the
        // bar at 30000 resumes from there.
        part.findViewById(R.id.button_play_part1).performClick();
        assertTrue(part.mp.isPlaying());
        AppRun.idle(2000);
        part.findViewById(R.id.button_play_part1).performClick();
        assertFalse(part.mp.isPlaying());
        bar.setProgress(30000);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertTrue(part.mp.isPlaying());
        AppRun.idle(1000);
        // After a second of play the bar has kept pace with the player and stays at or past the
        // seek point.
        assertTrue(bar.getProgress() >= 30000);

        // 2020 answers: A A D C C C. Question 1 right (A), question 2 wrong (B).
        AppRun.clickRow(list, 0, R.id.chooseA);
        // Next, next, back lands on row 1, so the wrong answer B goes to question 2.
        for (int id : new int[]{R.id.buttonNext, R.id.buttonNext, R.id.buttonBack}) {
            part.findViewById(id).performClick();
            AppRun.idle(100);
        }
        AppRun.clickRow(list, 1, R.id.chooseB);
        // auto-next: the track ends and the next photo, one only, comes up on its own
        ((Switch) part.findViewById(R.id.switch_autonext)).setChecked(true);
        part.findViewById(R.id.button_play_part1).performClick();
        // 65 s outlasts the 60000 on the bar, so the track ends once and auto-next moves from row
        // 1 to row 2 only.
        AppRun.idle(65000);
        LinearLayoutManager pages = (LinearLayoutManager) list.getLayoutManager();
        assertEquals(2, pages.findLastVisibleItemPosition());

        Dialog result = submit(part);
        // One right, one wrong and four blank out of six.
        assertResult(result, "1/6", 1, 1, 4, R.string.bad);
        int shown = pages.findLastVisibleItemPosition();
        // The row in view was never answered, so once graded its question shows red.
        AppRun.clickRow(list, shown, R.id.textCau);
        assertEquals(Color.RED, background(row(list, shown).findViewById(R.id.textCau)));
        AppRun.clickRow(list, shown, R.id.chooseA);
        // After grading a new choice is ignored and the row stays at -1, meaning no answer.
        assertEquals(-1, (int) Part1Activity.listChoose.get(shown));
        // the four statements show once submitted
        assertEquals(BaseApplication.getDataBase().ListPart1ByYear(2020, 1).get(shown).getD(), text(row(list, shown), R.id.chooseD));
        // The key is Diemphan, the part number, the year and a trailing 1; both stores hold the
        // right-answer count followed by a comma.
        assertEquals("1,", saved("STATISTIC", "STATISTICP1"));
        assertEquals("1,", saved("DiemTungPhan", "Diemphan120201"));

        part.findViewById(R.id.btnback).performClick();
        assertTrue(part.isFinishing());
        back();
        // The list shows the saved score with a leading space.
        assertEquals(" 1", text(main.getWindow().getDecorView(), R.id.diemphan1));
    }

    @Test
    public void part2AsksTwentyFiveSpokenQuestionsAndScoresThem() {
        MainActivity main = start();
        // Index 0 opens the 2019 test; its Part 2 rows start at question 7.
        Part2Activity part = AppRun.openPart(main, 0, R.id.button_part2, Part2Activity.class);
        LinearLayout rows = part.findViewById(R.id.linearLayout_part2);
        assertEquals(25, rows.getChildCount());
        // Each row holds the question label, the group of three options, a help button and a
        // button that seeks to the question's audio, in that child order.
        ViewGroup first = (ViewGroup) rows.getChildAt(0);
        assertEquals("Question 7: ", ((TextView) first.getChildAt(0)).getText().toString());
        assertEquals(3, ((ViewGroup) first.getChildAt(1)).getChildCount());
        first.getChildAt(2).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals("Where is the nearest post office?", text(help.getWindow().getDecorView(), R.id.textCauhoiPart2));
        // The help dialog marks the correct answer, B here.
        assertTrue(((RadioButton) help.findViewById(R.id.B_help_part2)).isChecked());
        help.dismiss();
        first.getChildAt(3).performClick();
        AppRun.idle(100);
        // For question 7 the seek button jumps to 20000.
        assertEquals(20000, part.mp.getCurrentPosition());
        part.findViewById(R.id.button_play_part2).performClick();
        assertTrue(part.mp.isPlaying());

        // 2019 answers start B B: question 7 right, question 8 wrong
        option(rows, 0, 1).performClick();
        // Options are indexed A = 0, B = 1, C = 2, so row 0 gets B and row 1 gets A.
        option(rows, 1, 0).performClick();
        part.findViewById(R.id.supmit_part2).performClick();
        AppRun.idle(500);
        assertResult(ShadowDialog.getLatestDialog(), "1/25", 1, 1, 23, R.string.bad);
        // A right row turns its background green; in a wrong row the chosen option's text turns
        // red and the correct one green.
        assertEquals(Color.GREEN, background(rows.getChildAt(0)));
        assertEquals(Color.RED, ((TextView) option(rows, 1, 0)).getCurrentTextColor());
        assertEquals(Color.GREEN, ((TextView) option(rows, 1, 1)).getCurrentTextColor());
        assertEquals("1,", saved("STATISTIC", "STATISTICP2"));
        assertEquals("1,", saved("DiemTungPhan", "Diemphan220191"));

        // A second press of the submit button after grading leaves the screen.
        part.findViewById(R.id.supmit_part2).performClick();
        assertTrue(part.isFinishing());
        back();
        assertEquals(" 1", text(main.getWindow().getDecorView(), R.id.diemphan2));
    }

    private static View option(LinearLayout rows, int row, int option) {
        // Child 1 of a row is its option group; the option index picks A, B or C inside it.
        return ((ViewGroup) ((ViewGroup) rows.getChildAt(row)).getChildAt(1)).getChildAt(option);
    }

    @Test
    public void part2KeepsSavedAnswersAndAsksBeforeLosingNewOnes() {
        MainActivity main = start();
        Part2Activity part = AppRun.openPart(main, 1, R.id.button_part2, Part2Activity.class);
        LinearLayout rows = part.findViewById(R.id.linearLayout_part2);
        option(rows, 0, 2).performClick();
        option(rows, 1, 0).performClick();
        part.findViewById(R.id.save_Part2).performClick();
        // The saved list begins C, A, blank as 2, 0, -1, one entry per question.
        assertTrue(saved("listchoose", "SAVELISTCHOOSE20201").startsWith("2,0,-1,"));
        // Back with nothing changed since the save finishes without asking.
        part.findViewById(R.id.btnback).performClick();
        assertTrue(part.isFinishing());

        main.findViewById(R.id.button_part2).performClick();
        part = AppRun.follow(main, Part2Activity.class);
        rows = part.findViewById(R.id.linearLayout_part2);
        // Reopening reads the saved list back into the radio buttons.
        assertTrue(((RadioButton) option(rows, 0, 2)).isChecked());
        assertTrue(((RadioButton) option(rows, 1, 0)).isChecked());
        // Clear unchecks the rows and resets listChoose to -1.
        part.findViewById(R.id.clear_Part2).performClick();
        assertFalse(((RadioButton) option(rows, 0, 2)).isChecked());
        assertEquals(-1, (int) Part2Activity.listChoose.get(0));

        option(rows, 2, 1).performClick();
        part.findViewById(R.id.btnback).performClick();
        // An answer now differs from what was saved, so back asks first instead of finishing.
        assertFalse(part.isFinishing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(part.getString(R.string.save_before_exit), text(ask.getWindow().getDecorView(), R.id.txt_dia));
        ask.findViewById(R.id.btn_yes).performClick();
        assertTrue(part.isFinishing());
        // Yes saves the current answers, with the two cleared rows as -1 and row 2 as B, and then
        // finishes.
        assertTrue(saved("listchoose", "SAVELISTCHOOSE20201").startsWith("-1,-1,1,-1,"));
    }

    @Test
    public void parts3And4ShowThreeQuestionsAPageAndScoreThem() {
        MainActivity main = start();
        AppRun.openTest(main, 1);
        Database db = BaseApplication.getDataBase();
        // 2020: Part 3 pages start D D D / B B B, Part 4 B C C / A A A
        pagedPart(main, Part3Activity.class, new int[]{R.id.button_part3, R.id.recyclerView_Part3, R.id.buttonNext_p3,
                R.id.buttonBack_p3, R.id.button_Help_p3, R.id.button_play_part3, R.id.radioD1, R.id.radioB1, R.id.diemphan3}, db.ListPart3ByYear(2020, 1).get(0), "3", "2/39", 36);
        // With three answered, the blanks come to 39 − 3 = 36 for Part 3 and 30 − 3 = 27 for Part
        // 4.
        pagedPart(main, Part4Activity.class, new int[]{R.id.button_part4, R.id.recyclerView_Part4, R.id.buttonNext_p4,
                R.id.buttonBack_p4, R.id.button_Help_p4, R.id.button_play_part4, R.id.radioB1, R.id.radioA1, R.id.diemphan4}, db.ListPart4ByYear(2020, 1).get(0), "4", "2/30", 27);
    }

    /** ids: part button, list, next, back, help, play, right option on page 1, on page 2, score text. */
    private void pagedPart(MainActivity main, Class<? extends Activity> type, int[] ids, ModelPart34 first, String n, String score, int none) {
        main.findViewById(ids[0]).performClick();
        Activity part = AppRun.follow(main, type);
        RecyclerView list = part.findViewById(ids[1]);
        assertNotNull(image(row(list, 0), R.id.anhcau2_part3).getDrawable());
        part.findViewById(ids[5]).performClick();
        part.findViewById(ids[4]).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        // Help first shows the getDebai text of the first row; the translate button swaps it for
        // its getAnhde text.
        assertEquals(first.getDebai(), text(help.getWindow().getDecorView(), R.id.help_part3));
        help.findViewById(R.id.btn_Dich).performClick();
        assertEquals(first.getAnhde(), text(help.getWindow().getDecorView(), R.id.help_part3));
        help.dismiss();

        // Page 1: question 1 gets its right option and question 2 gets A, which is wrong in both
        // parts.
        AppRun.clickRow(list, 0, ids[6]);
        AppRun.clickRow(list, 0, R.id.radioA2);
        part.findViewById(ids[2]).performClick();
        // Page 2, question 1 gets its right option, for 2 right and 1 wrong.
        AppRun.clickRow(list, 1, ids[7]);
        assertResult(submit(part), score, 2, 1, none, R.string.bad);
        // once graded, a tap no longer changes the answer
        AppRun.clickRow(list, 1, R.id.radioC1);
        // listchoose is flat across pages, three per page, so index 3 is page 2's first question;
        // after the tap on C it still holds B = 1 or A = 0.
        assertEquals(ids[7] == R.id.radioB1 ? 1 : 0, (int) (type == Part3Activity.class ? Part3Activity.listchoose : Part4Activity.listchoose).get(3));
        AppRun.clickRow(list, 1, R.id.noidungcau1_part3);
        // A right answer's text is marked with color_correct_text; below, a wrong one's is marked
        // red.
        assertEquals(part.getResources().getColor(R.color.color_correct_text), background(row(list, 1).findViewById(R.id.noidungcau1_part3)));
        part.findViewById(ids[3]).performClick();
        AppRun.clickRow(list, 0, R.id.noidungcau2_part3);
        assertEquals(Color.RED, background(row(list, 0).findViewById(R.id.noidungcau2_part3)));
        assertEquals("2,", saved("STATISTIC", "STATISTICP" + n));
        assertEquals("2,", saved("DiemTungPhan", "Diemphan" + n + "20201"));

        part.findViewById(R.id.btnback).performClick();
        assertTrue(part.isFinishing());
        back();
        assertEquals(" 2", text(main.getWindow().getDecorView(), ids[8]));
    }

    @Test
    public void leavingAnUnsubmittedTestAsksAndThenDropsTheAnswers() {
        MainActivity main = start();
        Part3Activity part = AppRun.openPart(main, 1, R.id.button_part3, Part3Activity.class);
        AppRun.clickRow(part.findViewById(R.id.recyclerView_Part3), 0, R.id.radioD1);
        part.findViewById(R.id.btnback).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // No keeps the screen and its answer, D stored as 3.
        ask.findViewById(R.id.btn_no).performClick();
        assertFalse(part.isFinishing());
        assertEquals(3, (int) Part3Activity.listchoose.get(0));
        // System back asks the same way; yes then empties the answers and saves no score.
        part.onBackPressed();
        ask = ShadowDialog.getLatestDialog();
        assertEquals(part.getString(R.string.pt_leave_test), text(ask.getWindow().getDecorView(), R.id.txtnoidung));
        ask.findViewById(R.id.btn_yes).performClick();
        assertTrue(part.isFinishing());
        assertTrue(Part3Activity.listchoose.isEmpty());
        assertEquals("", saved("DiemTungPhan", "Diemphan320201"));
    }

    @Test
    public void parts3And4SubmitFromTheLastPageBeforeItsTrackLoadsAndStaySubmitted() {
        MainActivity main = start();
        AppRun.openTest(main, 1);
        submitAtTheEnd(main, R.id.button_part3, R.id.buttonNext_p3, Part3Activity.class, part -> part.mp);
        submitAtTheEnd(main, R.id.button_part4, R.id.buttonNext_p4, Part4Activity.class, part -> part.mp);
    }

    private <T extends Activity> void submitAtTheEnd(MainActivity main, int button, int next, Class<T> type, Function<T, MediaPlayer> player) {
        // The next loop presses Next once per page, so the last press submits from the last page
        // while its track still prepares.
        ActivityController<T> screen = openLoading(main, button, type, player);
        // Next on each page; on the last one it submits while that page's track still loads
        int pages = ((RecyclerView) screen.get().findViewById(type == Part3Activity.class ? R.id.recyclerView_Part3 : R.id.recyclerView_Part4)).getAdapter().getItemCount();
        for (int i = 0; i < pages; i++) {
            screen.get().findViewById(next).performClick();
            AppRun.idle(100);
        }
        // Nothing was answered, so the remark is bad.
        assertEquals(main.getString(R.string.bad), text(ShadowDialog.getLatestDialog(), R.id.loi_phe));
        // Under the ASSERT behaviour any player call in a wrong state during this cycle fails the
        // test; the graded screen then leaves on back without asking.
        screen.pause().stop().restart().start().resume();
        screen.get().onBackPressed();
        assertTrue(screen.get().isFinishing());
    }

    /**
     * Opens the part with its track taking 5 s to load, and its player failing as a device's does
     * when used too early.
     */
    private static <T extends Activity> ActivityController<T> openLoading(MainActivity main, int button, Class<T> type, Function<T, MediaPlayer> player) {
        // Every track reports a length of 60000 and takes 5000 to prepare, so the screen opens
        // with its player still preparing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 5000));
        main.findViewById(button).performClick();
        ActivityController<T> screen = AppRun.screen(main, type);
        // ASSERT makes any call that a real player would reject in its current state fail the
        // test.
        shadowOf(player.apply(screen.get())).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        return screen;
    }

    @Test
    public void helpOnATestWithoutQuestionsShowsNothing() {
        // A test index with no questions; the field is static, so the screens built below read it
        // without the part list.
        FargmentListPart.examsNumber = 9;
        Robolectric.buildActivity(Part1Activity.class).setup().get().findViewById(R.id.button_Help).performClick();
        Robolectric.buildActivity(Part3Activity.class).setup().get().findViewById(R.id.button_Help_p3).performClick();
        Robolectric.buildActivity(Part4Activity.class).setup().get().findViewById(R.id.button_Help_p4).performClick();
        // None of the three help buttons opened a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theAudioIsLeftAsTheUserLeftItWhenTheScreenGoesAndComesBack() {
        MainActivity main = start();
        AppRun.openTest(main, 1);
        leaveAndComeBack(main, R.id.button_part1, R.id.button_play_part1, R.id.seekBar_Part1, Part1Activity.class, part -> part.mp);
        leaveAndComeBack(main, R.id.button_part2, R.id.button_play_part2, R.id.seekBar_Part2, Part2Activity.class, part -> part.mp);
        leaveAndComeBack(main, R.id.button_part3, R.id.button_play_part3, R.id.seekBar_Part3, Part3Activity.class, part -> part.mp);
        leaveAndComeBack(main, R.id.button_part4, R.id.button_play_part4, R.id.seekBar_Part4, Part4Activity.class, part -> part.mp);
    }

    private <T extends Activity> void leaveAndComeBack(MainActivity main, int button, int play, int seekBar, Class<T> type, Function<T, MediaPlayer> player) {
        ActivityController<T> screen = openLoading(main, button, type, player);
        T part = screen.get();
        MediaPlayer mp = player.apply(part);
        SeekBar bar = part.findViewById(seekBar);
        // The seek bar is released while the track still prepares.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // Part 2 also presses the first row's seek button in that state.
        if (part instanceof Part2Activity)
            ((ViewGroup) ((ViewGroup) part.findViewById(R.id.linearLayout_part2)).getChildAt(0)).getChildAt(3).performClick();
        // The cycle happens before preparation ends; the 5 s wait then lets it complete.
        screen.pause().stop().restart().start().resume();
        AppRun.idle(5000);
        // Two presses start and then pause, so after the cycle the player must still be paused.
        part.findViewById(play).performClick();
        part.findViewById(play).performClick();
        screen.pause().stop().restart().start().resume();
        assertFalse(mp.isPlaying());
        // Started once more, it must still be playing after the cycle.
        part.findViewById(play).performClick();
        screen.pause().stop().restart().start().resume();
        assertTrue(mp.isPlaying());
        // Destroying the screen releases its player, which Robolectric reports as the END state.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
    }
}
