/*
 * Exercises the games screen and both games against the bundled word list. openGames sets the
 * question count and the starred-only box. play starts a game, and spell and lostHearts read and
 * drive Game 1 tiles and hearts. Game 2 answers are found by matching a shown meaning to its word.
 * Game 1 covers losing hearts, the ad offer and both outcomes. Game 2 covers scoring, the
 * highlighted right answer and the end score. The last test checks the starred-only limits.
 */
package calvorio.hcmute.toeicexams2020.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import calvorio.hcmute.toeicexams2020.AddVocabularyActivity;
import calvorio.hcmute.toeicexams2020.AppRun;
import calvorio.hcmute.toeicexams2020.MainActivity;
import calvorio.hcmute.toeicexams2020.Model.ModelChatVocabulary;
import calvorio.hcmute.toeicexams2020.R;
import calvorio.hcmute.toeicexams2020.Utils.BaseApplication;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /**
     * The words are read once per test from the shared database and serve as the answer key.
     */
    private final List<ModelChatVocabulary> words = BaseApplication.getDataBase().GetAllChatVoca();

    /** Drawer item "game", then the number of questions on the slider and the starred-only box. */
    static ListGameActivity openGames(int count, boolean starredOnly) {
        MainActivity main = AppRun.start();
        main.onNavigationItemSelected(MainActivity.navigationView.getMenu().findItem(R.id.game));
        ListGameActivity games = AppRun.follow(main, ListGameActivity.class);
        SeekBar bar = games.findViewById(R.id.soluongcau);
        // Setting 0 first makes the change listener fire even when count equals the current value.
        bar.setProgress(0);
        bar.setProgress(count);
        CheckBox box = games.findViewById(R.id.chitudanhdau);
        // The first click checks the box. A second click unchecks it, so each click runs the box's
        // handler.
        box.performClick();
        if (!starredOnly) box.performClick();
        return games;
    }

    static <T extends Activity> T play(ListGameActivity games, int card, Class<T> type) {
        games.findViewById(card).performClick();
        return AppRun.follow(games, type);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ModelChatVocabulary byMeaning(String meaning) {
        // The stored nghia is trimmed before it is compared with the question text shown.
        for (ModelChatVocabulary w : words) if (w.getNghia().trim().equals(meaning)) return w;
        throw new AssertionError(meaning);
    }

    private ModelChatVocabulary byWord(String word) {
        for (ModelChatVocabulary w : words) if (w.getTu().equals(word)) return w;
        throw new AssertionError(word);
    }

    /** Taps the tiles of Game 1: the word's letters, or with right false a letter other than its first first. */
    private void spell(Game1Activity game, boolean right) {
        String word = byMeaning(text(game, R.id.textQuestion)).getTu().trim();
        int k = 0;
        while (!right && word.charAt(k) == word.charAt(0)) k++;
        String order = word.charAt(k) + word.substring(0, k) + word.substring(k + 1);
        LinearLayout tiles = game.findViewById(R.id.layoutParent);
        for (char c : order.toCharArray()) {
            for (int t = 0; t < tiles.getChildCount(); t++) {
                TextView tile = (TextView) tiles.getChildAt(t);
                // Only enabled tiles match, so a repeated letter is taken from a tile not yet
                // used.
                if (tile.isEnabled() && tile.getText().toString().equals(c + "")) {
                    tile.performClick();
                    break;
                }
            }
        }
        AppRun.idle(500);
    }

    private static int lostHearts(Game1Activity game) {
        int lost = 0;
        for (int id : new int[]{R.id.heart_1, R.id.heart_2, R.id.heart_3}) {
            ImageView heart = game.findViewById(id);
            // A heart showing the R.drawable.heart image counts as lost.
            if (shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.heart) lost++;
        }
        return lost;
    }

    @Test
    public void gamesScreenSetsTheCountAndOpensBothGamesAndTheWordList() {
        // Choices left on a closed games screen give way to what the reopened screen shows.
        openGames(7, true).onBackPressed();
        MainActivity main = AppRun.start();
        main.findViewById(R.id.card_sach1).performClick();
        ListGameActivity games = AppRun.follow(main, ListGameActivity.class);
        assertEquals("10", text(games, R.id.txtsoluongcau));
        assertFalse(((CheckBox) games.findViewById(R.id.chitudanhdau)).isChecked());
        Game2Activity shown = play(games, R.id.card_game2, Game2Activity.class);
        // Game 2 started with the default count asks all the words, one counter step per word.
        assertEquals(games.getString(R.string.game1_cau) + "1/" + words.size(), text(shown, R.id.game2_cau));
        assertEquals(words.size() + "", text(games, R.id.txtMax_cau));
        ((SeekBar) games.findViewById(R.id.soluongcau)).setProgress(2);
        games.findViewById(R.id.giamso).performClick();
        games.findViewById(R.id.giamso).performClick();
        // From 2, the first decrease gives 1 and the second is refused with the minimum-one toast,
        // so one increase returns to 2.
        assertEquals(games.getString(R.string.game_min_one), ShadowToast.getTextOfLatestToast());
        games.findViewById(R.id.tangso).performClick();
        assertEquals("2", text(games, R.id.txtsoluongcau));
        assertEquals(2, ((SeekBar) games.findViewById(R.id.soluongcau)).getProgress());

        Game1Activity game1 = play(games, R.id.card_game1, Game1Activity.class);
        assertTrue(text(game1, R.id.textCau).endsWith("/2"));
        Game2Activity game2 = play(games, R.id.card_game2, Game2Activity.class);
        assertEquals(game2.getString(R.string.game1_cau) + "1/2", text(game2, R.id.game2_cau));
        AddVocabularyActivity list = play(games, R.id.themtuvung, AddVocabularyActivity.class);
        assertEquals(words.size(), ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.recyclerView_voca))
                .getAdapter().getItemCount());
    }
    @Test
    public void game1SpellsWordsLosesHeartsWinsThemBackThroughTheAdAndEndsWon() {
        Game1Activity game = play(openGames(2, false), R.id.card_game1, Game1Activity.class);
        String first = text(game, R.id.textQuestion);
        // Each of the first three wrong spellings takes one heart.
        for (int wrong = 1; wrong <= 3; wrong++) {
            spell(game, false);
            assertEquals(wrong, lostHearts(game));
        }
        // A fourth wrong spelling, with no hearts left, shows the ad offer instead of ending the
        // game.
        spell(game, false);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.xem).performClick();
        AppRun.idle(500);
        // Watching the ad gives back one heart and keeps the same question.
        assertEquals(2, lostHearts(game));
        assertEquals(first, text(game, R.id.textQuestion));

        spell(game, true);
        // The first right spelling moves the counter to question 1 of 2. The second finishes the
        // game and opens the win screen.
        assertEquals(game.getString(R.string.game1_cau) + "1/2", text(game, R.id.textCau));
        spell(game, true);
        EndGame1Activity end = AppRun.follow(game, EndGame1Activity.class);
        assertEquals(end.getString(R.string.game1_you_win), text(end, R.id.textKetQuaGame));
        end.findViewById(R.id.textTraiagain).performClick();
        // Try Again restarts Game 1, and Home opens MainActivity.
        assertEquals(Game1Activity.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());
        end.findViewById(R.id.textBtnHome).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void game1IsLostWhenTheHeartsRunOutWithoutTheAdOrAgainAfterIt() {
        ListGameActivity games = openGames(3, false);
        Game1Activity game = play(games, R.id.card_game1, Game1Activity.class);
        for (int wrong = 0; wrong < 4; wrong++) spell(game, false);
        // Declining the offer ends the game as lost.
        ShadowDialog.getLatestDialog().findViewById(R.id.khong).performClick();
        EndGame1Activity end = AppRun.follow(game, EndGame1Activity.class);
        assertEquals(end.getString(R.string.you_lose), text(end, R.id.textKetQuaGame));

        game = play(games, R.id.card_game1, Game1Activity.class);
        for (int wrong = 0; wrong < 4; wrong++) spell(game, false);
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.xem).performClick();
        AppRun.idle(500);
        // After the ad, one heart is left. The first wrong spelling takes it and the second ends
        // the game without a second offer, so the latest dialog is still the same one.
        for (int wrong = 0; wrong < 2; wrong++) spell(game, false);
        assertEquals(offer, ShadowDialog.getLatestDialog());
        end = AppRun.follow(game, EndGame1Activity.class);
        assertEquals(end.getString(R.string.you_lose), text(end, R.id.textKetQuaGame));
    }

    @Test
    public void game2AsksEachWordOnceScoresTenARightAnswerShowsTheRightOneOnAWrongAndEndsWithPointsOutOfTheMaximum() {
        // The count equals the word total, so every word is asked.
        Game2Activity game = play(openGames(words.size(), false), R.id.card_game2, Game2Activity.class);
        int[] options = {R.id.game2_A, R.id.game2_B, R.id.game2_C, R.id.game2_D};
        Set<String> asked = new HashSet<>();
        for (int question = 0; question < words.size(); question++) {
            asked.add(text(game, R.id.game2_de));
            String meaning = byWord(text(game, R.id.game2_de)).getNghia();
            int right = 0;
            while (!text(game, options[right]).equals(meaning)) right++;
            // The first question is answered right, and every later one with the next option,
            // which is wrong. The score stays at 10 while the right option is marked.
            game.findViewById(options[question == 0 ? right : (right + 1) % 4]).performClick();
            assertEquals(game.getString(R.string.game2_diem) + ": 10", text(game, R.id.diemso));
            if (question > 0) assertEquals(R.drawable.custombackground2true,
                    shadowOf(game.findViewById(options[right]).getBackground()).getCreatedFromResId());
            // The idle covers the delay before the next question is shown.
            AppRun.idle(1500);
        }
        assertEquals(words.size(), asked.size());
        assertTrue(game.isFinishing());

        EndGame2Activity end = AppRun.follow(game, EndGame2Activity.class);
        // One right answer scores 10 out of ten per word. With ten words that is 10/100.
        assertEquals(end.getString(R.string.game2_diem) + " : 10/" + words.size() * 10, text(end, R.id.diemso));
    }

    @Test
    public void starredOnlyGamesUseTheStarredWordsAndNeedEnoughOfThem() {
        List<ModelChatVocabulary> starred = BaseApplication.getDataBase().GetAllChatVocaStar();
        // Asking for one more question than there are starred words makes Game 1 refuse with a
        // toast and finish.
        ListGameActivity games = openGames(starred.size() + 1, true);
        Game1Activity game1 = play(games, R.id.card_game1, Game1Activity.class);
        assertEquals(games.getString(R.string.game1_tu_vung_ko_du), ShadowToast.getTextOfLatestToast());
        assertTrue(game1.isFinishing());
        Game2Activity game2 = play(games, R.id.card_game2, Game2Activity.class);
        // Game 2 still starts and asks only the starred words.
        assertEquals(games.getString(R.string.game1_cau) + "1/" + starred.size(), text(game2, R.id.game2_cau));
        assertTrue(starred.toString(), starred.stream().anyMatch(w -> w.getTu().equals(text(game2, R.id.game2_de))));

        // Unstarring two words on the word list leaves three: too few for Game 2.
        AddVocabularyActivity list = play(games, R.id.themtuvung, AddVocabularyActivity.class);
        for (int row = 0, unstarred = 0; unstarred < 2; row++) {
            // The activity's static list is read to find starred rows, and their star is clicked
            // until two are unstarred.
            if (AddVocabularyActivity.list.get(row).getStar() != 0) {
                AppRun.clickRow(list.findViewById(R.id.recyclerView_voca), row, R.id.star);
                unstarred++;
            }
        }
        Game2Activity few = play(games, R.id.card_game2, Game2Activity.class);
        assertEquals(games.getString(R.string.game2_toi_thieu_bon_tu), ShadowToast.getTextOfLatestToast());
        assertTrue(few.isFinishing());
    }
}
