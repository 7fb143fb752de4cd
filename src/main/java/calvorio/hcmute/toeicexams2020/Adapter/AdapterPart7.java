/*
 * Shows multi-question pages in a RecyclerView, one page per ModelPart7, each with a passage image
 * and up to five questions of four options. onBindViewHolder fills the texts and hides the rows of
 * blank questions 3 to 5. It also wires each radio button to write its option index into the
 * static list Part7Activity.listchoose, at slot position*5 plus the question's offset. While
 * Part7Activity.status is false it restores earlier picks from that list; once it is true it
 * compares listchoose with Part7Activity.listCorrec slot by slot and colours each question right
 * or wrong. Help buttons open a dialog with the answer key and an explanation chosen by
 * BaseApplication.languageExplain.
 */
package calvorio.hcmute.toeicexams2020.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calvorio.hcmute.toeicexams2020.Model.ModelPart7;
import calvorio.hcmute.toeicexams2020.Part7Activity;
import calvorio.hcmute.toeicexams2020.R;
import calvorio.hcmute.toeicexams2020.Utils.BaseApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jsibbold.zoomage.ZoomageView;

import java.util.List;

/**
 * Each adapter position owns five consecutive slots in the shared answer lists, even when some of
 * its questions are blank. For example, position 3 uses slots 15 to 19.
 */
public class AdapterPart7 extends RecyclerView.Adapter<AdapterPart7.ItemViewHoder> {
    /**
     * Used for resources, the help dialog and Glide; item views are inflated with the parent's
     * context instead.
     */
    Context mContext;
    /**
     * Holds the list passed to the constructor by reference, so changes made to it elsewhere show
     * up on the next bind or getItemCount call.
     */
    List<ModelPart7> mList;
    /**
     * Colour for correct answers in graded mode. It stays 0 until the constructor reads it from
     * resources.
     */
    int COLOR_TEXT_CORRECT = 0;

    public AdapterPart7(List<ModelPart7> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        // Resolved once per adapter, so every bind reuses the same int instead of looking up the
        // resource again.
        COLOR_TEXT_CORRECT = mContext.getResources().getColor(R.color.color_correct_text);
    }

    /**
     * Every item uses the same item_part7 layout, so viewType is not consulted.
     */
    @NonNull
    @Override
    public ItemViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself. Passing parent
        // still lets the root's layout params from item_part7 be applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part7, parent, false);
        return new ItemViewHoder(view);
    }

    /**
     * Builds a new Dialog on each call with the dialog_part6_help layout and shows it at once.
     * Tapping outside the dialog dismisses it. The text is a fixed label, then dapan, a newline
     * and giaithich. If giaithich is null, Java string concatenation prints the word null in its
     * place.
     */
    private void DialogHelp(String giaithich, String dapan) {
        Dialog dialog = new Dialog(mContext, R.style.Dialog);
        dialog.setTitle("Help");
        dialog.setContentView(R.layout.dialog_part6_help);
        dialog.setCanceledOnTouchOutside(true);
        TextView textView = dialog.findViewById(R.id.help_p6);
        // With dapan "B" and explanation "X", the text is the label followed by B, then X on the
        // next line.
        String txt = "Đáp án đúng " + dapan + "\n" + giaithich;
        textView.setText(txt);
        dialog.show();
    }

    /**
     * The position argument here is a question number, not an adapter position. The prefix is the
     * R.string.question text, a space, the number and ": ". Only that prefix, from index 0 to
     * cau.length(), gets the white span, and the question body keeps the view's own colour. For
     * example, with 151 the span covers the question label and " 151: ".
     */
    private SpannableString getTextColor(int position, String noidung) {
        // String concatenation turns the int into decimal text, so a number such as 147 appears as
        // written.
        String cau = mContext.getResources().getString(R.string.question) + " "+position+": ";
        String join = cau + noidung;
        SpannableString spannable = new SpannableString(join);
        ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#ffffff"));
        // Flags 0 give the span no special behaviour at its edges. This matters little because the
        // SpannableString is not edited after it is built.
        spannable.setSpan(color, 0,cau.length(), 0);
        return spannable;
    }

    /**
     * Works in a fixed order: reset layout, fill texts, load the image, set option listeners, then
     * clear checks, colours and strike-through, set help listeners, and finally restore or grade.
     * The clearing must come before grading, because grading only adds colour, strike-through and
     * checks; otherwise a recycled holder would show another page's results.
     */
    @Override
    public void onBindViewHolder(@NonNull ItemViewHoder hoder, int position) {
        // The help listeners below capture this object, so each one reads the model of the page
        // bound at this moment.
        ModelPart7 modelPart7Current = mList.get(position);

        // Initialize
        ViewGroup.LayoutParams params3 = hoder.ln3.getLayoutParams();
        // Rows 3 to 5 are reset to WRAP_CONTENT on every bind. A recycled holder may have been
        // collapsed to height 0 for a page with fewer questions, and without the reset the row
        // would stay hidden on a page that needs it.
        params3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        hoder.ln3.setLayoutParams(params3);

        ViewGroup.LayoutParams params4 = hoder.ln4.getLayoutParams();
        params4.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        hoder.ln4.setLayoutParams(params4);

        ViewGroup.LayoutParams params5 = hoder.ln5.getLayoutParams();
        params5.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        hoder.ln5.setLayoutParams(params5);

        // scroll to top
        hoder.scrollView.smoothScrollTo(0,0);

        // getCau1 must not return null, since trim is called on it. Only a question whose text is
        // not blank fills its header and four option labels.
        if(!(modelPart7Current.getCau1().trim().equals(""))){
            hoder.chooseA1.setText(modelPart7Current.getA1());
            hoder.chooseB1.setText(modelPart7Current.getB1());
            hoder.chooseC1.setText(modelPart7Current.getC1());
            hoder.chooseD1.setText(modelPart7Current.getD1());
            // getSocau gives the number of the page's first question, and the later headers add 1
            // to 4. With getSocau 147 the headers read 147, 148, 149, 150 and 151.
            hoder.de1.setText(getTextColor(modelPart7Current.getSocau(), modelPart7Current.getCau1()));
        }

        // Question 2 follows the same rule as question 1. Its header number is getSocau plus 1.
        if(!(modelPart7Current.getCau2().trim().equals(""))){
            hoder.chooseA2.setText(modelPart7Current.getA2());
            hoder.chooseB2.setText(modelPart7Current.getB2());
            hoder.chooseC2.setText(modelPart7Current.getC2());
            hoder.chooseD2.setText(modelPart7Current.getD2());
            hoder.de2.setText(getTextColor(modelPart7Current.getSocau()+1, modelPart7Current.getCau2()));
        }

        // Questions 3 to 5 are the rows that collapse when their text is blank. A blank question 3
        // sets the ln3 height to 0.
        if(!(modelPart7Current.getCau3().trim().equals(""))){
            hoder.chooseA3.setText(modelPart7Current.getA3());
            hoder.chooseB3.setText(modelPart7Current.getB3());
            hoder.chooseC3.setText(modelPart7Current.getC3());
            hoder.chooseD3.setText(modelPart7Current.getD3());
            hoder.de3.setText(getTextColor(modelPart7Current.getSocau()+2, modelPart7Current.getCau3()));
        }
        else {
            // Reuses the params object whose height was set to WRAP_CONTENT above. Setting the
            // height to 0 hides the row but keeps it in the layout, and setLayoutParams asks for a
            // new layout pass.
            ViewGroup.LayoutParams layoutParams = hoder.ln3.getLayoutParams();
            layoutParams.height = 0;
            hoder.ln3.setLayoutParams(layoutParams);
        }
        // question 4
        if(!(modelPart7Current.getCau4().trim().equals(""))){
            // Numbered getSocau plus 3 below. A blank question 4 collapses ln4 the same way as row
            // 3.
            hoder.chooseA4.setText(modelPart7Current.getA4());
            hoder.chooseB4.setText(modelPart7Current.getB4());
            hoder.chooseC4.setText(modelPart7Current.getC4());
            hoder.chooseD4.setText(modelPart7Current.getD4());
            hoder.de4.setText(getTextColor(modelPart7Current.getSocau()+3, modelPart7Current.getCau4()));
        }
        else{
            // Height 0 hides the row for this page only. The WRAP_CONTENT reset at the top of this
            // method brings it back on the next bind.
            ViewGroup.LayoutParams layoutParams = hoder.ln4.getLayoutParams();
            layoutParams.height = 0;
            hoder.ln4.setLayoutParams(layoutParams);
        }

        // question 5
        if(!(modelPart7Current.getCau5().trim().equals(""))){
            // The last question of the page is numbered getSocau plus 4. A blank question 5
            // collapses ln5.
            hoder.chooseA5.setText(modelPart7Current.getA5());
            hoder.chooseB5.setText(modelPart7Current.getB5());
            hoder.chooseC5.setText(modelPart7Current.getC5());
            hoder.chooseD5.setText(modelPart7Current.getD5());
            hoder.de5.setText(getTextColor(modelPart7Current.getSocau()+4, modelPart7Current.getCau5()));
        }
        else{
            // Collapsing the last row leaves only the passage image and the visible questions
            // inside the scroll view.
            ViewGroup.LayoutParams layoutParams = hoder.ln5.getLayoutParams();
            layoutParams.height = 0;
            hoder.ln5.setLayoutParams(layoutParams);
        }

        // Glide loads getAnhde1 into the zoomable anh1 view. DiskCacheStrategy.ALL caches both the
        // source data and the decoded result on disk, so revisiting a page avoids reloading it.
        // Glide.with(mContext) ties the request to that context's lifecycle.
        Glide.with(mContext).load(modelPart7Current.getAnhde1()).diskCacheStrategy(DiskCacheStrategy.ALL).into(hoder.anh1);

        //Set Check 1
        hoder.chooseA1.setOnClickListener(new View.OnClickListener() {
            // Option listeners are replaced on every bind, so each one uses the position of the
            // page most recently bound into this holder.
            @Override
            public void onClick(View v) {
                // socau is one past the page's last slot, and subtracting 5 down to 1 gives the
                // slots for questions 1 to 5. For example, position 2 gives socau 15.
                int socau = (position+1)*5;
                // Question 1 writes slot socau-5. Position 0 gives slot 0 and position 2 gives
                // slot 10. The stored value is the option index: 0 for A, 1 for B, 2 for C, 3 for
                // D. List.set needs listchoose to already hold at least socau entries.
                Part7Activity.listchoose.set(socau-5,0);
            }
        });

        hoder.chooseB1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int socau = (position+1)*5;
                // Picking B stores 1 in question 1's slot, replacing any earlier pick for that
                // question.
                Part7Activity.listchoose.set(socau-5,1);
            }
        });

        hoder.chooseC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int socau = (position+1)*5;
                // Picking C stores 2. A later click on another option in the same group overwrites
                // the slot, so it always holds the last option tapped.
                Part7Activity.listchoose.set(socau-5,2);
            }
        });

        hoder.chooseD1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int socau = (position+1)*5;
                // Picking D stores 3, the highest index the restore and grading code checks for.
                Part7Activity.listchoose.set(socau-5,3);
            }
        });

        // Set check 2
        hoder.chooseA2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same base as above. For position 2, socau is 15.
                int socau = (position+1)*5;
                // Question 2 writes slot socau-4, which is 11 for position 2. Picking A stores 0.
                Part7Activity.listchoose.set(socau-4,0);
            }
        });

        hoder.chooseB2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int socau = (position+1)*5;
                Part7Activity.listchoose.set(socau-4,1);
            }
        });

        hoder.chooseC2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int socau = (position+1)*5;
                // Picking C for question 2 stores 2 at slot socau-4.
                Part7Activity.listchoose.set(socau-4,2);
            }
        });

        hoder.chooseD2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int socau = (position+1)*5;
                Part7Activity.listchoose.set(socau-4,3);
            }
        });

        // set check 3
        hoder.chooseA3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Question 3 uses slot socau-3, which is 12 for position 2. The listener is set
                // even when row 3 is collapsed, but a hidden row cannot be tapped.
                int socau = (position+1)*5;
                // Picking A for question 3 stores 0.
                Part7Activity.listchoose.set(socau-3,0);
            }
        });

        hoder.chooseB3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int socau = (position+1)*5;
                Part7Activity.listchoose.set(socau-3,1);
            }
        });

        hoder.chooseC3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int socau = (position+1)*5;
                Part7Activity.listchoose.set(socau-3,2);
            }
        });

        hoder.chooseD3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int socau = (position+1)*5;
                // Picking D for question 3 stores 3 at slot socau-3.
                Part7Activity.listchoose.set(socau-3,3);
            }
        });

        // set check answer 4
        hoder.chooseA4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Question 4 uses slot socau-2, which is 13 for position 2.
                int socau = (position+1)*5;
                // Picking A for question 4 stores 0.
                Part7Activity.listchoose.set(socau-2,0);
            }
        });

        hoder.chooseB4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int socau = (position+1)*5;
                Part7Activity.listchoose.set(socau-2,1);
            }
        });

        hoder.chooseC4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int socau = (position+1)*5;
                Part7Activity.listchoose.set(socau-2,2);
            }
        });

        hoder.chooseD4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int socau = (position+1)*5;
                // Picking D for question 4 stores 3 at slot socau-2.
                Part7Activity.listchoose.set(socau-2,3);
            }
        });

        // set check 5
        hoder.chooseA5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Question 5 uses socau-1, the page's last slot, which is 14 for position 2.
                int socau = (position+1)*5;
                // Picking A for question 5 stores 0.
                Part7Activity.listchoose.set(socau-1,0);
            }
        });

        hoder.chooseB5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int socau = (position+1)*5;
                Part7Activity.listchoose.set(socau-1,1);
            }
        });

        hoder.chooseC5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int socau = (position+1)*5;
                Part7Activity.listchoose.set(socau-1,2);
            }
        });

        hoder.chooseD5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int socau = (position+1)*5;
                // Picking D for question 5 stores 3 at the last slot of the page.
                Part7Activity.listchoose.set(socau-1,3);
            }
        });

        //Clear Check
        hoder.radioGroup1.clearCheck();
        // The clearCheck calls uncheck every option, so a recycled holder does not show another
        // page's picks. Neither clearCheck nor the later setChecked calls fire OnClickListener, so
        // they leave listchoose unchanged.
        hoder.radioGroup2.clearCheck();
        hoder.radioGroup3.clearCheck();
        hoder.radioGroup4.clearCheck();
        hoder.radioGroup5.clearCheck();

        // Set color text
        hoder.chooseA1.setTextColor(Color.parseColor("#000000"));
        // All twenty option labels go back to black, because grading paints them red or
        // COLOR_TEXT_CORRECT and a recycled view keeps that colour.
        hoder.chooseB1.setTextColor(Color.parseColor("#000000"));
        hoder.chooseC1.setTextColor(Color.parseColor("#000000"));
        hoder.chooseD1.setTextColor(Color.parseColor("#000000"));

        hoder.chooseA2.setTextColor(Color.parseColor("#000000"));
        hoder.chooseB2.setTextColor(Color.parseColor("#000000"));
        hoder.chooseC2.setTextColor(Color.parseColor("#000000"));
        hoder.chooseD2.setTextColor(Color.parseColor("#000000"));

        hoder.chooseA3.setTextColor(Color.parseColor("#000000"));
        hoder.chooseB3.setTextColor(Color.parseColor("#000000"));
        hoder.chooseC3.setTextColor(Color.parseColor("#000000"));
        hoder.chooseD3.setTextColor(Color.parseColor("#000000"));

        hoder.chooseA4.setTextColor(Color.parseColor("#000000"));
        hoder.chooseB4.setTextColor(Color.parseColor("#000000"));
        hoder.chooseC4.setTextColor(Color.parseColor("#000000"));
        hoder.chooseD4.setTextColor(Color.parseColor("#000000"));

        hoder.chooseA5.setTextColor(Color.parseColor("#000000"));
        hoder.chooseB5.setTextColor(Color.parseColor("#000000"));
        hoder.chooseC5.setTextColor(Color.parseColor("#000000"));
        hoder.chooseD5.setTextColor(Color.parseColor("#000000"));

        // Clear On Text strike
        hoder.chooseA1.setPaintFlags(hoder.chooseA1.getPaintFlags()& ~Paint.STRIKE_THRU_TEXT_FLAG);
        // AND with the complement of STRIKE_THRU_TEXT_FLAG clears only that bit and leaves the
        // other paint flags as they were. Grading adds the bit back with OR for wrong picks.
        hoder.chooseA2.setPaintFlags(hoder.chooseA2.getPaintFlags()& ~Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseA3.setPaintFlags(hoder.chooseA3.getPaintFlags()& ~Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseA4.setPaintFlags(hoder.chooseA4.getPaintFlags()& ~Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseA5.setPaintFlags(hoder.chooseA5.getPaintFlags()& ~Paint.STRIKE_THRU_TEXT_FLAG);

        hoder.chooseB1.setPaintFlags(hoder.chooseB1.getPaintFlags()& ~Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseB2.setPaintFlags(hoder.chooseB2.getPaintFlags()& ~Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseB3.setPaintFlags(hoder.chooseB3.getPaintFlags()& ~Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseB4.setPaintFlags(hoder.chooseB4.getPaintFlags()& ~Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseB5.setPaintFlags(hoder.chooseB5.getPaintFlags()& ~Paint.STRIKE_THRU_TEXT_FLAG);

        hoder.chooseC1.setPaintFlags(hoder.chooseC1.getPaintFlags()& ~Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseC2.setPaintFlags(hoder.chooseC2.getPaintFlags()& ~Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseC3.setPaintFlags(hoder.chooseC3.getPaintFlags()& ~Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseC4.setPaintFlags(hoder.chooseC4.getPaintFlags()& ~Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseC5.setPaintFlags(hoder.chooseC5.getPaintFlags()& ~Paint.STRIKE_THRU_TEXT_FLAG);

        hoder.chooseD1.setPaintFlags(hoder.chooseD1.getPaintFlags()& ~Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseD2.setPaintFlags(hoder.chooseD2.getPaintFlags()& ~Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseD3.setPaintFlags(hoder.chooseD3.getPaintFlags()& ~Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseD4.setPaintFlags(hoder.chooseD4.getPaintFlags()& ~Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseD5.setPaintFlags(hoder.chooseD5.getPaintFlags()& ~Paint.STRIKE_THRU_TEXT_FLAG);

        // sự kiện help 1
        hoder.help1.setOnClickListener(new View.OnClickListener() {
            // The language is read when the button is tapped, not at bind time, so a change to
            // BaseApplication.languageExplain takes effect on the next tap.
            @Override
            public void onClick(View v) {
                // The default explanation is used for any language value other than "ja" and "ko".
                String giaithich = modelPart7Current.getGiaithich1();
                String languageExplain = BaseApplication.languageExplain;
                // languageExplain must not be null, because equals is called on it.
                if (languageExplain.equals("ja")) {
                    giaithich = modelPart7Current.getJA1();
                } else if (languageExplain.equals("ko")) {
                    giaithich = modelPart7Current.getKO1();
                }
                // The answer key goes to the dialog unchanged, in whatever form the model stores
                // it.
                DialogHelp(giaithich, modelPart7Current.getDapandung1());
            }
        });

        hoder.help2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Question 2's help uses the same language rule with the JA2 and KO2 texts.
                String giaithich = modelPart7Current.getGiaithich2();
                String languageExplain = BaseApplication.languageExplain;
                if (languageExplain.equals("ja")) {
                    giaithich = modelPart7Current.getJA2();
                } else if (languageExplain.equals("ko")) {
                    giaithich = modelPart7Current.getKO2();
                }
                DialogHelp(giaithich, modelPart7Current.getDapandung2());
            }
        });

        hoder.help3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Question 3's help follows the same pattern. Its button is inside ln3, so it
                // cannot be tapped while that row is collapsed.
                String giaithich = modelPart7Current.getGiaithich3();
                String languageExplain = BaseApplication.languageExplain;
                if (languageExplain.equals("ja")) {
                    giaithich = modelPart7Current.getJA3();
                } else if (languageExplain.equals("ko")) {
                    giaithich = modelPart7Current.getKO3();
                }
                DialogHelp(giaithich, modelPart7Current.getDapandung3());
            }
        });

        hoder.help4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Question 4's help selects among getGiaithich4, getJA4 and getKO4.
                String giaithich = modelPart7Current.getGiaithich4();
                String languageExplain = BaseApplication.languageExplain;
                if (languageExplain.equals("ja")) {
                    giaithich = modelPart7Current.getJA4();
                } else if (languageExplain.equals("ko")) {
                    giaithich = modelPart7Current.getKO4();
                }
                DialogHelp(giaithich, modelPart7Current.getDapandung4());
            }
        });

        hoder.help5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Question 5's help selects among getGiaithich5, getJA5 and getKO5.
                String giaithich = modelPart7Current.getGiaithich5();
                String languageExplain = BaseApplication.languageExplain;
                if (languageExplain.equals("ja")) {
                    giaithich = modelPart7Current.getJA5();
                } else if (languageExplain.equals("ko")) {
                    giaithich = modelPart7Current.getKO5();
                }
                DialogHelp(giaithich, modelPart7Current.getDapandung5());
            }
        });

        // Restore mode, before grading. Each question's stored pick is re-checked after clearCheck
        // has emptied all groups.
        if(Part7Activity.status == false){
            // sonext is one past the page's last slot, and sopre is its first. For position 1
            // these are 10 and 5, so the loop visits slots 5 to 9.
            int sonext = (position + 1)*5;
            int sopre = sonext - 5;
            // Each loop pass matches exactly one of the five if blocks below. Slot sopre+k belongs
            // to question k+1.
            for(int i = sopre; i<sonext; i++){
                if(i==sopre){
                    // A stored value outside 0 to 3 matches none of the four checks, so that
                    // question stays unchecked.
                    if(Part7Activity.listchoose.get(i)==0){
                        hoder.chooseA1.setChecked(true);
                    }
                    if(Part7Activity.listchoose.get(i)==1){
                        hoder.chooseB1.setChecked(true);
                    }
                    if(Part7Activity.listchoose.get(i)==2){
                        hoder.chooseC1.setChecked(true);
                    }
                    if(Part7Activity.listchoose.get(i)==3){
                        hoder.chooseD1.setChecked(true);
                    }
                }
                // sonext-4 equals sopre+1, which is question 2's slot.
                if(i==(sonext-4)){
                    if(Part7Activity.listchoose.get(i)==0){
                        hoder.chooseA2.setChecked(true);
                    }
                    if(Part7Activity.listchoose.get(i)==1){
                        hoder.chooseB2.setChecked(true);
                    }
                    if(Part7Activity.listchoose.get(i)==2){
                        hoder.chooseC2.setChecked(true);
                    }
                    if(Part7Activity.listchoose.get(i)==3){
                        hoder.chooseD2.setChecked(true);
                    }
                }
                // sonext-3 is question 3's slot. It is restored even if row 3 is collapsed.
                if(i==(sonext-3)){
                    if(Part7Activity.listchoose.get(i)==0){
                        hoder.chooseA3.setChecked(true);
                    }
                    if(Part7Activity.listchoose.get(i)==1){
                        hoder.chooseB3.setChecked(true);
                    }
                    if(Part7Activity.listchoose.get(i)==2){
                        hoder.chooseC3.setChecked(true);
                    }
                    if(Part7Activity.listchoose.get(i)==3){
                        hoder.chooseD3.setChecked(true);
                    }
                }
                // sonext-2 is question 4's slot.
                if(i==(sonext-2)){
                    if(Part7Activity.listchoose.get(i)==0){
                        hoder.chooseA4.setChecked(true);
                    }
                    if(Part7Activity.listchoose.get(i)==1){
                        hoder.chooseB4.setChecked(true);
                    }
                    if(Part7Activity.listchoose.get(i)==2){
                        hoder.chooseC4.setChecked(true);
                    }
                    if(Part7Activity.listchoose.get(i)==3){
                        hoder.chooseD4.setChecked(true);
                    }
                }
                // sonext-1 is the page's last slot, question 5.
                if(i==(sonext-1)){
                    if(Part7Activity.listchoose.get(i)==0){
                        hoder.chooseA5.setChecked(true);
                    }
                    if(Part7Activity.listchoose.get(i)==1){
                        hoder.chooseB5.setChecked(true);
                    }
                    if(Part7Activity.listchoose.get(i)==2){
                        hoder.chooseC5.setChecked(true);
                    }
                    if(Part7Activity.listchoose.get(i)==3){
                        hoder.chooseD5.setChecked(true);
                    }
                }
            }
        }

        // Grading mode. Each of the five slots is compared with the answer key in listCorrec and
        // styled as right or wrong.
        if (Part7Activity.status == true) {
            // Graded answers stay as they are: the option listeners set above are dropped.
            for (RadioGroup group : new RadioGroup[]{hoder.radioGroup1, hoder.radioGroup2, hoder.radioGroup3, hoder.radioGroup4, hoder.radioGroup5})
                for (int k = 0; k < group.getChildCount(); k++) group.getChildAt(k).setOnClickListener(null);
            // The slot range is the same as in restore mode. For position 0 it is slots 0 to 4.
            int sonext = (position + 1) * 5;
            int sopre = sonext - 5;
            for (int i = sopre; i < sonext; i++) {
                // Equal values mean the question was answered correctly. listCorrec uses the same
                // 0 to 3 option indices as listchoose.
                if (Part7Activity.listchoose.get(i) == Part7Activity.listCorrec.get(i)) {
                    if (i == sopre) {
                        // The question header background turns COLOR_TEXT_CORRECT to mark the
                        // whole question as right.
                        hoder.de1.setBackgroundColor(COLOR_TEXT_CORRECT);
                        // The pick and the key are equal here, so colouring and checking the key's
                        // option also shows the user's own choice.
                        if (Part7Activity.listCorrec.get(i) == 0) {
                            hoder.chooseA1.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseA1.setChecked(true);
                        }
                        if (Part7Activity.listCorrec.get(i) == 1) {
                            hoder.chooseB1.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseB1.setChecked(true);
                        }
                        if (Part7Activity.listCorrec.get(i) == 2) {
                            hoder.chooseC1.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseC1.setChecked(true);
                        }
                        if (Part7Activity.listCorrec.get(i) == 3) {
                            hoder.chooseD1.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseD1.setChecked(true);
                        }
                    }
                    // Correct answer for question 2, at slot sopre+1.
                    if (i == (sonext - 4)) {
                        hoder.de2.setBackgroundColor(COLOR_TEXT_CORRECT);
                        if (Part7Activity.listCorrec.get(i) == 0) {
                            hoder.chooseA2.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseA2.setChecked(true);
                        }
                        if (Part7Activity.listCorrec.get(i) == 1) {
                            hoder.chooseB2.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseB2.setChecked(true);
                        }
                        if (Part7Activity.listCorrec.get(i) == 2) {
                            hoder.chooseC2.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseC2.setChecked(true);
                        }
                        if (Part7Activity.listCorrec.get(i) == 3) {
                            hoder.chooseD2.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseD2.setChecked(true);
                        }
                    }
                    // Correct answer for question 3. It is styled the same way even when row 3 is
                    // hidden.
                    if (i == (sonext - 3)) {
                        hoder.de3.setBackgroundColor(COLOR_TEXT_CORRECT);
                        if (Part7Activity.listCorrec.get(i) == 0) {
                            hoder.chooseA3.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseA3.setChecked(true);
                        }
                        if (Part7Activity.listCorrec.get(i) == 1) {
                            hoder.chooseB3.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseB3.setChecked(true);
                        }
                        if (Part7Activity.listCorrec.get(i) == 2) {
                            hoder.chooseC3.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseC3.setChecked(true);
                        }
                        if (Part7Activity.listCorrec.get(i) == 3) {
                            hoder.chooseD3.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseD3.setChecked(true);
                        }
                    }
                    // Correct answer for question 4.
                    if (i == (sonext - 2)) {
                        hoder.de4.setBackgroundColor(COLOR_TEXT_CORRECT);
                        if (Part7Activity.listCorrec.get(i) == 0) {
                            hoder.chooseA4.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseA4.setChecked(true);
                        }
                        if (Part7Activity.listCorrec.get(i) == 1) {
                            hoder.chooseB4.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseB4.setChecked(true);
                        }
                        if (Part7Activity.listCorrec.get(i) == 2) {
                            hoder.chooseC4.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseC4.setChecked(true);
                        }
                        if (Part7Activity.listCorrec.get(i) == 3) {
                            hoder.chooseD4.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseD4.setChecked(true);
                        }
                    }
                    // Correct answer for question 5, the page's last slot.
                    if (i == (sonext - 1)) {
                        hoder.de5.setBackgroundColor(COLOR_TEXT_CORRECT);
                        if (Part7Activity.listCorrec.get(i) == 0) {
                            hoder.chooseA5.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseA5.setChecked(true);
                        }
                        if (Part7Activity.listCorrec.get(i) == 1) {
                            hoder.chooseB5.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseB5.setChecked(true);
                        }
                        if (Part7Activity.listCorrec.get(i) == 2) {
                            hoder.chooseC5.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseC5.setChecked(true);
                        }
                        if (Part7Activity.listCorrec.get(i) == 3) {
                            hoder.chooseD5.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseD5.setChecked(true);
                        }
                    }
                } else {
                    // Wrong-answer branch. The header goes red, the chosen option is shown red
                    // with strike-through and stays checked, and the key's option is coloured
                    // COLOR_TEXT_CORRECT.
                    if (i == sopre) {
                        hoder.de1.setBackgroundColor(Color.RED);
                        // If the slot holds a value outside 0 to 3, none of these four checks run,
                        // and no option is checked or struck.
                        if (Part7Activity.listchoose.get(i) == 0) {
                            hoder.chooseA1.setTextColor(Color.RED);
                            hoder.chooseA1.setPaintFlags(hoder.chooseA1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseA1.setChecked(true);
                        }
                        if (Part7Activity.listchoose.get(i) == 1) {
                            hoder.chooseB1.setPaintFlags(hoder.chooseB1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseB1.setTextColor(Color.RED);
                            hoder.chooseB1.setChecked(true);
                        }
                        if (Part7Activity.listchoose.get(i) == 2) {
                            hoder.chooseC1.setPaintFlags(hoder.chooseC1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseC1.setTextColor(Color.RED);
                            hoder.chooseC1.setChecked(true);
                        }
                        if (Part7Activity.listchoose.get(i) == 3) {
                            hoder.chooseD1.setPaintFlags(hoder.chooseD1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseD1.setTextColor(Color.RED);
                            hoder.chooseD1.setChecked(true);
                        }
                        // This runs after the red pass, so the key's label always ends up in
                        // COLOR_TEXT_CORRECT. For example, with pick B (1) and key D (3), B is red
                        // and struck while D is coloured as correct.
                        if (Part7Activity.listCorrec.get(i) == 0) {
                            hoder.chooseA1.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part7Activity.listCorrec.get(i) == 1) {
                            hoder.chooseB1.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part7Activity.listCorrec.get(i) == 2) {
                            hoder.chooseC1.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part7Activity.listCorrec.get(i) == 3) {
                            hoder.chooseD1.setTextColor(COLOR_TEXT_CORRECT);
                        }
                    }
                    // Wrong answer for question 2, with the same styling as question 1.
                    if (i == (sonext - 4)) {
                        hoder.de2.setBackgroundColor(Color.RED);
                        if (Part7Activity.listchoose.get(i) == 0) {
                            hoder.chooseA2.setPaintFlags(hoder.chooseA2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseA2.setTextColor(Color.RED);
                            hoder.chooseA2.setChecked(true);
                        }
                        if (Part7Activity.listchoose.get(i) == 1) {
                            hoder.chooseB2.setPaintFlags(hoder.chooseB2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseB2.setTextColor(Color.RED);
                            hoder.chooseB2.setChecked(true);
                        }
                        if (Part7Activity.listchoose.get(i) == 2) {
                            hoder.chooseC2.setPaintFlags(hoder.chooseC2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseC2.setTextColor(Color.RED);
                            hoder.chooseC2.setChecked(true);
                        }
                        if (Part7Activity.listchoose.get(i) == 3) {
                            hoder.chooseD2.setPaintFlags(hoder.chooseD2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseD2.setTextColor(Color.RED);
                            hoder.chooseD2.setChecked(true);
                        }
                        if (Part7Activity.listCorrec.get(i) == 0) {
                            hoder.chooseA2.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part7Activity.listCorrec.get(i) == 1) {
                            hoder.chooseB2.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part7Activity.listCorrec.get(i) == 2) {
                            hoder.chooseC2.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part7Activity.listCorrec.get(i) == 3) {
                            hoder.chooseD2.setTextColor(COLOR_TEXT_CORRECT);
                        }
                    }
                    // Wrong answer for question 3.
                    if (i == (sonext - 3)) {
                        hoder.de3.setBackgroundColor(Color.RED);
                        if (Part7Activity.listchoose.get(i) == 0) {
                            hoder.chooseA3.setPaintFlags(hoder.chooseA3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseA3.setTextColor(Color.RED);
                            hoder.chooseA3.setChecked(true);
                        }
                        if (Part7Activity.listchoose.get(i) == 1) {
                            hoder.chooseB3.setPaintFlags(hoder.chooseB3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseB3.setTextColor(Color.RED);
                            hoder.chooseB3.setChecked(true);
                        }
                        if (Part7Activity.listchoose.get(i) == 2) {
                            hoder.chooseC3.setPaintFlags(hoder.chooseC3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseC3.setTextColor(Color.RED);
                            hoder.chooseC3.setChecked(true);
                        }
                        if (Part7Activity.listchoose.get(i) == 3) {
                            hoder.chooseD3.setPaintFlags(hoder.chooseD3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseD3.setTextColor(Color.RED);
                            hoder.chooseD3.setChecked(true);
                        }
                        if (Part7Activity.listCorrec.get(i) == 0) {
                            hoder.chooseA3.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part7Activity.listCorrec.get(i) == 1) {
                            hoder.chooseB3.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part7Activity.listCorrec.get(i) == 2) {
                            hoder.chooseC3.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part7Activity.listCorrec.get(i) == 3) {
                            hoder.chooseD3.setTextColor(COLOR_TEXT_CORRECT);
                        }
                    }
                    // Wrong answer for question 4.
                    if (i == (sonext - 2)) {
                        hoder.de4.setBackgroundColor(Color.RED);
                        if (Part7Activity.listchoose.get(i) == 0) {
                            hoder.chooseA4.setPaintFlags(hoder.chooseA4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseA4.setTextColor(Color.RED);
                            hoder.chooseA4.setChecked(true);
                        }
                        if (Part7Activity.listchoose.get(i) == 1) {
                            hoder.chooseB4.setPaintFlags(hoder.chooseB4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseB4.setTextColor(Color.RED);
                            hoder.chooseB4.setChecked(true);
                        }
                        if (Part7Activity.listchoose.get(i) == 2) {
                            hoder.chooseC4.setPaintFlags(hoder.chooseC4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseC4.setTextColor(Color.RED);
                            hoder.chooseC4.setChecked(true);
                        }
                        if (Part7Activity.listchoose.get(i) == 3) {
                            hoder.chooseD4.setPaintFlags(hoder.chooseD4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseD4.setTextColor(Color.RED);
                            hoder.chooseD4.setChecked(true);
                        }
                        if (Part7Activity.listCorrec.get(i) == 0) {
                            hoder.chooseA4.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part7Activity.listCorrec.get(i) == 1) {
                            hoder.chooseB4.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part7Activity.listCorrec.get(i) == 2) {
                            hoder.chooseC4.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part7Activity.listCorrec.get(i) == 3) {
                            hoder.chooseD4.setTextColor(COLOR_TEXT_CORRECT);
                        }
                    }
                    // Wrong answer for question 5, the page's last slot.
                    if (i == (sonext - 1)) {
                        hoder.de5.setBackgroundColor(Color.RED);
                        if (Part7Activity.listchoose.get(i) == 0) {
                            hoder.chooseA5.setPaintFlags(hoder.chooseA5.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseA5.setTextColor(Color.RED);
                            hoder.chooseA5.setChecked(true);
                        }
                        if (Part7Activity.listchoose.get(i) == 1) {
                            hoder.chooseB5.setPaintFlags(hoder.chooseB5.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseB5.setTextColor(Color.RED);
                            hoder.chooseB5.setChecked(true);
                        }
                        if (Part7Activity.listchoose.get(i) == 2) {
                            hoder.chooseC5.setPaintFlags(hoder.chooseC5.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseC5.setTextColor(Color.RED);
                            hoder.chooseC5.setChecked(true);
                        }
                        if (Part7Activity.listchoose.get(i) == 3) {
                            hoder.chooseD5.setPaintFlags(hoder.chooseD5.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseD5.setTextColor(Color.RED);
                            hoder.chooseD5.setChecked(true);
                        }
                        if (Part7Activity.listCorrec.get(i) == 0) {
                            hoder.chooseA5.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part7Activity.listCorrec.get(i) == 1) {
                            hoder.chooseB5.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part7Activity.listCorrec.get(i) == 2) {
                            hoder.chooseC5.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if (Part7Activity.listCorrec.get(i) == 3) {
                            hoder.chooseD5.setTextColor(COLOR_TEXT_CORRECT);
                        }
                    }
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // One item per model. Each bind reads and writes five slots, so listchoose and listCorrec
        // need at least five times this many entries.
        return mList.size();
    }

    /**
     * Maps 1-based numbers to letters: 1 to A, 2 to B, 3 to C, 4 to D. Any other number, 0
     * included, returns an empty string. This numbering starts at 1, unlike the 0-based option
     * indices stored in listchoose.
     */
    public String GetStringCorect (int number) {
        String str = "";
        switch (number) {
            case 1:
                str = "A";
                break;
            case 2:
                str = "B";
                break;
            case 3:
                str = "C";
                break;
            case 4:
                str = "D";
                break;
        }
        // The result is an empty string when no case matches.
        return str;
    }

    /**
     * The inverse of GetStringCorect: "A" to "D" map to 1 to 4, and any other string returns 0.
     * Matching is case-sensitive, and a null argument throws NullPointerException, as any switch
     * on a String does.
     */
    public int GetNumCorect (String str) {
        int num = 0;
        switch (str) {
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
        // A result of 0 means the input was not one of the four letters.
        return num;
    }

    /**
     * Looks up every child view once per inflated item, so binding only reads fields. Question n
     * uses the views deN, radioGroupN, chooseAN to chooseDN, helpN and lnN.
     */
    public class ItemViewHoder extends RecyclerView.ViewHolder {
        TextView cau, de1, de2, de3, de4, de5;
        ZoomageView anh1;
        ImageView anh2, anh3, debai;
        ImageButton help1, help2, help3, help4, help5;
        ScrollView scrollView;
        LinearLayout ln1, ln2, ln3, ln4, ln5;
        /**
         * Each group holds four options, and grading walks their children by index to drop click
         * listeners.
         */
        RadioGroup radioGroup1, radioGroup2, radioGroup3, radioGroup4, radioGroup5;
        RadioButton chooseA1, chooseB1, chooseC1, chooseD1;
        RadioButton chooseA2, chooseB2, chooseC2, chooseD2;
        RadioButton chooseA3, chooseB3, chooseC3, chooseD3;
        RadioButton chooseA4, chooseB4, chooseC4, chooseD4;
        RadioButton chooseA5, chooseB5, chooseC5, chooseD5;


        /**
         * Must run on the item_part7 view, because every field is resolved from ids in that
         * layout.
         */
        public ItemViewHoder(@NonNull View itemView) {
            super(itemView);
            // The scroll view is reset to the top on each bind, so a recycled page does not open
            // part-way down.
            scrollView = (ScrollView) itemView.findViewById(R.id.scrollp7);
            de1 = itemView.findViewById(R.id.cau1_de_part6);
            de2 = itemView.findViewById(R.id.cau2_de_part6);
            de3 = itemView.findViewById(R.id.cau3_de_part6);
            de4 = itemView.findViewById(R.id.cau4_de_part6);
            de5 = itemView.findViewById(R.id.cau5_de_part6);
            ln1 = itemView.findViewById(R.id.line1);
            ln2 = itemView.findViewById(R.id.line2);
            ln3 = itemView.findViewById(R.id.line3);
            ln4 = itemView.findViewById(R.id.line4);
            ln5 = itemView.findViewById(R.id.line5);
            cau = itemView.findViewById(R.id.text_cau_part6);
            // anh1 is typed as ZoomageView, so the view behind this id must be one. Otherwise the
            // assignment throws ClassCastException.
            anh1 = itemView.findViewById(R.id.anhdebai_part7_1);
            anh2 = itemView.findViewById(R.id.anhdebai_part7_2);
            anh3 = itemView.findViewById(R.id.anhdebai_part7_3);
            help1 = itemView.findViewById(R.id.help1);
            radioGroup1 = itemView.findViewById(R.id.radioGroupCau1_p6);
            chooseA1 = itemView.findViewById(R.id.radioA1_p6);
            chooseB1 = itemView.findViewById(R.id.radioB1_p6);
            chooseC1 = itemView.findViewById(R.id.radioC1_p6);
            chooseD1 = itemView.findViewById(R.id.radioD1_p6);
            help2 = itemView.findViewById(R.id.help2);
            radioGroup2 = itemView.findViewById(R.id.radioGroupCau2_p6);
            chooseA2 = itemView.findViewById(R.id.radioA2_p6);
            chooseB2 = itemView.findViewById(R.id.radioB2_p6);
            chooseC2 = itemView.findViewById(R.id.radioC2_p6);
            chooseD2 = itemView.findViewById(R.id.radioD2_p6);
            help3 = itemView.findViewById(R.id.help3);
            radioGroup3 = itemView.findViewById(R.id.radioGroupCau3_p6);
            chooseA3 = itemView.findViewById(R.id.radioA3_p6);
            chooseB3 = itemView.findViewById(R.id.radioB3_p6);
            chooseC3 = itemView.findViewById(R.id.radioC3_p6);
            chooseD3 = itemView.findViewById(R.id.radioD3_p6);
            help4 = itemView.findViewById(R.id.help4);
            radioGroup4 = itemView.findViewById(R.id.radioGroupCau4_p6);
            chooseA4 = itemView.findViewById(R.id.radioA4_p6);
            chooseB4 = itemView.findViewById(R.id.radioB4_p6);
            chooseC4 = itemView.findViewById(R.id.radioC4_p6);
            chooseD4 = itemView.findViewById(R.id.radioD4_p6);
            help5 = itemView.findViewById(R.id.help5);
            // Question 5's group and options are resolved from ids ending in _p7, while questions
            // 1 to 4 use ids ending in _p6.
            radioGroup5 = itemView.findViewById(R.id.radioGroupCau5_p7);
            chooseA5 = itemView.findViewById(R.id.radioA5_p7);
            chooseB5 = itemView.findViewById(R.id.radioB5_p7);
            chooseC5 = itemView.findViewById(R.id.radioC5_p7);
            chooseD5 = itemView.findViewById(R.id.radioD5_p7);
        }
    }
}
