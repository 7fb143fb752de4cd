/*
 * Binds a list of picture questions to RecyclerView rows, each with a Glide-loaded image, a
 * numbered heading and four radio options. The answer state is kept in static fields on
 * Part1Activity, not in the adapter: listChoose holds each row's chosen index (-1 for none, 0..3
 * for A..D), listCorrec holds the correct index, and status selects answer mode or result mode.
 * Each bind first resets colors, strikethrough and the checked state, because holders are
 * recycled. It then either installs listeners that write into listChoose or paints the result. A
 * change to status affects only rows bound after it.
 */
package calvorio.hcmute.toeicexams2020.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calvorio.hcmute.toeicexams2020.Model.ModelPart1;
import calvorio.hcmute.toeicexams2020.Part1Activity;
import calvorio.hcmute.toeicexams2020.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class AdapterPart1 extends RecyclerView.Adapter<AdapterPart1.ItemViewHoder> {

    /**
     * Holds 0 only until the constructor resolves the color resource, so binds don't look it up
     * again. It is used both as the heading background and as the option text color for a correct
     * answer.
     */
    int COLOR_TEXT_CORRECT = 0;
    List<ModelPart1> mList;
    Context mContext;

    public AdapterPart1(List<ModelPart1> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        COLOR_TEXT_CORRECT = mContext.getResources().getColor(R.color.color_correct_text);
    }

    @NonNull
    @Override
    public ItemViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because the RecyclerView adds the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part1, parent, false);
        return new ItemViewHoder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHoder holder, final int position) {
        final ModelPart1 model = mList.get(position);
        // DiskCacheStrategy.ALL keeps the downloaded data and the resized result on disk, so
        // scrolling back to a row does not fetch the image again.
        Glide.with(mContext).load(model.getAnh()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);

        // The number is 1-based, so the row at position 0 is headed as question 1.
        holder.cau.setText(mContext.getResources().getString(R.string.question) + " " + String.valueOf(position + 1) + ": Choose the one that best describes what you see in the picture.");

        // A recycled holder may still carry the red or correct color from another row, so every
        // option starts black.
        holder.chooseA.setTextColor(Color.parseColor("#000000"));
        holder.chooseB.setTextColor(Color.parseColor("#000000"));
        holder.chooseC.setTextColor(Color.parseColor("#000000"));
        holder.chooseD.setTextColor(Color.parseColor("#000000"));

        // Clearing only the strikethrough bit with AND NOT keeps any other paint flags already set
        // on the button.
        holder.chooseA.setPaintFlags(holder.chooseA.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        holder.chooseB.setPaintFlags(holder.chooseB.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        holder.chooseC.setPaintFlags(holder.chooseC.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        holder.chooseD.setPaintFlags(holder.chooseD.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);


        // Clears the checked state left by the previous row before this row's stored choice is
        // restored. An unanswered row (-1) stays empty.
        holder.radioGroup.clearCheck();

        // While status is false the user is answering. Once it is true, rows only show results and
        // drop the listeners that recorded answers.
        if (!Part1Activity.status) {
            // khong ket qua
            holder.chooseA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures the position at bind time and stores the option's
                    // 0-based index there, so tapping A on row 4 sets listChoose[4] to 0. The
                    // RadioGroup updates the checked button itself, with no rebind.
                    Part1Activity.listChoose.set(position, 0);
                }
            });

            holder.chooseB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Part1Activity.listChoose.set(position, 1);
                }
            });
            holder.chooseC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Part1Activity.listChoose.set(position, 2);
                }
            });
            holder.chooseD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Part1Activity.listChoose.set(position, 3);
                }
            });

            // Only values 0..3 check a button. Any other stored value leaves the row cleared.
            if (!(Part1Activity.listChoose.get(position).equals(-1))) {
                if (Part1Activity.listChoose.get(position) == 0)
                    holder.chooseA.setChecked(true);
                if (Part1Activity.listChoose.get(position) == 1)
                    holder.chooseB.setChecked(true);
                if (Part1Activity.listChoose.get(position) == 2)
                    holder.chooseC.setChecked(true);
                if (Part1Activity.listChoose.get(position) == 3)
                    holder.chooseD.setChecked(true);
            }


        } else {
// hien ket qua
            holder.chooseA.setOnClickListener(null);
            // In result mode every listener is removed, so taps can no longer change the recorded
            // answers.
            holder.chooseB.setOnClickListener(null);
            holder.chooseC.setOnClickListener(null);
            holder.chooseD.setOnClickListener(null);

            // Option texts are assigned only in result mode. In answer mode the buttons keep
            // whatever text they already hold.
            holder.chooseA.setText(model.getA());
            holder.chooseB.setText(model.getB());
            holder.chooseC.setText(model.getC());
            holder.chooseD.setText(model.getD());

            // When the stored choice matches the correct index, the heading takes the correct
            // color and only the chosen option is checked and recolored.
            if (Part1Activity.listChoose.get(position) == Part1Activity.listCorrec.get(position)) {
                //    dung   hien mau

                holder.cau.setBackgroundColor(COLOR_TEXT_CORRECT);

                if (Part1Activity.listChoose.get(position) == 0) {
                    holder.chooseA.setChecked(true);
                    holder.chooseA.setTextColor(COLOR_TEXT_CORRECT);
                }

                if (Part1Activity.listChoose.get(position) == 1) {
                    holder.chooseB.setChecked(true);
                    holder.chooseB.setTextColor(COLOR_TEXT_CORRECT);
                }
                if (Part1Activity.listChoose.get(position) == 2) {
                    holder.chooseC.setChecked(true);
                    holder.chooseC.setTextColor(COLOR_TEXT_CORRECT);
                }
                if (Part1Activity.listChoose.get(position) == 3) {
                    holder.chooseD.setChecked(true);
                    holder.chooseD.setTextColor(COLOR_TEXT_CORRECT);
                }

            } else {

//                      sai chon
                holder.cau.setBackgroundColor(Color.RED);
//                        checked
                if (Part1Activity.listChoose.get(position) == 0) {
                    // On a wrong answer the chosen option is checked, struck through and turned
                    // red, and then the correct option is recolored. For example, a choice of 1
                    // with a correct index of 3 gives B red with strikethrough, D in the correct
                    // color and a red heading.
                    holder.chooseA.setChecked(true);
                    holder.chooseA.setPaintFlags(holder.chooseA.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.chooseA.setTextColor(Color.RED);
                }
                if (Part1Activity.listChoose.get(position) == 1) {
                    holder.chooseB.setChecked(true);
                    holder.chooseB.setPaintFlags(holder.chooseB.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.chooseB.setTextColor(Color.RED);
                }
                if (Part1Activity.listChoose.get(position) == 2) {
                    holder.chooseC.setChecked(true);
                    holder.chooseC.setPaintFlags(holder.chooseC.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.chooseC.setTextColor(Color.RED);
                }
                if (Part1Activity.listChoose.get(position) == 3) {
                    holder.chooseD.setChecked(true);
                    holder.chooseD.setPaintFlags(holder.chooseD.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.chooseD.setTextColor(Color.RED);
                }


//                        chuyển mau dung
                if (Part1Activity.listCorrec.get(position) == 0) {
                    // For an unanswered row (-1), no option above is marked, so only the correct
                    // option is colored and the heading is red.
                    holder.chooseA.setTextColor(COLOR_TEXT_CORRECT);
                }

                if (Part1Activity.listCorrec.get(position) == 1) {
                    holder.chooseB.setTextColor(COLOR_TEXT_CORRECT);
                }
                if (Part1Activity.listCorrec.get(position) == 2) {
                    holder.chooseC.setTextColor(COLOR_TEXT_CORRECT);
                }
                if (Part1Activity.listCorrec.get(position) == 3) {
                    holder.chooseD.setTextColor(COLOR_TEXT_CORRECT);
                }
            }
        }
    }

    // Maps an answer letter to 1..4, 0 when unknown
    public int GetNumCorect(String corect) {
        // Uses 1..4, unlike the 0..3 indexes in listChoose. Matching is case-sensitive, so "a"
        // gives 0, and a null argument makes the string switch throw NullPointerException.
        int num = 0;
        switch (corect) {
            case "A":
                num = 1;
                break;
            case "B":
                num = 2;
                break;
            case "C":
                num = 3;
                break;
            case "D":
                num = 4;
                break;
        }
        return num;
    }

    @Override
    public int getItemCount() {
        // Row count follows mList. Binding indexes listChoose and listCorrec by the same position,
        // so both need at least this many entries.
        return mList.size();
    }

    /**
     * Looks up each view once when the holder is created, so binds reuse the references instead of
     * searching the layout again.
     */
    public class ItemViewHoder extends RecyclerView.ViewHolder {

        TextView cau;
        ImageView imageView;

        RadioGroup radioGroup;
        RadioButton chooseA, chooseB, chooseC, chooseD;

        public ItemViewHoder(View itemView) {

            super(itemView);
            cau = itemView.findViewById(R.id.textCau);
            imageView = itemView.findViewById(R.id.Toeic_exam_part1_piture);
            radioGroup = itemView.findViewById(R.id.radioGroup);
            chooseA = itemView.findViewById(R.id.chooseA);
            chooseB = itemView.findViewById(R.id.chooseB);
            chooseC = itemView.findViewById(R.id.chooseC);
            chooseD = itemView.findViewById(R.id.chooseD);


        }
    }

    public String GetStringCorect(int corec) {

        // Reverses GetNumCorect: 1..4 become "A".."D", and any other number gives an empty string.
        String num = "";
        switch (corec) {
            case 1:
                num = "A";
                break;
            case 2:
                num = "B";
                break;
            case 3:
                num = "C";
                break;
            case 4:
                num = "D";
                break;
        }
        return num;
    }
}
