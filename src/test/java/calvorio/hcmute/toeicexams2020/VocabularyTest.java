/*
 * Drives the vocabulary list screen under Robolectric, reaching it from MainActivity and checking
 * what it shows against the database. The static helpers open the list, lay it out to get a row's
 * view holder, read a row's text, and fill and save the dialog shown last. The test methods chain
 * these helpers with menu actions and swipe callbacks.
 */
package calvorio.hcmute.toeicexams2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import calvorio.hcmute.toeicexams2020.Database.Database;
import calvorio.hcmute.toeicexams2020.Model.ModelChatVocabulary;
import calvorio.hcmute.toeicexams2020.Utils.BaseApplication;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VocabularyTest {

    /**
     * Expected words come from this database rather than from fixed data, so the assertions follow
     * whatever rows it holds, as long as there are at least four.
     */
    private final Database db = BaseApplication.getDataBase();

    /** A long press on the home character opens the word list. */
    static AddVocabularyActivity openList() {
        MainActivity main = AppRun.start();
        main.findViewById(R.id.tne).performLongClick();
        return AppRun.follow(main, AddVocabularyActivity.class);
    }

    static RecyclerView.ViewHolder row(AddVocabularyActivity list, int position) {
        RecyclerView rows = list.findViewById(R.id.recyclerView_voca);
        // Laying the list out at a fixed 1080 by 4000 pixels binds the holders.
        // findViewHolderForAdapterPosition gives null for a row with no holder, such as one below
        // that height. The layout runs on every call, so it picks up adapter changes made since
        // the last call.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows.findViewHolderForAdapterPosition(position);
    }

    static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    static Dialog save(String word, String meaning) {
        // Acts on the most recently shown dialog, so one must be opened first, by the add menu
        // item or a left swipe. The dialog is returned so a caller can check that it stayed open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txttu)).setText(word);
        ((EditText) dialog.findViewById(R.id.txtnghia)).setText(meaning);
        dialog.findViewById(R.id.button_Save).performClick();
        return dialog;
    }

    @Test
    public void listShowsSearchesAddsEditsDeletesStarsAndSpeaksWords() {
        AddVocabularyActivity list = openList();
        List<ModelChatVocabulary> words = db.GetAllChatVoca();
        RecyclerView rows = list.findViewById(R.id.recyclerView_voca);
        assertEquals(words.size(), rows.getAdapter().getItemCount());
        assertEquals(words.get(3).getTu(), text(row(list, 3), R.id.vocabulary_tu));
        assertEquals(words.get(3).getNghia(), text(row(list, 3), R.id.vocabulary_nghia));

        Menu menu = ((Toolbar) list.getWindow().getDecorView().findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        SearchView search = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Both the meaning and the upper-cased word of entry 2 must narrow the list to that one
        // row. So matching on the word ignores case, and both values must be unique.
        for (String query : new String[]{words.get(2).getNghia(), words.get(2).getTu().toUpperCase()}) {
            search.setQuery(query, false);
            AppRun.idle(500);
            assertEquals(1, rows.getAdapter().getItemCount());
            assertEquals(words.get(2).getTu(), text(row(list, 0), R.id.vocabulary_tu));
        }
        search.setQuery("", false);
        AppRun.idle(500);

        menu.performIdentifierAction(R.id.add_voca, 0);
        // An empty word is refused: the validation toast shows and the dialog stays open, so the
        // next save reuses that dialog.
        Dialog add = save("", "x");
        assertEquals(list.getString(R.string.vocabulary_validate), ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());
        save("zebra", "ngựa vằn");
        assertEquals(words.size() + 1, db.GetAllChatVoca().size());

        // The new word is the last row: star it, edit it (swipe left), then delete it (swipe right).
        int last = words.size();
        row(list, last).itemView.findViewById(R.id.star).performClick();
        assertEquals("zebra", db.GetAllChatVocaStar().get(db.GetAllChatVocaStar().size() - 1).getTu());
        // The swipe callback is called directly instead of performing a gesture. Left opens the
        // edit dialog and right deletes the row.
        list.itemTouchHelperCallback.onSwiped(row(list, last), ItemTouchHelper.LEFT);
        save("zebras", "những con ngựa vằn");
        assertEquals("những con ngựa vằn", db.GetAllChatVoca().get(last).getNghia());
        assertEquals("những con ngựa vằn", text(row(list, last), R.id.vocabulary_nghia));
        list.itemTouchHelperCallback.onSwiped(row(list, last), ItemTouchHelper.RIGHT);
        assertEquals(words.size(), rows.getAdapter().getItemCount());
        assertEquals(words.size(), db.GetAllChatVoca().size());

        // The speaker starts the speech engine, which reads the word once it reports ready.
        row(list, 1).itemView.findViewById(R.id.speak).performClick();
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The test reports the engine ready itself, and only after this call is the word expected
        // to have been spoken.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(words.get(1).getTu(), speech.getLastSpokenText());
    }

    @Test
    public void starringAfterASwipeDeleteMarksTheWordOnThatRow() {
        AddVocabularyActivity list = openList();
        int last = db.GetAllChatVoca().size() - 1;
        // This holder is taken before the delete and reused after it, with no new layout in
        // between.
        RecyclerView.ViewHolder bottom = row(list, last);
        String word = text(bottom, R.id.vocabulary_tu);
        list.itemTouchHelperCallback.onSwiped(row(list, 0), ItemTouchHelper.RIGHT);
        bottom.itemView.findViewById(R.id.star).performClick();
        // Deleting row 0 shifts every later word up by one, for example from 19 to 18 in a 20-word
        // list, so the clicked word is looked for at last - 1 in the activity's static list.
        ModelChatVocabulary marked = AddVocabularyActivity.list.get(last - 1);
        assertEquals(word, marked.getTu());
        assertNotEquals(0, marked.getStar());
    }
}
