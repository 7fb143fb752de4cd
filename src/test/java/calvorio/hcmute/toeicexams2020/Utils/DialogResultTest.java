/*
 * Tests DialogResult's scoring and GetNumCorrect's letter mapping. result builds a user answer
 * list against an answer key, shows the result dialog, and reads score, right, wrong and blank
 * counts plus the remark as bad, normal or great. The cases find where the remark changes on a
 * ten-question key and on a 75-slot key holding 54 questions. They also check that each call
 * appends its score to both preference stores.
 */
package calvorio.hcmute.toeicexams2020.Utils;

import static calvorio.hcmute.toeicexams2020.AppRun.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import calvorio.hcmute.toeicexams2020.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogResultTest {
    final Context context = RuntimeEnvironment.getApplication();

    /** Question slots hold answer 0; the user gets the first right ones right, the next wrong ones wrong, the rest blank (-1). */
    String result(List<Integer> answers, int slots, int right, int wrong) {
        List<Integer> user = new ArrayList<>(Collections.nCopies(slots, -1));
        for (int i = 0, k = 0; k < right + wrong; i++) {
            if (answers.get(i) == 0) user.set(i, k++ < right ? 0 : 1);
        }
        // Year 2019 and test 1 are added to the per-part key, giving "Diemphan520191" as checked
        // below.
        Dialog d = DialogResult.getDialogResult(context, user, answers, 1, 2019, "STATISTICP5", "Diemphan5");
        String remark = ((TextView) d.findViewById(R.id.loi_phe)).getText().toString();
        return text(d, R.id.diem_so) + " " + text(d, R.id.txtDung) + " " + text(d, R.id.txtSai) + " " + text(d, R.id.txtKhongchon)
                + " " + (remark.equals(context.getString(R.string.bad)) ? "bad" : remark.equals(context.getString(R.string.normal)) ? "normal" : "great");
    }

    @Test
    public void countsRemarksAtTheBoundariesAndAppendedScores() {
        List<Integer> ten = Collections.nCopies(10, 0);
        // On ten questions, 5 right is bad, 6 and 7 are normal, and 8 is great.
        assertEquals("5/10 5 3 2 bad", result(ten, 10, 5, 3));
        assertEquals("6/10 6 0 4 normal", result(ten, 10, 6, 0));
        assertEquals("7/10 7 3 0 normal", result(ten, 10, 7, 3));
        assertEquals("8/10 8 1 1 great", result(ten, 30, 8, 1));
        // Each dialog appends its score with a trailing comma, so four calls leave four entries in
        // call order.
        assertEquals("5,6,7,8,", context.getSharedPreferences("STATISTIC", Context.MODE_PRIVATE).getString("STATISTICP5", ""));
        assertEquals("5,6,7,8,", context.getSharedPreferences("DiemTungPhan", Context.MODE_PRIVATE).getString("Diemphan520191", ""));
    }

    @Test
    public void seventyFiveSlotsScoreTheirFiftyFourQuestionsOnly() {
        // 15 pages of five slots; 21 slots hold no question (-2).
        List<Integer> answers = new ArrayList<>(Collections.nCopies(75, 0));
        // Slots 2, 5, … 62 are marked -2, removing 21 of 75 and leaving 54 to score.
        for (int i = 0; i < 21; i++) answers.set(i * 3 + 2, -2);
        // On 54 questions the remark turns normal at 30 right and great at 38, with 27 and 37 on
        // the lower side.
        assertEquals("27/54 27 0 27 bad", result(answers, 95, 27, 0));
        assertEquals("30/54 30 10 14 normal", result(answers, 95, 30, 10));
        assertEquals("37/54 37 2 15 normal", result(answers, 95, 37, 2));
        assertEquals("38/54 38 0 16 great", result(answers, 95, 38, 0));
    }

    @Test
    public void getNumCorrectMapsLettersToOptionIndices() {
        String[] letters = {"A", "B", "C", "D", "a", "", "E"};
        // Only capital A–D map to 0–3; the lowercase, empty and out-of-range inputs here all give
        // 0.
        int[] expected = {0, 1, 2, 3, 0, 0, 0};
        for (int i = 0; i < letters.length; i++) {
            assertEquals(letters[i], expected[i], GetNumCorrect.getNumCorrect(letters[i]));
        }
    }
}
