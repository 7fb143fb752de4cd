/*
 * Binds a list of passages to RecyclerView items, each showing a zoomable image loaded with Glide
 * and four numbered questions, each with a help button and four radio options. Answers are not
 * stored in the adapter but in Part6Activity's static lists: option click listeners write the
 * chosen index 0-3 into listchoose at slot position*4 plus the question offset, and binding reads
 * those slots back. Part6Activity.status picks the mode: while false, binding restores earlier
 * picks; once true, it compares listchoose with listCorrec slot by slot, paints each question
 * right or wrong and drops the option listeners. Help buttons open a dialog showing the stored
 * answer and an explanation picked by BaseApplication.languageExplain. Because holders are
 * recycled, each bind resets option checks, text colours and strike-through before applying the
 * state for its position.
 */
package calvorio.hcmute.toeicexams2020.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calvorio.hcmute.toeicexams2020.Model.ModelPart6;
import calvorio.hcmute.toeicexams2020.Part6Activity;
import calvorio.hcmute.toeicexams2020.R;
import calvorio.hcmute.toeicexams2020.Utils.BaseApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jsibbold.zoomage.ZoomageView;

import java.util.List;

/**
 * Item count follows mList, but answers are addressed by slot, so Part6Activity.listchoose and
 * listCorrec must hold at least four entries per list element: item p reads and writes slots 4p to
 * 4p+3.
 */
public class AdapterPart6 extends RecyclerView.Adapter<AdapterPart6.ItemViewHoder>{
    /**
     * Serves the colour lookup in the constructor, the question label strings, the Glide request
     * and the help Dialog.
     */
    Context mContext;
    /**
     * One element per passage; item position p binds element p and pairs it with question numbers
     * number[p] to number[p]+3.
     */
    List<ModelPart6> mList;
    /**
     * Resolved once in the constructor from R.color.color_correct_text and then used both as the
     * label background and as the option text colour that marks a correct answer.
     */
    int COLOR_TEXT_CORRECT=0;
    /**
     * Reads the colour resource right away, so mContext must be non-null when the adapter is
     * built.
     */
    public AdapterPart6(List<ModelPart6> mList,Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        COLOR_TEXT_CORRECT=mContext.getResources().getColor(R.color.color_correct_text);
    }


    /**
     * Inflates item_part6 against the parent with attachToRoot false: the parent supplies layout
     * params, while RecyclerView attaches the view itself when it places the item.
     */
    @NonNull
    @Override
    public ItemViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part6,parent,false);
        return  new ItemViewHoder(view);
    }
    /**
     * Looks up every view once per inflated item, so onBindViewHolder, which runs again on each
     * recycle, only has to set contents and state. The four question blocks share one shape: a
     * label, a help button, a RadioGroup and options A to D.
     */
    public class ItemViewHoder extends RecyclerView.ViewHolder{
        TextView debai;
        /**
         * Scrolled back to the top on each bind so a recycled item doesn't open mid-passage.
         */
        ScrollView scrollView;
        // Câu
        TextView cau;
        /**
         * Passage image; its source comes from the bound element and is filled by Glide.
         */
        ZoomageView anh;
        TextView ndcau1;
        TextView ndcau2;
        TextView ndcau3;
        TextView ndcau4;
        // Câu 1
        TextView cau1;
        /**
         * Opens the explanation dialog for the first question of the passage.
         */
        ImageButton help1;
        /**
         * Keeps options A1 to D1 exclusive; it is cleared on each bind, and in graded mode its
         * children lose their click listeners.
         */
        RadioGroup radioGroup1;
        /**
         * Option A of question 1; a tap stores index 0 in that question's slot, and B1, C1 and D1
         * store 1, 2 and 3.
         */
        RadioButton chooseA1;
        RadioButton chooseB1;
        RadioButton chooseC1;
        RadioButton chooseD1;
        // Câu 2
        TextView cau2;
        ImageButton help2;
        RadioGroup radioGroup2;
        RadioButton chooseA2;
        RadioButton chooseB2;
        RadioButton chooseC2;
        RadioButton chooseD2;

        // Câu 3
        TextView cau3;
        ImageButton help3;
        RadioGroup radioGroup3;
        RadioButton chooseA3;
        RadioButton chooseB3;
        RadioButton chooseC3;
        RadioButton chooseD3;
        // Câu 4
        TextView cau4;
        ImageButton help4;
        RadioGroup radioGroup4;
        RadioButton chooseA4;
        RadioButton chooseB4;
        RadioButton chooseC4;
        RadioButton chooseD4;
        /**
         * Each findViewById runs once here rather than on every bind; the casts assume the ids in
         * item_part6 are of the matching widget types.
         */
        public ItemViewHoder(@NonNull View itemView) {
            super(itemView);
            scrollView=(ScrollView) itemView.findViewById(R.id.scrollp6);
            cau=(TextView)itemView.findViewById(R.id.text_cau_part6);
            anh=(ZoomageView)itemView.findViewById(R.id.anhdebai_part6);
            ndcau1=(TextView)itemView.findViewById(R.id.cau1_de_part6);
            ndcau2=(TextView)itemView.findViewById(R.id.cau2_de_part6);
            ndcau3=(TextView)itemView.findViewById(R.id.cau3_de_part6);
            ndcau4=(TextView)itemView.findViewById(R.id.cau4_de_part6);
            // Câu 1
            cau1=(TextView)itemView.findViewById(R.id.cau1_part6);
            help1=(ImageButton)itemView.findViewById(R.id.help1);
            radioGroup1=(RadioGroup) itemView.findViewById(R.id.radioGroupCau1_p6);
            chooseA1=(RadioButton) itemView.findViewById(R.id.radioA1_p6);
            chooseB1=(RadioButton) itemView.findViewById(R.id.radioB1_p6);
            chooseC1=(RadioButton) itemView.findViewById(R.id.radioC1_p6);
            chooseD1=(RadioButton) itemView.findViewById(R.id.radioD1_p6);
            // Câu 2
            cau2=(TextView)itemView.findViewById(R.id.cau2_part6);
            help2=(ImageButton)itemView.findViewById(R.id.help2);
            radioGroup2=(RadioGroup) itemView.findViewById(R.id.radioGroupCau2_p6);
            chooseA2=(RadioButton) itemView.findViewById(R.id.radioA2_p6);
            chooseB2=(RadioButton) itemView.findViewById(R.id.radioB2_p6);
            chooseC2=(RadioButton) itemView.findViewById(R.id.radioC2_p6);
            chooseD2=(RadioButton) itemView.findViewById(R.id.radioD2_p6);
            // Câu 3
            cau3=(TextView)itemView.findViewById(R.id.cau3_part6);
            help3=(ImageButton)itemView.findViewById(R.id.help3);
            radioGroup3=(RadioGroup) itemView.findViewById(R.id.radioGroupCau3_p6);
            chooseA3=(RadioButton) itemView.findViewById(R.id.radioA3_p6);
            chooseB3=(RadioButton) itemView.findViewById(R.id.radioB3_p6);
            chooseC3=(RadioButton) itemView.findViewById(R.id.radioC3_p6);
            chooseD3=(RadioButton) itemView.findViewById(R.id.radioD3_p6);
            // Câu 4
            cau4=(TextView)itemView.findViewById(R.id.cau4_part6);
            help4=(ImageButton)itemView.findViewById(R.id.help4);
            radioGroup4=(RadioGroup) itemView.findViewById(R.id.radioGroupCau4_p6);
            chooseA4=(RadioButton) itemView.findViewById(R.id.radioA4_p6);
            chooseB4=(RadioButton) itemView.findViewById(R.id.radioB4_p6);
            chooseC4=(RadioButton) itemView.findViewById(R.id.radioC4_p6);
            chooseD4=(RadioButton) itemView.findViewById(R.id.radioD4_p6);
        }
    }

    /**
     * Builds a new Dialog on each call and shows it at once. The text is the fixed label, a space,
     * the answer, a newline, then the explanation: answer "C" and explanation "x" give the label
     * followed by " C" and then "x" on the next line.
     */
    private void DialogHelp(String explanation ,String answer){
        Dialog dialog=new Dialog(mContext,R.style.Dialog);
        dialog.setTitle("Help");
        // setContentView has to come before findViewById, because the dialog holds no views until
        // its layout is set.
        dialog.setContentView(R.layout.dialog_part6_help);
        // A touch outside the window dismisses the dialog.
        dialog.setCanceledOnTouchOutside(true);
        String str="Đáp án đúng"+" "+answer+"\n"+explanation;
        TextView textView=(TextView)dialog.findViewById(R.id.help_p6);
        textView.setText(str);
        dialog.show();
    }



    /**
     * Order matters here: texts and image first, then listeners, then a full reset of check,
     * colour and strike state, then the state of the current mode. The reset is needed because a
     * recycled holder still shows whatever its previous position left on it.
     */
    @Override
    public void onBindViewHolder(@NonNull final ItemViewHoder holder, final int position) {
        // A recycled holder keeps its old scroll offset; returning to 0,0 shows each passage from
        // its start.
        holder.scrollView.smoothScrollTo(0,0);
        // Captured by the help listeners below, so each dialog reads the element bound at this
        // moment.
        final ModelPart6 modelPart6Current = mList.get(position);
        // First question number of each passage, four apart: position 0 gives questions 131-134
        // and position 12 gives 179-182. Only 13 starts exist, so positions must stay within 0-12
        // for this lookup.
        int[] number = {131,135,139,143,147,151,155,159,163,167,171,175,179};
        // Once the string is started, number[position] and the '-' char are appended as text, so
        // position 1 shows the question string, a space and 135-138.
        holder.cau.setText(mContext.getResources().getString(R.string.question)+" "+number[position]+'-'+(number[position]+3));
        // The four question labels count up from the passage start, e.g. 139, 140, 141 and 142 for
        // position 2.
        holder.cau1.setText(mContext.getResources().getString(R.string.question)+" "+number[position]);
        holder.cau2.setText(mContext.getResources().getString(R.string.question)+" "+(number[position]+1));
        holder.cau3.setText(mContext.getResources().getString(R.string.question)+" "+(number[position]+2));
        holder.cau4.setText(mContext.getResources().getString(R.string.question)+" "+(number[position]+3));
        // DiskCacheStrategy.ALL keeps both the fetched source and the transformed result on disk,
        // so rebinding the same passage can be served from the cache.
        Glide.with(mContext)
                .load(modelPart6Current.getAnhde())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.anh);
        // Each option's text comes from the matching getter of the bound element, question by
        // question.
        holder.chooseA1.setText(modelPart6Current.getA1());
        holder.chooseB1.setText(modelPart6Current.getB1());
        holder.chooseC1.setText(modelPart6Current.getC1());
        holder.chooseD1.setText(modelPart6Current.getD1());
        holder.chooseA2.setText(modelPart6Current.getA2());
        holder.chooseB2.setText(modelPart6Current.getB2());
        holder.chooseC2.setText(modelPart6Current.getC2());
        holder.chooseD2.setText(modelPart6Current.getD2());
        holder.chooseA3.setText(modelPart6Current.getA3());
        holder.chooseB3.setText(modelPart6Current.getB3());
        holder.chooseC3.setText(modelPart6Current.getC3());
        holder.chooseD3.setText(modelPart6Current.getD3());
        holder.chooseA4.setText(modelPart6Current.getA4());
        holder.chooseB4.setText(modelPart6Current.getB4());
        holder.chooseC4.setText(modelPart6Current.getC4());
        holder.chooseD4.setText(modelPart6Current.getD4());
        // Chọn 4 câu trong 1 đề, 1đề liên tiếp
        holder.chooseA1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sizeArray=4;
                int start=(position+1)*sizeArray-4;
                // Replaces any earlier pick for this question; List.set throws when the slot is
                // not below the list's size, so listchoose must be filled before items are tapped.
                Part6Activity.listchoose.set(start,0);
            }
        });
        holder.chooseB1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sizeArray=4;
                int start=(position+1)*sizeArray-4;
                Part6Activity.listchoose.set(start,1);
            }
        });
        holder.chooseC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sizeArray=4;
                int start=(position+1)*sizeArray-4;
                Part6Activity.listchoose.set(start,2);
            }
        });
        holder.chooseD1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sizeArray=4;
                int start=(position+1)*sizeArray-4;
                Part6Activity.listchoose.set(start,3);
            }
        });


        // Question 2 uses (position+1)*4-3, which is position*4+1; at position 2 this is slot 9.
        holder.chooseA2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sizeArray=4;
                int start=(position+1)*sizeArray-3;
                Part6Activity.listchoose.set(start,0);
            }
        });
        holder.chooseB2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sizeArray=4;
                int start=(position+1)*sizeArray-3;
                Part6Activity.listchoose.set(start,1);
            }
        });
        holder.chooseC2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sizeArray=4;
                int start=(position+1)*sizeArray-3;
                Part6Activity.listchoose.set(start,2);
            }
        });
        holder.chooseD2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sizeArray=4;
                int start=(position+1)*sizeArray-3;
                Part6Activity.listchoose.set(start,3);
            }
        });


        // Question 3 uses (position+1)*4-2, which is position*4+2; at position 2 this is slot 10.
        holder.chooseA3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sizeArray=4;
                int start=(position+1)*sizeArray-2;
                Part6Activity.listchoose.set(start,0);
            }
        });
        holder.chooseB3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sizeArray=4;
                int start=(position+1)*sizeArray-2;
                Part6Activity.listchoose.set(start,1);
            }
        });
        holder.chooseC3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sizeArray=4;
                int start=(position+1)*sizeArray-2;
                Part6Activity.listchoose.set(start,2);
            }
        });
        holder.chooseD3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sizeArray=4;
                int start=(position+1)*sizeArray-2;
                Part6Activity.listchoose.set(start,3);
            }
        });

        // Question 4 uses (position+1)*4-1, the last of the item's four slots; at position 2 this
        // is slot 11, right before position 3 starts at slot 12.
        holder.chooseA4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sizeArray=4;
                int start=(position+1)*sizeArray-1;
                Part6Activity.listchoose.set(start,0);
            }
        });
        holder.chooseB4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sizeArray=4;
                int start=(position+1)*sizeArray-1;
                Part6Activity.listchoose.set(start,1);
            }
        });
        holder.chooseC4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sizeArray=4;
                int start=(position+1)*sizeArray-1;
                Part6Activity.listchoose.set(start,2);
            }
        });
        holder.chooseD4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sizeArray=4;
                int start=(position+1)*sizeArray-1;
                Part6Activity.listchoose.set(start,3);
            }
        });

        // The restore and grading code below only turns things on, so without this reset a check,
        // colour or strike-through left by another passage would remain on the recycled holder.
        holder.radioGroup1.clearCheck();
        holder.radioGroup2.clearCheck();
        holder.radioGroup3.clearCheck();
        holder.radioGroup4.clearCheck();

        // Black is the neutral colour; grading recolours only the picked and correct options, so
        // all sixteen must start from black.
        holder.chooseA1.setTextColor(Color.parseColor("#000000"));
        holder.chooseB1.setTextColor(Color.parseColor("#000000"));
        holder.chooseC1.setTextColor(Color.parseColor("#000000"));
        holder.chooseD1.setTextColor(Color.parseColor("#000000"));
        holder.chooseA2.setTextColor(Color.parseColor("#000000"));
        holder.chooseB2.setTextColor(Color.parseColor("#000000"));
        holder.chooseC2.setTextColor(Color.parseColor("#000000"));
        holder.chooseD2.setTextColor(Color.parseColor("#000000"));
        holder.chooseA3.setTextColor(Color.parseColor("#000000"));
        holder.chooseB3.setTextColor(Color.parseColor("#000000"));
        holder.chooseC3.setTextColor(Color.parseColor("#000000"));
        holder.chooseD3.setTextColor(Color.parseColor("#000000"));
        holder.chooseA4.setTextColor(Color.parseColor("#000000"));
        holder.chooseB4.setTextColor(Color.parseColor("#000000"));
        holder.chooseC4.setTextColor(Color.parseColor("#000000"));
        holder.chooseD4.setTextColor(Color.parseColor("#000000"));


        // AND with the inverted flag clears only the strike-through bit and keeps the other paint
        // flags; grading sets it again with OR on a wrong pick.
        holder.chooseA1.setPaintFlags((holder.chooseA1.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG));
        holder.chooseA2.setPaintFlags(holder.chooseA2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        holder.chooseA3.setPaintFlags(holder.chooseA3.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        holder.chooseA4.setPaintFlags(holder.chooseA4.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

        holder.chooseB1.setPaintFlags(holder.chooseB1.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        holder.chooseB2.setPaintFlags(holder.chooseB2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        holder.chooseB3.setPaintFlags(holder.chooseB3.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        holder.chooseB4.setPaintFlags(holder.chooseB4.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

        holder.chooseC1.setPaintFlags(holder.chooseC1.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        holder.chooseC2.setPaintFlags(holder.chooseC2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        holder.chooseC3.setPaintFlags(holder.chooseC3.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        holder.chooseC4.setPaintFlags(holder.chooseC4.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

        holder.chooseD1.setPaintFlags(holder.chooseD1.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        holder.chooseD2.setPaintFlags(holder.chooseD2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        holder.chooseD3.setPaintFlags(holder.chooseD3.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        holder.chooseD4.setPaintFlags(holder.chooseD4.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

        // The explanation defaults to getGiaithich1; "ja" swaps in getJA1 and "ko" getKO1, and any
        // other value keeps the default. The answer shown is getDapandung1 in every language.
        holder.help1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String language=BaseApplication.languageExplain;
                String giaithich_1=modelPart6Current.getGiaithich1();
                if (language.equals("ja")){
                    giaithich_1=modelPart6Current.getJA1();
                }else if(language.equals("ko")){
                    giaithich_1=modelPart6Current.getKO1();
                }
                DialogHelp(giaithich_1,modelPart6Current.getDapandung1());
            }
        });
        // Same language choice as question 1, applied to the second question's explanation and
        // answer fields.
        holder.help2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String language=BaseApplication.languageExplain;
                String giaithich_2=modelPart6Current.getGiaithich2();
                if (language.equals("ja")){
                    giaithich_2=modelPart6Current.getJA2();
                }else if(language.equals("ko")){
                    giaithich_2=modelPart6Current.getKO2();
                }
                DialogHelp(giaithich_2,modelPart6Current.getDapandung2());
            }
        });
        // Same language choice, applied to the third question's explanation and answer fields.
        holder.help3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String language=BaseApplication.languageExplain;
                String giaithich_3=modelPart6Current.getGiaithich3();
                if (language.equals("ja")){
                    giaithich_3=modelPart6Current.getJA3();
                }else if(language.equals("ko")){
                    giaithich_3=modelPart6Current.getKO3();
                }
                DialogHelp(giaithich_3,modelPart6Current.getDapandung3());
            }
        });

        // Same language choice, applied to the fourth question's explanation and answer fields.
        holder.help4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String language=BaseApplication.languageExplain;
                String giaithich_4=modelPart6Current.getGiaithich4();
                if (language.equals("ja")){
                    giaithich_4=modelPart6Current.getJA4();
                }else if(language.equals("ko")){
                    giaithich_4=modelPart6Current.getKO4();
                }
                DialogHelp(giaithich_4,modelPart6Current.getDapandung4());
            }
        });

        // Answering mode re-checks each question's stored pick, so scrolling away and back keeps
        // the user's choices. A stored value outside 0-3 matches no branch and leaves that group
        // unchecked after the clearCheck above.
        if (!Part6Activity.status){
            int sizeArray=4;
            // Same slot formula as the listeners: position 1 covers slots 4 to 7.
            int start=(position+1)*sizeArray-4;
            int end=start+4;
            // The loop walks the four slots, and the i==start+k tests send slot k to the buttons
            // of question k+1.
            for (int i = start; i <end ; i++) {
                if (i==start){
                    if (Part6Activity.listchoose.get(i)==0){
                        // Checking a button inside its RadioGroup unchecks the others, so only one
                        // pick shows per question.
                        holder.chooseA1.setChecked(true);
                    }
                    if (Part6Activity.listchoose.get(i)==1){
                        holder.chooseB1.setChecked(true);
                    }
                    if (Part6Activity.listchoose.get(i)==2){
                        holder.chooseC1.setChecked(true);
                    }
                    if (Part6Activity.listchoose.get(i)==3){
                        holder.chooseD1.setChecked(true);
                    }
                }
                if (i==start+1){
                    if (Part6Activity.listchoose.get(i)==0){
                        holder.chooseA2.setChecked(true);
                    }
                    if (Part6Activity.listchoose.get(i)==1){
                        holder.chooseB2.setChecked(true);
                    }
                    if (Part6Activity.listchoose.get(i)==2){
                        holder.chooseC2.setChecked(true);
                    }
                    if (Part6Activity.listchoose.get(i)==3){
                        holder.chooseD2.setChecked(true);
                    }
                }
                if (i==start+2){
                    if (Part6Activity.listchoose.get(i)==0){
                        holder.chooseA3.setChecked(true);
                    }
                    if (Part6Activity.listchoose.get(i)==1){
                        holder.chooseB3.setChecked(true);
                    }
                    if (Part6Activity.listchoose.get(i)==2){
                        holder.chooseC3.setChecked(true);
                    }
                    if (Part6Activity.listchoose.get(i)==3){
                        holder.chooseD3.setChecked(true);
                    }
                }
                if (i==start+3){
                    if (Part6Activity.listchoose.get(i)==0){
                        holder.chooseA4.setChecked(true);
                    }
                    if (Part6Activity.listchoose.get(i)==1){
                        holder.chooseB4.setChecked(true);
                    }
                    if (Part6Activity.listchoose.get(i)==2){
                        holder.chooseC4.setChecked(true);
                    }
                    if (Part6Activity.listchoose.get(i)==3){
                        holder.chooseD4.setChecked(true);
                    }
                }
            }
        }
        if (Part6Activity.status){
            // Graded answers stay as they are: the option listeners set above are dropped.
            for (RadioGroup group : new RadioGroup[]{holder.radioGroup1, holder.radioGroup2, holder.radioGroup3, holder.radioGroup4})
                for (int k = 0; k < group.getChildCount(); k++) group.getChildAt(k).setOnClickListener(null);
            // Graded mode walks the same four slots, position*4 to position*4+3, that the
            // listeners write.
            int sizeArray=4;
            int start=(position+1)*sizeArray-4;
            int end=start+4;
            for (int i = start; i <end ; i++) {
                // equals compares the stored values; on a match the label background and the
                // correct option's text take COLOR_TEXT_CORRECT and that option is checked.
                if (Part6Activity.listchoose.get(i).equals(Part6Activity.listCorrec.get(i))){
                    // Slot start is question 1, so its label and options A1 to D1 are painted.
                    if (i==start){
                        holder.cau1.setBackgroundColor(COLOR_TEXT_CORRECT);
                        if (Part6Activity.listCorrec.get(i)==0){
                            holder.chooseA1.setTextColor(COLOR_TEXT_CORRECT);
                            holder.chooseA1.setChecked(true);
                        }
                        if (Part6Activity.listCorrec.get(i)==1){
                            holder.chooseB1.setTextColor(COLOR_TEXT_CORRECT);
                            holder.chooseB1.setChecked(true);
                        }
                        if (Part6Activity.listCorrec.get(i)==2){
                            holder.chooseC1.setTextColor(COLOR_TEXT_CORRECT);
                            holder.chooseC1.setChecked(true);
                        }
                        if (Part6Activity.listCorrec.get(i)==3){
                            holder.chooseD1.setTextColor(COLOR_TEXT_CORRECT);
                            holder.chooseD1.setChecked(true);
                        }
                    }
                    // Slot start+1 is question 2, painted the same way with options A2 to D2.
                    if (i==start+1){
                        holder.cau2.setBackgroundColor(COLOR_TEXT_CORRECT);
                        if (Part6Activity.listCorrec.get(i)==0){
                            holder.chooseA2.setTextColor(COLOR_TEXT_CORRECT);
                            holder.chooseA2.setChecked(true);
                        }
                        if (Part6Activity.listCorrec.get(i)==1){
                            holder.chooseB2.setTextColor(COLOR_TEXT_CORRECT);
                            holder.chooseB2.setChecked(true);
                        }
                        if (Part6Activity.listCorrec.get(i)==2){
                            holder.chooseC2.setTextColor(COLOR_TEXT_CORRECT);
                            holder.chooseC2.setChecked(true);
                        }
                        if (Part6Activity.listCorrec.get(i)==3){
                            holder.chooseD2.setTextColor(COLOR_TEXT_CORRECT);
                            holder.chooseD2.setChecked(true);
                        }
                    }
                    // Slot start+2 is question 3, painted with options A3 to D3.
                    if (i==start+2){
                        holder.cau3.setBackgroundColor(COLOR_TEXT_CORRECT);
                        if (Part6Activity.listCorrec.get(i)==0){
                            holder.chooseA3.setTextColor(COLOR_TEXT_CORRECT);
                            holder.chooseA3.setChecked(true);
                        }
                        if (Part6Activity.listCorrec.get(i)==1){
                            holder.chooseB3.setTextColor(COLOR_TEXT_CORRECT);
                            holder.chooseB3.setChecked(true);
                        }
                        if (Part6Activity.listCorrec.get(i)==2){
                            holder.chooseC3.setTextColor(COLOR_TEXT_CORRECT);
                            holder.chooseC3.setChecked(true);
                        }
                        if (Part6Activity.listCorrec.get(i)==3){
                            holder.chooseD3.setTextColor(COLOR_TEXT_CORRECT);
                            holder.chooseD3.setChecked(true);
                        }
                    }
                    // Slot start+3 is question 4, painted with options A4 to D4.
                    if (i==start+3){
                        holder.cau4.setBackgroundColor(COLOR_TEXT_CORRECT);
                        if (Part6Activity.listCorrec.get(i)==0){
                            holder.chooseA4.setTextColor(COLOR_TEXT_CORRECT);
                            holder.chooseA4.setChecked(true);
                        }
                        if (Part6Activity.listCorrec.get(i)==1){
                            holder.chooseB4.setTextColor(COLOR_TEXT_CORRECT);
                            holder.chooseB4.setChecked(true);
                        }
                        if (Part6Activity.listCorrec.get(i)==2){
                            holder.chooseC4.setTextColor(COLOR_TEXT_CORRECT);
                            holder.chooseC4.setChecked(true);
                        }
                        if (Part6Activity.listCorrec.get(i)==3){
                            holder.chooseD4.setTextColor(COLOR_TEXT_CORRECT);
                            holder.chooseD4.setChecked(true);
                        }
                    }
                }else {
                    // A wrong or unanswered slot turns the label red; the pick, if it is 0-3, is
                    // struck through, turned red and checked; then the correct option's text takes
                    // COLOR_TEXT_CORRECT. For example, pick 1 with answer 3 leaves B1 red, struck
                    // and checked and D1 in the correct colour but unchecked.
                    if (i==start){
                        holder.cau1.setBackgroundColor(Color.RED);
                        if (Part6Activity.listchoose.get(i)==0){
                            holder.chooseA1.setTextColor(Color.RED);
                            // OR sets the strike bit without disturbing the other paint flags; the
                            // reset near the top of the next bind clears it.
                            holder.chooseA1.setPaintFlags(holder.chooseA1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.chooseA1.setChecked(true);
                        }
                        if (Part6Activity.listchoose.get(i)==1){
                            holder.chooseB1.setPaintFlags(holder.chooseB1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.chooseB1.setTextColor(Color.RED);
                            holder.chooseB1.setChecked(true);
                        }
                        if (Part6Activity.listchoose.get(i)==2){
                            holder.chooseC1.setPaintFlags(holder.chooseC1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.chooseC1.setTextColor(Color.RED);
                            holder.chooseC1.setChecked(true);
                        }
                        if (Part6Activity.listchoose.get(i)==3){
                            holder.chooseD1.setPaintFlags(holder.chooseD1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.chooseD1.setTextColor(Color.RED);
                            holder.chooseD1.setChecked(true);
                        }
                        // In this branch the correct option is only recoloured, not checked, so
                        // the user's wrong pick stays the checked button in the group.
                        if (Part6Activity.listCorrec.get(i)==0){
                            holder.chooseA1.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part6Activity.listCorrec.get(i)==1){
                            holder.chooseB1.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part6Activity.listCorrec.get(i)==2){
                            holder.chooseC1.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part6Activity.listCorrec.get(i)==3){
                            holder.chooseD1.setTextColor(COLOR_TEXT_CORRECT);
                        }

                    }
                    // Question 2 gets the same wrong-answer painting from slot start+1.
                    if (i==start+1){
                        holder.cau2.setBackgroundColor(Color.RED);
                        if (Part6Activity.listchoose.get(i)==0){
                            holder.chooseA2.setPaintFlags(holder.chooseA2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.chooseA2.setTextColor(Color.RED);
                            holder.chooseA2.setChecked(true);
                        }
                        if (Part6Activity.listchoose.get(i)==1){
                            holder.chooseB2.setPaintFlags(holder.chooseB2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.chooseB2.setTextColor(Color.RED);
                            holder.chooseB2.setChecked(true);
                        }
                        if (Part6Activity.listchoose.get(i)==2){
                            holder.chooseC2.setPaintFlags(holder.chooseC2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.chooseC2.setTextColor(Color.RED);
                            holder.chooseC2.setChecked(true);
                        }
                        if (Part6Activity.listchoose.get(i)==3){
                            holder.chooseD2.setPaintFlags(holder.chooseD2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.chooseD2.setTextColor(Color.RED);
                            holder.chooseD2.setChecked(true);
                        }
                        if (Part6Activity.listCorrec.get(i)==0){
                            holder.chooseA2.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part6Activity.listCorrec.get(i)==1){
                            holder.chooseB2.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part6Activity.listCorrec.get(i)==2){
                            holder.chooseC2.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part6Activity.listCorrec.get(i)==3){
                            holder.chooseD2.setTextColor(COLOR_TEXT_CORRECT);
                        }
                    }
                    // Question 3 gets the same wrong-answer painting from slot start+2.
                    if (i==start+2){
                        holder.cau3.setBackgroundColor(Color.RED);
                        if (Part6Activity.listchoose.get(i)==0){
                            holder.chooseA3.setPaintFlags(holder.chooseA3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.chooseA3.setTextColor(Color.RED);
                            holder.chooseA3.setChecked(true);
                        }
                        if (Part6Activity.listchoose.get(i)==1){
                            holder.chooseB3.setPaintFlags(holder.chooseB3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.chooseB3.setTextColor(Color.RED);
                            holder.chooseB3.setChecked(true);
                        }
                        if (Part6Activity.listchoose.get(i)==2){
                            holder.chooseC3.setPaintFlags(holder.chooseC3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.chooseC3.setTextColor(Color.RED);
                            holder.chooseC3.setChecked(true);
                        }
                        if (Part6Activity.listchoose.get(i)==3){
                            holder.chooseD3.setPaintFlags(holder.chooseD3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.chooseD3.setTextColor(Color.RED);
                            holder.chooseD3.setChecked(true);
                        }
                        if (Part6Activity.listCorrec.get(i)==0){
                            holder.chooseA3.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part6Activity.listCorrec.get(i)==1){
                            holder.chooseB3.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part6Activity.listCorrec.get(i)==2){
                            holder.chooseC3.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part6Activity.listCorrec.get(i)==3){
                            holder.chooseD3.setTextColor(COLOR_TEXT_CORRECT);
                        }
                    }
                    // Question 4 gets the same wrong-answer painting from slot start+3.
                    if (i==start+3){
                        holder.cau4.setBackgroundColor(Color.RED);
                        if (Part6Activity.listchoose.get(i)==0){
                            holder.chooseA4.setPaintFlags(holder.chooseA4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.chooseA4.setTextColor(Color.RED);
                            holder.chooseA4.setChecked(true);
                        }
                        if (Part6Activity.listchoose.get(i)==1){
                            holder.chooseB4.setPaintFlags(holder.chooseB4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.chooseB4.setTextColor(Color.RED);
                            holder.chooseB4.setChecked(true);
                        }
                        if (Part6Activity.listchoose.get(i)==2){
                            holder.chooseC4.setPaintFlags(holder.chooseC4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.chooseC4.setTextColor(Color.RED);
                            holder.chooseC4.setChecked(true);
                        }
                        if (Part6Activity.listchoose.get(i)==3){
                            holder.chooseD4.setPaintFlags(holder.chooseD4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.chooseD4.setTextColor(Color.RED);
                            holder.chooseD4.setChecked(true);
                        }
                        if (Part6Activity.listCorrec.get(i)==0){
                            holder.chooseA4.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part6Activity.listCorrec.get(i)==1){
                            holder.chooseB4.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part6Activity.listCorrec.get(i)==2){
                            holder.chooseC4.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part6Activity.listCorrec.get(i)==3){
                            holder.chooseD4.setTextColor(COLOR_TEXT_CORRECT);
                        }
                    }
                }
            }
        }

    }

    /**
     * Maps the letters "A" to "D" to 1 to 4; any other string, including lowercase "a", gives 0,
     * and a null s throws NullPointerException from the String switch. These numbers are 1-based,
     * unlike the 0-3 indices the option listeners store in listchoose.
     */
    public int  GetNumCorect(String s){
        int cauA=1,cauB=2,cauC=3,cauD=4;
        switch (s){
            case "A":{
                return cauA;
            }
            case "B":{
                return cauB;
            }
            case "C":{
                return cauC;
            }
            case "D":{
                return cauD;
            }
        }

        return 0;
    }
    /**
     * Inverse of GetNumCorect: 1 to 4 map back to "A" to "D", and any other value, including 0,
     * gives the empty string, so GetStringCorect(GetNumCorect("C")) returns "C".
     */
    public String GetStringCorect(int s){
        String A="A",B="B",C="C",D="D";
        switch (s){
            case 1:{

                return A;

            }
            case 2:{

                return B;

            }
            case 3:{

                return C;

            }
            case 4:{

                return D;

            }

        }

        return "";
    }
    /**
     * One item per passage; with four slots each, n passages use listchoose slots 0 to 4n-1.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }
}
