/*
 * Builds a full-screen result dialog for a finished quiz and records the score. initDialog
 * compares the user's answers with the correct ones position by position, picks a bad, normal or
 * great remark, fills the score, right, wrong and unanswered counts, then appends the score to two
 * comma-separated histories in SharedPreferences. saveIntListPrefs and readIntArrayPrefs are the
 * write and read halves of that storage format.
 */
package calvorio.hcmute.toeicexams2020.Utils;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import calvorio.hcmute.toeicexams2020.R;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class DialogResult {
    public static Dialog dialog;

    /**
     * Each call builds a fresh dialog and saves the score again, so calling it twice for one
     * attempt records that score twice.
     */
    public static Dialog getDialogResult(Context context, List<Integer> mUserAnswers, List<Integer> mAnswers, int made, int manam, String key1, String key2){
        return initDialog(context, mUserAnswers, mAnswers, made, manam, key1, key2);
    }


    public static Dialog initDialog(Context context, List<Integer> mUserAnswers, List<Integer> mAnswers, int made, int manam, String key1, String key2){
        Dialog dialog = new Dialog(context, R.style.full_screen_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_result);
        dialog.setCanceledOnTouchOutside(false);
        TextView diem_so = dialog.findViewById(R.id.diem_so);
        TextView lois_phe =dialog.findViewById(R.id.loi_phe);
        TextView textView_time =dialog.findViewById(R.id.textView_time);
        TextView txtDung =dialog.findViewById(R.id.txtDung);
        TextView txtSai=dialog.findViewById(R.id.txtSai);
        TextView txtKhongchon =dialog.findViewById(R.id.txtKhongchon);

        int score = 0;
        int unchosen = 0;
        // Only mAnswers sets the length; mUserAnswers must have at least as many entries, with -1
        // marking an unanswered question.
        int quantity =  mAnswers.size();
        for (int i =0 ; i < quantity; i++){
            if (mUserAnswers.get(i) == mAnswers.get(i)){
                score++;
            } else if(mUserAnswers.get(i) == -1){
                unchosen++;
            }
        }
        // Thresholds use integer division on the number of questions. With 10 questions, 0-5 is
        // bad, 6-7 normal and 8-10 great; 75 slots hold 54 questions, cut-offs 27 and 37.
        int questions = quantity == 75 ? 54 : quantity;
        if (score<= questions/2){
            lois_phe.setText(context.getResources().getString(R.string.bad));
        }else if (score <=questions *7/10){
            lois_phe.setText(context.getResources().getString(R.string.normal));
        } else {
            lois_phe.setText(context.getResources().getString(R.string.great));
        }

        if(quantity != 75){
            diem_so.setText( score + "/"+ quantity);
            txtDung.setText(score+"");
            // Wrong is what remains after right and unanswered; for example, 10 questions with 6
            // right and 1 unanswered show 3 wrong.
            txtSai.setText(quantity-unchosen-score+"");
            txtKhongchon.setText(unchosen+"");
        } else { // 75 slots hold 54 questions; the 21 unused slots count as unchosen
            quantity = quantity -21;
            unchosen= unchosen-21;
            diem_so.setText( score + "/54");
            txtDung.setText(score+"");
            txtSai.setText(quantity-unchosen-score+"");
            txtKhongchon.setText(unchosen+"");
        }
        // The score goes to the STATISTIC store under key1 and to the DiemTungPhan store under
        // key2 joined with manam and made.
        SaveStatistic(score, context, key1);
        SaveStatisticP1(score, context,made, manam, key2);
        ImageButton imageButton = dialog.findViewById(R.id.imageButton);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides rather than dismisses the dialog.
                dialog.hide();
            }
        });
        return dialog;
    }

    /**
     * Reads the stored list, appends one score and writes everything back, so the history grows by
     * one entry per call with no limit.
     */
    private static  void SaveStatistic(int DiemSo, Context context,String key) {
        SharedPreferences pref = context.getSharedPreferences("STATISTIC", Context.MODE_PRIVATE);
        //Read
        List<Integer> ToeicResult = new ArrayList<Integer>();
        ToeicResult.addAll(readIntArrayPrefs(key, pref));
        ToeicResult.add(DiemSo);
        saveIntListPrefs(key, pref, ToeicResult);
    }

    /**
     * Each value is followed by a comma, so [7, 9] becomes "7,9," and an empty list stores "".
     * commit writes synchronously before returning.
     */
    public static void saveIntListPrefs(String key, SharedPreferences pref, List<Integer> data){
        String value="";
        for (Integer i : data){
            value =value+i+",";
        }
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    private static List<Integer> readIntArrayPrefs(String name, SharedPreferences pref){
        String DataPref = pref.getString(name,"");
        // StringTokenizer skips empty tokens, so the trailing comma and a missing key both yield
        // no entries; a token that is not an integer makes parseInt throw NumberFormatException.
        StringTokenizer st = new StringTokenizer(DataPref, ",");
        List<Integer> result = new ArrayList<Integer>();
        while (st.hasMoreTokens()) {
            result.add(Integer.parseInt(st.nextToken()));
        }
        return result;
    }

    private static  void SaveStatisticP1(int DiemSo, Context context,int made, int manam,String key) {
        SharedPreferences pref = context.getSharedPreferences("DiemTungPhan", Context.MODE_PRIVATE);
        //Read
        List<Integer> ToeicResult = new ArrayList<Integer>();
        // The store key is a plain concatenation; for example, key "p", manam 2 and made 5 give
        // "p25".
        ToeicResult.addAll(readIntArrayPrefs(key+manam+made, pref));
        ToeicResult.add(DiemSo);
        saveIntListPrefs(key+manam+made, pref, ToeicResult);
    }
}
