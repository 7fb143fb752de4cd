/*
 * Shows an exam section as a scrolling list in which each item is one group of three
 * multiple-choice questions, with an optional image per question and four radio options each.
 * Answers are kept outside the adapter, in static lists on Part3Activity: listchoose holds the
 * option picked for each question (0 to 3 for A to D) and listCorrec holds the key, both indexed
 * by 3*position plus 0, 1 or 2. onBindViewHolder first wipes any check, colour or strike-through a
 * recycled holder still carries. Then, depending on Part3Activity.status, it either restores the
 * picks and lets clicks record new ones, or grades the three questions by colouring right and
 * wrong options. Both lists must already hold three entries per item before any item binds, or
 * get(i) fails.
 */
package calvorio.hcmute.toeicexams2020.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calvorio.hcmute.toeicexams2020.Model.ModelPart34;
import calvorio.hcmute.toeicexams2020.Part3Activity;
import calvorio.hcmute.toeicexams2020.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * Binds one ModelPart34 per page and reads and writes answer state only through the static fields
 * of Part3Activity, so every holder shares the same answer lists.
 */
public class AdapterPart3 extends RecyclerView.Adapter<AdapterPart3.ItemViewHoder> {
    /**
     * One model per item; getItemCount returns its size, and it must hold at most 13 entries
     * because onBindViewHolder looks up a start number for each position in a 13-entry array.
     */
    List<ModelPart34> mList;
    /**
     * Used to read string and colour resources and as the Glide request context for the life of
     * the adapter.
     */
    Context mContext;
    /**
     * Starts as 0, which is fully transparent, and keeps that value only until the constructor
     * overwrites it with the color_correct_text resource; it colours both the question text
     * background and the key option after grading.
     */
    int COLOR_TEXT_CORRECT=0x00000000;

    public AdapterPart3(List<ModelPart34> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        // Resolved once here, so every later bind reuses the same colour value.
        COLOR_TEXT_CORRECT=mContext.getResources().getColor(R.color.color_correct_text);
    }

    @NonNull
    @Override
    public ItemViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; parent is
        // still passed so the layout params in item_part3 are applied.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part3,parent,false);
        return new ItemViewHoder(view);
    }

    /**
     * Builds the label "<question> x: " followed by the question text and paints only the label
     * black, leaving the text in the TextView's own colour. For x = 38 the span runs from 0 to the
     * label length, so only "<question> 38: " is affected.
     */
    private SpannableString getTextColor(int x, String text) {
        String word1=mContext.getResources().getString(R.string.question)+" "+x+": ";
        String word2=word1+text;
        SpannableString spannableString=new SpannableString(word2);
        ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(Color.BLACK);
        // The end index is exclusive, so the span stops right before the first character of text;
        // flag 0 applies no special inclusive or exclusive behaviour.
        spannableString.setSpan(foregroundColorSpan,0,word1.length(),0);
        return spannableString;
    }

    /**
     * Steps run in a fixed order: fill texts and images, attach click listeners, reset all visual
     * state, then either restore picks or grade. The reset must come before both branches, since a
     * recycled holder may still show another group's checks or red marks.
     */
    @Override
    public void onBindViewHolder(@NonNull final ItemViewHoder hoder, final int position) {
        // Start number of each group in steps of three: position 0 gives 32, position 4 gives 44,
        // position 12 gives 68. Position 13 or higher falls outside the array and throws
        // ArrayIndexOutOfBoundsException.
        int[] sochaycount_start={32,35,38,41,44,47,50,53,56,59,62,65,68};
        // Header spans the three numbers of the group, for example position 0 gives "<question>
        // 32-34".
        hoder.cau.setText(mContext.getResources().getString(R.string.question)+" "+sochaycount_start[position]+"-"+(sochaycount_start[position]+2));
        // A recycled holder keeps its scroll offset, so each newly bound group is scrolled back to
        // its top.
        hoder.scrollView.smoothScrollTo(0,0);
        final ModelPart34 m=mList.get(position);
        // The three questions are numbered start, start+1 and start+2, matching the header range.
        hoder.ndcau1.setText(getTextColor(sochaycount_start[position],m.getCau1()));
        hoder.ndcau2.setText(getTextColor(sochaycount_start[position]+1,m.getCau2()));
        hoder.ndcau3.setText(getTextColor(sochaycount_start[position]+2,m.getCau3()));
        // The image fields must be non-null because isEmpty is called on them; an empty string
        // means no image. Clearing the view cancels any pending load and empties it, so a recycled
        // holder never shows the previous group's image. DiskCacheStrategy.ALL caches both the
        // source and the resized result.
        if(!m.getAnh1().isEmpty()){
            Glide.with(mContext).load(m.getAnh1()).diskCacheStrategy(DiskCacheStrategy.ALL).into(hoder.anh1);
        } else Glide.with(mContext).clear(hoder.anh1);
        if(!m.getAnh2().isEmpty()){
            Glide.with(mContext).load(m.getAnh2()).diskCacheStrategy(DiskCacheStrategy.ALL).into(hoder.anh2);
        } else Glide.with(mContext).clear(hoder.anh2);
        if(!m.getAnh3().isEmpty()){
            Glide.with(mContext).load(m.getAnh3()).diskCacheStrategy(DiskCacheStrategy.ALL).into(hoder.anh3);
        } else Glide.with(mContext).clear(hoder.anh3);
        // Option labels; each question always shows four options, whatever their text.
        hoder.chooseA1.setText(m.getA1());
        hoder.chooseB1.setText(m.getB1());
        hoder.chooseC1.setText(m.getC1());
        hoder.chooseD1.setText(m.getD1());
        hoder.chooseA2.setText(m.getA2());
        hoder.chooseB2.setText(m.getB2());
        hoder.chooseC2.setText(m.getC2());
        hoder.chooseD2.setText(m.getD2());
        hoder.chooseA3.setText(m.getA3());
        hoder.chooseB3.setText(m.getB3());
        hoder.chooseC3.setText(m.getC3());
        hoder.chooseD3.setText(m.getD3());

        // Each option writes its 0-to-3 index into the shared listchoose at this question's slot;
        // (position+1)*3-3 equals 3*position. For position 4 the three questions use slots 12, 13
        // and 14, shown as numbers 44 to 46. The listeners are replaced on every bind, so a
        // recycled holder writes to its new position's slots.
        hoder.chooseA1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Part3Activity.listchoose.set((position+1)*3-3,0);
            }
        });

        hoder.chooseB1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Part3Activity.listchoose.set((position+1)*3-3,1);
            }
        });

        hoder.chooseC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Part3Activity.listchoose.set((position+1)*3-3,2);
            }
        });

        hoder.chooseD1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Part3Activity.listchoose.set((position+1)*3-3,3);
            }
        });

        // The second question of the group writes to slot 3*position+1, for example slot 13 when
        // position is 4.
        hoder.chooseA2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Part3Activity.listchoose.set((position+1)*3-2,0);
            }
        });

        hoder.chooseB2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Part3Activity.listchoose.set((position+1)*3-2,1);
            }
        });

        hoder.chooseC2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Part3Activity.listchoose.set((position+1)*3-2,2);
            }
        });

        hoder.chooseD2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Part3Activity.listchoose.set((position+1)*3-2,3);
            }
        });

        // The third question writes to slot 3*position+2, the last of the group's three slots.
        hoder.chooseA3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Part3Activity.listchoose.set((position+1)*3-1,0);
            }
        });

        hoder.chooseB3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Part3Activity.listchoose.set((position+1)*3-1,1);
            }
        });

        hoder.chooseC3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Part3Activity.listchoose.set((position+1)*3-1,2);
            }
        });

        hoder.chooseD3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Part3Activity.listchoose.set((position+1)*3-1,3);
            }
        });

        // Reset of any state left by an earlier bind. clearCheck and setChecked do not fire
        // OnClickListener, so neither this reset nor the restore below changes listchoose.
        hoder.radioGroup1.clearCheck();
        hoder.radioGroup2.clearCheck();
        hoder.radioGroup3.clearCheck();
        // Colours are reset to black because the graded branch paints options red or in the
        // correct colour, and those colours persist on recycled buttons.
        hoder.chooseA1.setTextColor(Color.parseColor("#000000"));
        hoder.chooseB1.setTextColor(Color.parseColor("#000000"));
        hoder.chooseC1.setTextColor(Color.parseColor("#000000"));
        hoder.chooseD1.setTextColor(Color.parseColor("#000000"));
        // AND with the inverted flag clears only the strike-through bit and leaves every other
        // paint flag as it was; the graded branch sets the bit with OR on wrong picks.
        hoder.chooseA1.setPaintFlags(hoder.chooseA1.getPaintFlags()& (~ Paint.STRIKE_THRU_TEXT_FLAG));
        hoder.chooseA2.setPaintFlags(hoder.chooseA2.getPaintFlags()& (~ Paint.STRIKE_THRU_TEXT_FLAG));
        hoder.chooseA3.setPaintFlags(hoder.chooseA3.getPaintFlags()& (~ Paint.STRIKE_THRU_TEXT_FLAG));
        hoder.chooseB1.setPaintFlags(hoder.chooseB1.getPaintFlags()& (~ Paint.STRIKE_THRU_TEXT_FLAG));
        hoder.chooseB2.setPaintFlags(hoder.chooseB2.getPaintFlags()& (~ Paint.STRIKE_THRU_TEXT_FLAG));
        hoder.chooseB3.setPaintFlags(hoder.chooseB3.getPaintFlags()& (~ Paint.STRIKE_THRU_TEXT_FLAG));
        hoder.chooseC1.setPaintFlags(hoder.chooseC1.getPaintFlags()& (~ Paint.STRIKE_THRU_TEXT_FLAG));
        hoder.chooseC2.setPaintFlags(hoder.chooseC2.getPaintFlags()& (~ Paint.STRIKE_THRU_TEXT_FLAG));
        hoder.chooseC3.setPaintFlags(hoder.chooseC3.getPaintFlags()& (~ Paint.STRIKE_THRU_TEXT_FLAG));
        hoder.chooseD1.setPaintFlags(hoder.chooseD1.getPaintFlags()& (~ Paint.STRIKE_THRU_TEXT_FLAG));
        hoder.chooseD2.setPaintFlags(hoder.chooseD2.getPaintFlags()& (~ Paint.STRIKE_THRU_TEXT_FLAG));
        hoder.chooseD3.setPaintFlags(hoder.chooseD3.getPaintFlags()& (~ Paint.STRIKE_THRU_TEXT_FLAG));
        // The remaining black resets for the second and third questions, split from the first
        // question's block above.
        hoder.chooseA2.setTextColor(Color.parseColor("#000000"));
        hoder.chooseB2.setTextColor(Color.parseColor("#000000"));
        hoder.chooseC2.setTextColor(Color.parseColor("#000000"));
        hoder.chooseD2.setTextColor(Color.parseColor("#000000"));
        hoder.chooseA3.setTextColor(Color.parseColor("#000000"));
        hoder.chooseB3.setTextColor(Color.parseColor("#000000"));
        hoder.chooseC3.setTextColor(Color.parseColor("#000000"));
        hoder.chooseD3.setTextColor(Color.parseColor("#000000"));

        //Dong bo radio vote
        if(!Part3Activity.status)
        {
            // Before submission each stored pick is shown again as a checked button; the loop runs
            // over exactly the three slots of this group, and each pass matches exactly one of the
            // three question checks below. A stored value outside 0 to 3 checks nothing, so that
            // group stays cleared.
            for(int i=(position+1)*3-3;i<(position+1)*3;i++){
                // First question of the group, slot 3*position; checking one button of the
                // RadioGroup unchecks the others.
                if(i==(position+1)*3-3){
                    if(Part3Activity.listchoose.get(i)==0)
                    {
                        hoder.chooseA1.setChecked(true);
                    }
                    if(Part3Activity.listchoose.get(i)==1)
                    {
                        hoder.chooseB1.setChecked(true);
                    }
                    if(Part3Activity.listchoose.get(i)==2)
                    {
                        hoder.chooseC1.setChecked(true);
                    }
                    if(Part3Activity.listchoose.get(i)==3)
                    {
                        hoder.chooseD1.setChecked(true);
                    }
                }
                // Second question, slot 3*position+1.
                if(i==(position+1)*3-2){
                    if(Part3Activity.listchoose.get(i)==0)
                    {
                        hoder.chooseA2.setChecked(true);
                    }
                    if(Part3Activity.listchoose.get(i)==1)
                    {
                        hoder.chooseB2.setChecked(true);
                    }
                    if(Part3Activity.listchoose.get(i)==2)
                    {
                        hoder.chooseC2.setChecked(true);
                    }
                    if(Part3Activity.listchoose.get(i)==3)
                    {
                        hoder.chooseD2.setChecked(true);
                    }
                }
                // Third question, slot 3*position+2.
                if(i==(position+1)*3-1){
                    if(Part3Activity.listchoose.get(i)==0)
                    {
                        hoder.chooseA3.setChecked(true);
                    }
                    if(Part3Activity.listchoose.get(i)==1)
                    {
                        hoder.chooseB3.setChecked(true);
                    }
                    if(Part3Activity.listchoose.get(i)==2)
                    {
                        hoder.chooseC3.setChecked(true);
                    }
                    if(Part3Activity.listchoose.get(i)==3)
                    {
                        hoder.chooseD3.setChecked(true);
                    }
                }
            }
        }

        //Nop bai
        if (Part3Activity.status)
        {
            // Graded answers stay as they are: the option listeners set above are dropped.
            for (RadioGroup group : new RadioGroup[]{hoder.radioGroup1, hoder.radioGroup2, hoder.radioGroup3})
                for (int k = 0; k < group.getChildCount(); k++) group.getChildAt(k).setOnClickListener(null);
            // Grading loop over the group's three slots, comparing each stored pick with the key
            // at the same index.
            for(int i=(position+1)*3-3;i<(position+1)*3;i++){
                // Pick equals key: the question is right, so only the key option needs marking.
                if(Part3Activity.listchoose.get(i)==Part3Activity.listCorrec.get(i))
                {
                    if(i==(position+1)*3-3)
                    {
                        // A right answer gets the correct colour both as the question text
                        // background and on the key option, which is also checked so the result
                        // stays visible.
                        hoder.ndcau1.setBackgroundColor(COLOR_TEXT_CORRECT);
                        if(Part3Activity.listCorrec.get(i)==0)
                        {
                            hoder.chooseA1.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseA1.setChecked(true);
                        }
                        if(Part3Activity.listCorrec.get(i)==1)
                        {
                            hoder.chooseB1.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseB1.setChecked(true);
                        }
                        if(Part3Activity.listCorrec.get(i)==2)
                        {
                            hoder.chooseC1.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseC1.setChecked(true);
                        }
                        if(Part3Activity.listCorrec.get(i)==3)
                        {
                            hoder.chooseD1.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseD1.setChecked(true);
                        }
                    }
                    if(i==(position+1)*3-2)
                    {
                        // Same marking for the second question.
                        hoder.ndcau2.setBackgroundColor(COLOR_TEXT_CORRECT);
                        if(Part3Activity.listCorrec.get(i)==0)
                        {
                            hoder.chooseA2.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseA2.setChecked(true);
                        }
                        if(Part3Activity.listCorrec.get(i)==1)
                        {
                            hoder.chooseB2.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseB2.setChecked(true);
                        }
                        if(Part3Activity.listCorrec.get(i)==2)
                        {
                            hoder.chooseC2.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseC2.setChecked(true);
                        }
                        if(Part3Activity.listCorrec.get(i)==3)
                        {
                            hoder.chooseD2.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseD2.setChecked(true);
                        }
                    }
                    if(i==(position+1)*3-1)
                    {
                        // Same marking for the third question.
                        hoder.ndcau3.setBackgroundColor(COLOR_TEXT_CORRECT);
                        if(Part3Activity.listCorrec.get(i)==0)
                        {
                            hoder.chooseA3.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseA3.setChecked(true);
                        }
                        if(Part3Activity.listCorrec.get(i)==1)
                        {
                            hoder.chooseB3.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseB3.setChecked(true);
                        }
                        if(Part3Activity.listCorrec.get(i)==2)
                        {
                            hoder.chooseC3.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseC3.setChecked(true);
                        }
                        if(Part3Activity.listCorrec.get(i)==3)
                        {
                            hoder.chooseD3.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseD3.setChecked(true);
                        }
                    }
                }
                else {
                    // Pick differs from key. The question text turns red and the picked option is
                    // red, struck through and checked; after that the key option gets the correct
                    // colour. If no option was picked (a value outside 0 to 3), nothing is checked
                    // and only the key is marked.
                    if(i==(position+1)*3-3)
                    {
                        hoder.ndcau1.setBackgroundColor(Color.RED);
                        // Exactly one of these four matches when a pick exists; the strike-through
                        // bit is set with OR so other paint flags stay intact.
                        if(Part3Activity.listchoose.get(i)==0)
                        {
                            hoder.chooseA1.setTextColor(Color.RED);
                            hoder.chooseA1.setPaintFlags(hoder.chooseA1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseA1.setChecked(true);
                        }
                        if(Part3Activity.listchoose.get(i)==1)
                        {
                            hoder.chooseB1.setPaintFlags(hoder.chooseB1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseB1.setTextColor(Color.RED);
                            hoder.chooseB1.setChecked(true);
                        }
                        if(Part3Activity.listchoose.get(i)==2)
                        {
                            hoder.chooseC1.setPaintFlags(hoder.chooseC1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseC1.setTextColor(Color.RED);
                            hoder.chooseC1.setChecked(true);
                        }
                        if(Part3Activity.listchoose.get(i)==3)
                        {
                            hoder.chooseD1.setPaintFlags(hoder.chooseD1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseD1.setTextColor(Color.RED);
                            hoder.chooseD1.setChecked(true);
                        }
                        // cau dung
                        if(Part3Activity.listCorrec.get(i)==0)
                        {
                            // Marks the key option; since this branch only runs when pick and key
                            // differ, it never repaints the option just marked red.
                            hoder.chooseA1.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if(Part3Activity.listCorrec.get(i)==1)
                        {
                            hoder.chooseB1.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if(Part3Activity.listCorrec.get(i)==2)
                        {
                            hoder.chooseC1.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if(Part3Activity.listCorrec.get(i)==3)
                        {
                            hoder.chooseD1.setTextColor(COLOR_TEXT_CORRECT);
                        }
                    }
                    // Wrong-answer marking for the second question, same order: red text
                    // background, struck-through pick, then the key.
                    if(i==(position+1)*3-2)
                    {
                        hoder.ndcau2.setBackgroundColor(Color.RED);
                        if(Part3Activity.listchoose.get(i)==0)
                        {
                            hoder.chooseA2.setPaintFlags(hoder.chooseA2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseA2.setTextColor(Color.RED);
                            hoder.chooseA2 .setChecked(true);
                        }
                        if(Part3Activity.listchoose.get(i)==1)
                        {
                            hoder.chooseB2.setPaintFlags(hoder.chooseB2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseB2.setTextColor(Color.RED);
                            hoder.chooseB2 .setChecked(true);
                        }
                        if(Part3Activity.listchoose.get(i)==2)
                        {
                            hoder.chooseC2.setPaintFlags(hoder.chooseC2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseC2.setTextColor(Color.RED);
                            hoder.chooseC2 .setChecked(true);
                        }
                        if(Part3Activity.listchoose.get(i)==3)
                        {
                            hoder.chooseD2.setPaintFlags(hoder.chooseD2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseD2.setTextColor(Color.RED);
                            hoder.chooseD2 .setChecked(true);
                        }
                        // cau dung
                        if(Part3Activity.listCorrec.get(i)==0)
                        {
                            // Key option of the second question in the correct colour.
                            hoder.chooseA2.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if(Part3Activity.listCorrec.get(i)==1)
                        {
                            hoder.chooseB2.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if(Part3Activity.listCorrec.get(i)==2)
                        {
                            hoder.chooseC2.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if(Part3Activity.listCorrec.get(i)==3)
                        {
                            hoder.chooseD2.setTextColor(COLOR_TEXT_CORRECT);
                        }
                    }
                    // Wrong-answer marking for the third question.
                    if(i==(position+1)*3-1)
                    {
                        hoder.ndcau3.setBackgroundColor(Color.RED);
                        if(Part3Activity.listchoose.get(i)==0)
                        {
                            hoder.chooseA3.setPaintFlags(hoder.chooseA3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseA3.setTextColor(Color.RED);
                            hoder.chooseA3.setChecked(true);
                        }
                        if(Part3Activity.listchoose.get(i)==1)
                        {
                            hoder.chooseB3.setPaintFlags(hoder.chooseB3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseB3.setTextColor(Color.RED);
                            hoder.chooseB3.setChecked(true);
                        }
                        if(Part3Activity.listchoose.get(i)==2)
                        {
                            hoder.chooseC3.setPaintFlags(hoder.chooseC3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseC3.setTextColor(Color.RED);
                            hoder.chooseC3.setChecked(true);
                        }
                        if(Part3Activity.listchoose.get(i)==3)
                        {
                            hoder.chooseD3.setPaintFlags(hoder.chooseD3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseD3.setTextColor(Color.RED);
                            hoder.chooseD3.setChecked(true);
                        }
                        // cau dung
                        if(Part3Activity.listCorrec.get(i)==0)
                        {
                            // Key option of the third question in the correct colour.
                            hoder.chooseA3.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if(Part3Activity.listCorrec.get(i)==1)
                        {
                            hoder.chooseB3.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if(Part3Activity.listCorrec.get(i)==2)
                        {
                            hoder.chooseC3.setTextColor(COLOR_TEXT_CORRECT);
                        }
                        if(Part3Activity.listCorrec.get(i)==3)
                        {
                            hoder.chooseD3.setTextColor(COLOR_TEXT_CORRECT);
                        }
                    }
                }
            }
        }
    }
    /**
     * Maps an answer letter to 1 to 4 ("A" gives 1, "D" gives 4) and returns 0 for any other
     * string. The result is 1-based, unlike the 0-to-3 indices stored in listchoose and
     * listCorrec, so subtract one before comparing. A null argument throws NullPointerException,
     * since switch on a String calls hashCode.
     */
    public int GetNumCorect(String s) {
        switch (s) {
            case "A":
                return 1;
            case "B":
                return 2;
            case "C":
                return 3;
            case "D":
                return 4;
        }
        return 0;
    }
    /**
     * One item per model; each item covers three answer slots, so the answer lists need 3 *
     * getItemCount() entries.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Inverse of GetNumCorect: 1 to 4 give "A" to "D", and any other value, including the 0-based
     * 0, gives an empty string.
     */
    public String GetStringCorect(int i) {
        switch (i){
            case 1: return "A";
            case 2: return "B";
            case 3: return "C";
            case 4: return "D";
        }
        return "";
    }
    /**
     * Caches every view of one item at creation so binding never repeats findViewById; the views
     * come in three identical blocks, one for each question of the group.
     */
    public class ItemViewHoder extends RecyclerView.ViewHolder {
        ScrollView scrollView;
        TextView cau;
        TextView debai;
        ImageView anh;

        TextView ndcau1;
        ImageView anh1;
        RadioGroup radioGroup1;
        RadioButton chooseA1;
        RadioButton chooseB1;
        RadioButton chooseC1;
        RadioButton chooseD1;

        TextView ndcau2;
        ImageView anh2;
        RadioGroup radioGroup2;
        RadioButton chooseA2;
        RadioButton chooseB2;
        RadioButton chooseC2;
        RadioButton chooseD2;

        TextView ndcau3;
        ImageView anh3;
        RadioGroup radioGroup3;
        RadioButton chooseA3;
        RadioButton chooseB3;
        RadioButton chooseC3;
        RadioButton chooseD3;

        public ItemViewHoder(@NonNull View itemView) {
            super(itemView);
            // Scroll container of the whole item, reset to the top on each bind.
            scrollView = itemView.findViewById(R.id.scrollp3);
            cau=itemView.findViewById(R.id.text_cau_part3);
            anh=itemView.findViewById(R.id.anhdebai_part3);
            // First question block: text, image, option group and its four options.
            ndcau1=itemView.findViewById(R.id.noidungcau1_part3);
            anh1=itemView.findViewById(R.id.anhcau1_part3);
            radioGroup1=itemView.findViewById(R.id.radioGroupCau1);
            chooseA1=itemView.findViewById(R.id.radioA1);
            chooseB1=itemView.findViewById(R.id.radioB1);
            chooseC1=itemView.findViewById(R.id.radioC1);
            chooseD1=itemView.findViewById(R.id.radioD1);

            // Second question block, same layout roles as the first.
            ndcau2=itemView.findViewById(R.id.noidungcau2_part3);
            anh2=itemView.findViewById(R.id.anhcau2_part3);
            radioGroup2=itemView.findViewById(R.id.radioGroupCau2);
            chooseA2=itemView.findViewById(R.id.radioA2);
            chooseB2=itemView.findViewById(R.id.radioB2);
            chooseC2=itemView.findViewById(R.id.radioC2);
            chooseD2=itemView.findViewById(R.id.radioD2);

            // Third question block, same layout roles as the first.
            ndcau3=itemView.findViewById(R.id.noidungcau3_part3);
            anh3=itemView.findViewById(R.id.anhcau3_part3);
            radioGroup3=itemView.findViewById(R.id.radioGroupCau3);
            chooseA3=itemView.findViewById(R.id.radioA3);
            chooseB3=itemView.findViewById(R.id.radioB3);
            chooseC3=itemView.findViewById(R.id.radioC3);
            chooseD3=itemView.findViewById(R.id.radioD3);
        }
    }
}
