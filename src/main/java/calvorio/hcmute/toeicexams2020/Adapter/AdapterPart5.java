/*
 * Shows a list of ModelPart5 grammar questions as rows with four radio choices, and works in two
 * modes chosen by the static Part5Activity.status. While it is false, tapping a choice writes its
 * index, 0 to 3, into Part5Activity.listChoose at the row's position, and a stored index is
 * checked again when the row is rebound. Once it is true, each row shows the explanation in the
 * language named by BaseApplication.languageExplain. It then colours the question and the choices
 * by comparing listChoose with Part5Activity.listCorrec at the same position. Both lists are read
 * by position, so each must hold at least as many entries as mlist.
 */
package calvorio.hcmute.toeicexams2020.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calvorio.hcmute.toeicexams2020.Model.ModelPart5;
import calvorio.hcmute.toeicexams2020.Part5Activity;
import calvorio.hcmute.toeicexams2020.R;
import calvorio.hcmute.toeicexams2020.Utils.BaseApplication;

import java.util.List;

/**
 * Holders are recycled, so every bind first resets the colours, the strike-through and the checked
 * state left by an earlier row before it applies this row's state.
 */
public class AdapterPart5 extends RecyclerView.Adapter<AdapterPart5.ItemViewHoder> {

    Context mContext;
    List<ModelPart5> mlist;
    /**
     * Resolved once in the constructor from R.color.color_correct_text, and used both as a text
     * colour for a choice and as the question background for a right answer.
     */
    int COLOR_TEXT_CORRECT = 0;
    public AdapterPart5(Context mContext, List<ModelPart5> mlist) {
        this.mContext = mContext;
        this.mlist = mlist;
        this.COLOR_TEXT_CORRECT = mContext.getResources().getColor(R.color.color_correct_text);
    }
    @NonNull
    @Override
    public ItemViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaced by the parent's context, which getTextColor then uses to read the question
        // label.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_part5,parent,false);
        return new ItemViewHoder(view);
    }
    /**
     * Builds "label i: text", where label is the R.string.question string, so for i = 101 the
     * prefix is the label followed by " 101: ". Only that prefix gets a black span, so the
     * question body keeps the view's own text colour.
     */
    private SpannableString getTextColor(int i, String text){
        String nameQuestion = mContext.getResources().getString(R.string.question) + " " + i + ": ";
        String temp =  nameQuestion + text;
        SpannableString mstring = new SpannableString(temp);
        mstring.setSpan(new ForegroundColorSpan(Color.BLACK), 0,nameQuestion.length(),0);
        return mstring;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ItemViewHoder holder, final int position) {
        ModelPart5 m = mlist.get(position);
        // Numbering starts at 101, so position 0 shows question 101 and position 29 shows question
        // 130.
        holder.txtDebai.setText(getTextColor(position + 101,m.getDebai()));
        holder.chooseA.setText(m.getA());
        holder.chooseB.setText(m.getB());
        holder.chooseC.setText(m.getC());
        holder.chooseD.setText(m.getD());
        // Black text with no strike-through is the answering-mode look; the review branch below
        // overrides it per choice.
        holder.chooseA.setTextColor(Color.parseColor("#000000"));
        holder.chooseB.setTextColor(Color.parseColor("#000000"));
        holder.chooseC.setTextColor(Color.parseColor("#000000"));
        holder.chooseD.setTextColor(Color.parseColor("#000000"));
        // Clears only the strike-through bit with AND NOT, so any other paint flags the view
        // already has are kept.
        holder.chooseA.setPaintFlags(holder.chooseA.getPaintFlags() &(~ Paint.STRIKE_THRU_TEXT_FLAG));
        holder.chooseB.setPaintFlags(holder.chooseB.getPaintFlags() &(~ Paint.STRIKE_THRU_TEXT_FLAG));
        holder.chooseC.setPaintFlags(holder.chooseC.getPaintFlags() &(~ Paint.STRIKE_THRU_TEXT_FLAG));
        holder.chooseD.setPaintFlags(holder.chooseD.getPaintFlags() &(~ Paint.STRIKE_THRU_TEXT_FLAG));
        // Without this, a recycled row would still show the choice that was checked on the row it
        // was last bound to.
        holder.radioGroup.clearCheck();
        if (Part5Activity.status == false){
            // Each listener captures the position this row was bound at and stores its option
            // index there; -1 in listChoose means nothing has been chosen yet.
            holder.chooseA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Part5Activity.listChoose.set(position,0);
                }
            });
            holder.chooseB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Part5Activity.listChoose.set(position,1);
                }
            });
            holder.chooseC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Part5Activity.listChoose.set(position,2);
                }
            });
            holder.chooseD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Part5Activity.listChoose.set(position,3);
                }
            });
            // Restores the stored choice when the row scrolls back into view, because the recycled
            // radio buttons do not keep it themselves.
            if(Part5Activity.listChoose.get(position) != -1){
                if (Part5Activity.listChoose.get(position) == 0){
                    holder.chooseA.setChecked(true);
                }
                if (Part5Activity.listChoose.get(position) == 1){
                    holder.chooseB.setChecked(true);
                }
                if (Part5Activity.listChoose.get(position) == 2){
                    holder.chooseC.setChecked(true);
                }
                if (Part5Activity.listChoose.get(position) == 3){
                    holder.chooseD.setChecked(true);
                }
            }

        }else {
            // A row bound while answering keeps its listeners, so they are dropped here.
            holder.chooseA.setOnClickListener(null);
            holder.chooseB.setOnClickListener(null);
            holder.chooseC.setOnClickListener(null);
            holder.chooseD.setOnClickListener(null);
            holder.txtgiaithich.setBackgroundResource(R.color.color_background2);
            // Any value other than "ja" or "ko" falls back to the default explanation from
            // getGiaithich.
            String languagetemp = BaseApplication.languageExplain;
            String giaithich = m.getGiaithich();
            if (languagetemp.equals("ja")){
                giaithich = m.getJA();
            }else if (languagetemp.equals("ko")){
                giaithich = m.getKO();
            }
            holder.txtgiaithich.setText(giaithich);
            // If listChoose holds -1 and listCorrec holds an index from 0 to 3, the values differ.
            // That row goes to the wrong-answer branch, where the question turns red, no choice is
            // checked, and only the correct option is coloured.
            if (Part5Activity.listChoose.get(position) == Part5Activity.listCorrec.get(position)){
                // For a right answer, only the chosen option is checked and coloured, because it
                // is also the correct one.
                holder.txtDebai.setBackgroundColor(COLOR_TEXT_CORRECT);
                if (Part5Activity.listChoose.get(position) == 0){
                    holder.chooseA.setChecked(true);
                    holder.chooseA.setTextColor(COLOR_TEXT_CORRECT);
                }
                if (Part5Activity.listChoose.get(position) == 1){
                    holder.chooseB.setChecked(true);
                    holder.chooseB.setTextColor(COLOR_TEXT_CORRECT);
                }
                if (Part5Activity.listChoose.get(position) == 2){
                    holder.chooseC.setChecked(true);
                    holder.chooseC.setTextColor(COLOR_TEXT_CORRECT);
                }
                if (Part5Activity.listChoose.get(position) == 3){
                    holder.chooseD.setChecked(true);
                    holder.chooseD.setTextColor(COLOR_TEXT_CORRECT);
                }
            }
            else {
                // A wrong choice is checked, struck through and turned red, and then the correct
                // option is given COLOR_TEXT_CORRECT. For example, with choice 1 and correct 3, B
                // is red and struck through, and D takes the correct colour.
                holder.txtDebai.setBackgroundColor(Color.RED);
                if (Part5Activity.listChoose.get(position) == 0){
                    holder.chooseA.setChecked(true);
                    holder.chooseA.setPaintFlags(holder.chooseA.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.chooseA.setTextColor(Color.RED);
                }
                if (Part5Activity.listChoose.get(position) == 1){
                    holder.chooseB.setChecked(true);
                    holder.chooseB.setPaintFlags(holder.chooseB.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.chooseB.setTextColor(Color.RED);
                }
                if (Part5Activity.listChoose.get(position) == 2){
                    holder.chooseC.setChecked(true);
                    holder.chooseC.setPaintFlags(holder.chooseC.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.chooseC.setTextColor(Color.RED);
                }
                if (Part5Activity.listChoose.get(position) == 3){
                    holder.chooseD.setChecked(true);
                    holder.chooseD.setPaintFlags(holder.chooseD.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.chooseD.setTextColor(Color.RED);
                }
                if (Part5Activity.listCorrec.get(position) == 0){
                    holder.chooseA.setTextColor(COLOR_TEXT_CORRECT);
                }
                if (Part5Activity.listCorrec.get(position) == 1){
                    holder.chooseB.setTextColor(COLOR_TEXT_CORRECT);
                }
                if (Part5Activity.listCorrec.get(position) == 2){
                    holder.chooseC.setTextColor(COLOR_TEXT_CORRECT);
                }
                if (Part5Activity.listCorrec.get(position) == 3){
                    holder.chooseD.setTextColor(COLOR_TEXT_CORRECT);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is mlist's size, and bind uses positions 0 to size - 1 as indices into
        // both answer lists.
        return mlist.size();
    }

    /**
     * Looks up the question text, the explanation, the radio group and the four choice buttons
     * once for each row inflated from item_part5.
     */
    public class ItemViewHoder extends RecyclerView.ViewHolder{
        TextView txtDebai,txtgiaithich;
        RadioGroup radioGroup;
        RadioButton chooseA,chooseB,chooseC,chooseD;
        public ItemViewHoder(@NonNull View itemView) {
            super(itemView);
            txtDebai = itemView.findViewById(R.id.text_Debai_part5);
            txtgiaithich = itemView.findViewById(R.id.giaithich_part5);
            radioGroup = itemView.findViewById(R.id.radioGroup_part5);
            chooseA = itemView.findViewById(R.id.chooseA_p5);
            chooseB = itemView.findViewById(R.id.chooseB_p5);
            chooseC = itemView.findViewById(R.id.chooseC_p5);
            chooseD = itemView.findViewById(R.id.chooseD_p5);
        }
    }
}
