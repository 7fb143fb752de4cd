/*
 * Walks from the home card and from the drawer to the list of years, then into a year's tests and
 * a test's part list. It checks row counts, titles and how stored part scores are shown. A score
 * string is placed in "DiemTungPhan" before browsing, so the part list has one part with past
 * scores and one without.
 */
package calvorio.hcmute.toeicexams2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calvorio.hcmute.toeicexams2020.Fragment.FargmentListYear;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Test
    public void yearsOpenTheirTestsAndATestItsPartsWithPastScores() {
        MainActivity main = AppRun.start();
        // The scores are stored as a comma-terminated list, "2,5,3,", under the key the part list
        // reads for the first part of the first year's test.
        main.getSharedPreferences("DiemTungPhan", Context.MODE_PRIVATE).edit().putString("Diemphan120191", "2,5,3,").commit();
        main.findViewById(R.id.card_luyentap).performClick();
        // The long idle lets the fragment switch and the database reads finish before the
        // container is inspected.
        AppRun.idle(2000);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FargmentListYear);
        assertEquals("Tests by year", ((TextView) main.findViewById(R.id.txt_list_voca)).getText().toString());
        RecyclerView years = main.findViewById(R.id.listyear);
        assertEquals(2, years.getAdapter().getItemCount());
        // Clicking the second year row fills list_Exams with that year's single test and changes
        // the header.
        AppRun.clickRow(years, 1, R.id.card_toiec_test);
        assertEquals("Year 2020", ((TextView) years.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_item_list_test)).getText().toString());
        assertEquals("Tests of 2020", ((TextView) main.findViewById(R.id.textnameyear)).getText().toString());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.list_Exams)).getAdapter().getItemCount());
        // the drawer item opens the same list; its first row, 2019, and its test
        AppRun.openTest(main, 0);
        // Each stored score is shown with a leading space and the commas are dropped.
        assertEquals(" 2 5 3", ((TextView) main.findViewById(R.id.diemphan1)).getText().toString());
        // A part with no stored key shows the placeholder text instead of scores.
        assertEquals("No scores yet", ((TextView) main.findViewById(R.id.diemphan2)).getText().toString());
        SeekBar best = main.findViewById(R.id.seekBar_p1);
        // The seek bar shows the highest stored score, 5 of "2,5,3,".
        assertEquals(5, best.getProgress());
        assertEquals(6, best.getMax());
    }
}
