/*
 * Binds a list of ModelPart34 items into a RecyclerView, one page per item, each showing three
 * numbered questions with an optional image and four radio-button options. The answers live
 * outside the adapter in Part4Activity.listchoose, which holds three slots per item at indices
 * position*3 to position*3+2. The option click listeners write those slots and each bind reads
 * them back. Part4Activity.status picks the mode: when false a bind restores the chosen options,
 * and when true it compares listchoose with Part4Activity.listCorrec and paints each question and
 * option as right or wrong. Because holders are recycled, every bind resets the scroll, checks,
 * option colors and strike-through before the mode is applied.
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calvorio.hcmute.toeicexams2020.Model.ModelPart34;
import calvorio.hcmute.toeicexams2020.Part4Activity;
import calvorio.hcmute.toeicexams2020.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class AdapterPart4 extends RecyclerView.Adapter<AdapterPart4.ItemViewHoder> {
    /**
     * One model per page, holding the three question texts, three image paths and twelve option
     * texts that onBindViewHolder reads.
     */
    List<ModelPart34> mList;
    /**
     * Used for the string and color resources and as the context for Glide requests.
     */
    Context mContext;
    /**
     * Starts at 0 and is replaced in the constructor by the color resource. Review mode uses it
     * both as the background of a correctly answered question and as the text color of the correct
     * option.
     */
    int COLOR_TEXT_CORRECT =0;

    public AdapterPart4(List<ModelPart34> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        // Resolved once per adapter, so the color lookup does not repeat on every bind.
        COLOR_TEXT_CORRECT= mContext.getResources().getColor(R.color.color_correct_text);
    }

    /**
     * Caches the view lookups for one page: a header text and image, then for each of the three
     * questions a text, an image, a radio group and its four options.
     */
    public class ItemViewHoder extends RecyclerView.ViewHolder{
        TextView debai,cau,ndcau1,ndcau2,ndcau3;
        ImageView anh,anh1,anh2,anh3;
        RadioGroup radioGroup1,radioGroup2,radioGroup3;
        RadioButton chooseA1,chooseB1,chooseC1,chooseD1,chooseA2,chooseB2,chooseC2,chooseD2,chooseA3,chooseB3,chooseC3,chooseD3;
        ScrollView scrollView;
        public ItemViewHoder(@NonNull View itemView) {
            super(itemView);
            // The ids come from the item_part3 layout inflated in onCreateViewHolder. That layout
            // must define every one of them, or the matching field is left null by findViewById.
            scrollView =itemView.findViewById(R.id.scrollp3);
            cau=itemView.findViewById(R.id.text_cau_part3);
            anh=itemView.findViewById(R.id.anhdebai_part3);
            ndcau1=itemView.findViewById(R.id.noidungcau1_part3);
            anh1=itemView.findViewById(R.id.anhcau1_part3);
            radioGroup1=itemView.findViewById(R.id.radioGroupCau1);
            chooseA1=itemView.findViewById(R.id.radioA1);
            chooseB1=itemView.findViewById(R.id.radioB1);
            chooseC1=itemView.findViewById(R.id.radioC1);
            chooseD1=itemView.findViewById(R.id.radioD1);
            ndcau2=itemView.findViewById(R.id.noidungcau2_part3);
            anh2=itemView.findViewById(R.id.anhcau2_part3);
            radioGroup2=itemView.findViewById(R.id.radioGroupCau2);
            chooseA2=itemView.findViewById(R.id.radioA2);
            chooseB2=itemView.findViewById(R.id.radioB2);
            chooseC2=itemView.findViewById(R.id.radioC2);
            chooseD2=itemView.findViewById(R.id.radioD2);
            ndcau3=itemView.findViewById(R.id.noidungcau3_part3);
            anh3=itemView.findViewById(R.id.anhcau3_part3);
            radioGroup3=itemView.findViewById(R.id.radioGroupCau3);
            chooseA3=itemView.findViewById(R.id.radioA3);
            chooseB3=itemView.findViewById(R.id.radioB3);
            chooseC3=itemView.findViewById(R.id.radioC3);
            chooseD3=itemView.findViewById(R.id.radioD3);
        }
    }

    @NonNull
    @Override
    public AdapterPart4.ItemViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part3,parent,false); //dùng layout của part3 cho nhanh
        return new AdapterPart4.ItemViewHoder(itemView);
    }

    /**
     * Builds the text for one question as the localized question word, a space, the number and a
     * colon-space, followed by content. For number 72 the prefix is the question string plus " 72:
     * ". Only the prefix range is spanned black, so the content keeps the TextView's own color. A
     * null content is appended as the word null by Java string concatenation.
     */
    private SpannableString getTextColor(int number, String content)
    {
        String cau=mContext.getResources().getString(R.string.question)+" "+number+": ";
        String renderText=cau+content;
        SpannableString spannableString=new SpannableString(renderText);
        ForegroundColorSpan colorspan=new ForegroundColorSpan(Color.BLACK);
        spannableString.setSpan(colorspan,0,cau.length(),0);
        return spannableString;
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterPart4.ItemViewHoder hoder, @SuppressLint("RecyclerView") final int position) {
        // Number of the first question on each item, indexed by adapter position. Position 0
        // starts at 71 and each later position adds 3, so position 3 gives 80 and covers 80-82.
        // Positions 10 and 11 hold 0, and the array has 12 entries, so any position past 11 falls
        // outside it.
        int numquestion[] = {71,74,77,80,83,86,89,92,95,98,0,0}; //mảng số thứ tự câu hỏi
        // A recycled holder keeps its ScrollView offset, so each bind scrolls back to the top of
        // the page.
        hoder.scrollView.smoothScrollTo(0,0); // đưa con lăn về đầu tiên mỗi khi chuẩn bị vẽ item mới

        // The position also indexes numquestion and, through posi, the answer lists, so all three
        // must cover it.
        final ModelPart34 modelPart34=mList.get(position);
        // The title shows the range of the three questions. For example, position 1 gives the
        // question string followed by 74-76.
        hoder.cau.setText(mContext.getResources().getString(R.string.question)+" "+numquestion[position]+"-"+(numquestion[position]+2)); //số thứ tự câu
        // The three questions are numbered base, base+1 and base+2, and each number goes into the
        // prefix that getTextColor builds.
        hoder.ndcau1.setText(getTextColor(numquestion[position],modelPart34.getCau1()));
        hoder.ndcau2.setText(getTextColor(numquestion[position]+1,modelPart34.getCau2()));
        hoder.ndcau3.setText(getTextColor(numquestion[position]+2,modelPart34.getCau3()));

        // An empty path clears the image view through Glide instead of loading, so a recycled
        // holder does not keep the previous page's picture. DiskCacheStrategy.ALL caches both the
        // source and the transformed image on disk. The same pattern is used for the second and
        // third images. Each getter must not return null, since isEmpty is called on its result.
        if (!modelPart34.getAnh1().isEmpty()){ Glide.with(mContext).load(modelPart34.getAnh1()).
                diskCacheStrategy(DiskCacheStrategy.ALL).into(hoder.anh1);} else Glide.with(mContext).clear(hoder.anh1); //ảnh câu 1

        if (!modelPart34.getAnh2().isEmpty()){ Glide.with(mContext).load(modelPart34.getAnh2()).
                diskCacheStrategy(DiskCacheStrategy.ALL).into(hoder.anh2);} else Glide.with(mContext).clear(hoder.anh2); //ảnh câu 2

        if (!modelPart34.getAnh3().isEmpty()){ Glide.with(mContext).load(modelPart34.getAnh3()).
                diskCacheStrategy(DiskCacheStrategy.ALL).into(hoder.anh3);} else Glide.with(mContext).clear(hoder.anh3); //ảnh câu 3

        // The option texts are set on every bind because holders are reused across pages.
        hoder.chooseA1.setText(modelPart34.getA1());
        hoder.chooseB1.setText(modelPart34.getB1());
        hoder.chooseC1.setText(modelPart34.getC1());
        hoder.chooseD1.setText(modelPart34.getD1());

        hoder.chooseA2.setText(modelPart34.getA2());
        hoder.chooseB2.setText(modelPart34.getB2());
        hoder.chooseC2.setText(modelPart34.getC2());
        hoder.chooseD2.setText(modelPart34.getD2());

        hoder.chooseA3.setText(modelPart34.getA3());
        hoder.chooseB3.setText(modelPart34.getB3());
        hoder.chooseC3.setText(modelPart34.getC3());
        hoder.chooseD3.setText(modelPart34.getD3());

        // Each option listener recomputes posi=(position+1)*3 and writes its option index (A=0,
        // B=1, C=2, D=3) into its question's slot. The first question uses posi-3, the second
        // posi-2 and the third posi-1. For position 2, posi is 9, so tapping C1 stores 2 at index
        // 6. The listeners keep the bind-time position, so the slots stay right only while the
        // items are rebound whenever the list changes order. listchoose must already hold at least
        // posi entries, or set throws.
        hoder.chooseA1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int posi=(position+1)*3;
                Part4Activity.listchoose.set(posi-3,0);
            }
        });
        hoder.chooseB1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int posi=(position+1)*3;
                Part4Activity.listchoose.set(posi-3,1);
            }
        });
        hoder.chooseC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int posi=(position+1)*3;
                Part4Activity.listchoose.set(posi-3,2);
            }
        });
        hoder.chooseD1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int posi=(position+1)*3;
                Part4Activity.listchoose.set(posi-3,3);
            }
        });


        // The second question's options write to posi-2; for position 0 that is index 1.
        hoder.chooseA2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int posi=(position+1)*3;
                Part4Activity.listchoose.set(posi-2,0);
            }
        });
        hoder.chooseB2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int posi=(position+1)*3;
                Part4Activity.listchoose.set(posi-2,1);
            }
        });
        hoder.chooseC2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int posi=(position+1)*3;
                Part4Activity.listchoose.set(posi-2,2);
            }
        });
        hoder.chooseD2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int posi=(position+1)*3;
                Part4Activity.listchoose.set(posi-2,3);
            }
        });


        // The third question's options write to posi-1, the last of the item's three slots;
        // position 0 uses index 2 and position 1 uses index 5.
        hoder.chooseA3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int posi=(position+1)*3;
                Part4Activity.listchoose.set(posi-1,0);
            }
        });
        hoder.chooseB3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int posi=(position+1)*3;
                Part4Activity.listchoose.set(posi-1,1);
            }
        });
        hoder.chooseC3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int posi=(position+1)*3;
                Part4Activity.listchoose.set(posi-1,2);
            }
        });
        hoder.chooseD3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int posi=(position+1)*3;
                Part4Activity.listchoose.set(posi-1,3);
            }
        });



        // Clears any check left from the page this holder showed before, so the modes below start
        // from nothing checked. Choices are recorded only by click listeners, which fire on taps
        // and not on clearCheck or setChecked, so these programmatic calls leave listchoose
        // unchanged.
        hoder.radioGroup1.clearCheck();
        hoder.radioGroup2.clearCheck();
        hoder.radioGroup3.clearCheck();

        //xoá hết trước rồi mới vẽ lại (vẽ lại ở 2 đoạn tiếp theo )
        hoder.chooseA1.setTextColor(Color.parseColor("#000000"));
        hoder.chooseB1.setTextColor(Color.parseColor("#000000"));
        hoder.chooseC1.setTextColor(Color.parseColor("#000000"));
        hoder.chooseD1.setTextColor(Color.parseColor("#000000"));

        // Removes strike-through with a bitwise AND of the inverted flag, which keeps every other
        // paint flag. Review mode adds the flag back with OR, and only on a wrongly chosen option.
        hoder.chooseA1.setPaintFlags(hoder.chooseA1.getPaintFlags() & ~ Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseA2.setPaintFlags(hoder.chooseA2.getPaintFlags() & ~ Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseA3.setPaintFlags(hoder.chooseA3.getPaintFlags() & ~ Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseB1.setPaintFlags(hoder.chooseB1.getPaintFlags() & ~ Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseB2.setPaintFlags(hoder.chooseB2.getPaintFlags() & ~ Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseB3.setPaintFlags(hoder.chooseB3.getPaintFlags() & ~ Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseC1.setPaintFlags(hoder.chooseC1.getPaintFlags() & ~ Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseC2.setPaintFlags(hoder.chooseC2.getPaintFlags() & ~ Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseC3.setPaintFlags(hoder.chooseC3.getPaintFlags() & ~ Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseD1.setPaintFlags(hoder.chooseD1.getPaintFlags() & ~ Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseD2.setPaintFlags(hoder.chooseD2.getPaintFlags() & ~ Paint.STRIKE_THRU_TEXT_FLAG);
        hoder.chooseD3.setPaintFlags(hoder.chooseD3.getPaintFlags() & ~ Paint.STRIKE_THRU_TEXT_FLAG);

        // The second and third questions' options are reset to black here as well, so all twelve
        // options start uncolored before either mode runs.
        hoder.chooseA2.setTextColor(Color.parseColor("#000000"));
        hoder.chooseB2.setTextColor(Color.parseColor("#000000"));
        hoder.chooseC2.setTextColor(Color.parseColor("#000000"));
        hoder.chooseD2.setTextColor(Color.parseColor("#000000"));
        hoder.chooseA3.setTextColor(Color.parseColor("#000000"));
        hoder.chooseB3.setTextColor(Color.parseColor("#000000"));
        hoder.chooseC3.setTextColor(Color.parseColor("#000000"));
        hoder.chooseD3.setTextColor(Color.parseColor("#000000"));
        // Answering mode puts the check back on whatever each question has stored, so a page
        // scrolled away and back shows the same choices.
        if (Part4Activity.status==false)
        {
            int posi=(position+1)*3;
            // Walks the item's three slots. On each pass exactly one of the i== tests below
            // matches, which picks the buttons of the first, second or third question.
            for (int i=(posi-3);i<posi;i++)
            {
                if (i==posi-3)
                {
                    // A stored value outside 0 to 3 matches no test, which leaves that question
                    // with nothing checked after the clearCheck above.
                    if (Part4Activity.listchoose.get(i)==0)
                        hoder.chooseA1.setChecked(true);
                    if (Part4Activity.listchoose.get(i)==1)
                        hoder.chooseB1.setChecked(true);
                    if (Part4Activity.listchoose.get(i)==2)
                        hoder.chooseC1.setChecked(true);
                    if (Part4Activity.listchoose.get(i)==3)
                        hoder.chooseD1.setChecked(true);
                }
                if (i==posi-2)
                {
                    if (Part4Activity.listchoose.get(i)==0)
                        hoder.chooseA2.setChecked(true);
                    if (Part4Activity.listchoose.get(i)==1)
                        hoder.chooseB2.setChecked(true);
                    if (Part4Activity.listchoose.get(i)==2)
                        hoder.chooseC2.setChecked(true);
                    if (Part4Activity.listchoose.get(i)==3)
                        hoder.chooseD2.setChecked(true);
                }
                if (i==posi-1)
                {
                    if (Part4Activity.listchoose.get(i)==0)
                        hoder.chooseA3.setChecked(true);
                    if (Part4Activity.listchoose.get(i)==1)
                        hoder.chooseB3.setChecked(true);
                    if (Part4Activity.listchoose.get(i)==2)
                        hoder.chooseC3.setChecked(true);
                    if (Part4Activity.listchoose.get(i)==3)
                        hoder.chooseD3.setChecked(true);
                }
            }
        }
        // Review mode: every question is marked right or wrong from listchoose against listCorrec.
        // In this mode the options lose their click listeners, so listchoose stays as graded.
        if (Part4Activity.status == true )
        {
            // Replaces the listeners set earlier in this same bind with null on every child of the
            // three groups. Because every bind attaches them again before this point, a later bind
            // in answering mode makes the options tappable again.
            for (RadioGroup group : new RadioGroup[]{hoder.radioGroup1, hoder.radioGroup2, hoder.radioGroup3})
                for (int k = 0; k < group.getChildCount(); k++) group.getChildAt(k).setOnClickListener(null);
            int posi=(position+1)*3; //3 vị trí lưu đáp án của item này là posi-3, posi-2, posi-1
            // Each slot is graded on its own, so one page can show a mix of right and wrong
            // questions.
            for (int i=(posi-3);i<posi;i++)
            {
                // Both lists use 0 to 3 for A to D, so equal values mean the stored option is the
                // right one.
                if (Part4Activity.listchoose.get(i)== Part4Activity.listCorrec.get(i)) //chon dung
                {
                    if (i==posi-3)
                    {
                        // For a right answer, the question text gets the correct color as its
                        // background, and the matching option is colored and checked with no
                        // strike-through.
                        hoder.ndcau1.setBackgroundColor(COLOR_TEXT_CORRECT);
                        if (Part4Activity.listCorrec.get(i)==0)
                        {
                            hoder.chooseA1.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseA1.setChecked(true);
                        }
                        if (Part4Activity.listCorrec.get(i)==1)
                        {
                            hoder.chooseB1.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseB1.setChecked(true);
                        }
                        if (Part4Activity.listCorrec.get(i)==2)
                        {
                            hoder.chooseC1.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseC1.setChecked(true);
                        }
                        if (Part4Activity.listCorrec.get(i)==3)
                        {
                            hoder.chooseD1.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseD1.setChecked(true);
                        }
                    }
                    if (i==posi-2)
                    {
                        hoder.ndcau2.setBackgroundColor(COLOR_TEXT_CORRECT);
                        if (Part4Activity.listCorrec.get(i)==0)
                        {
                            hoder.chooseA2.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseA2.setChecked(true);
                        }
                        if (Part4Activity.listCorrec.get(i)==1)
                        {
                            hoder.chooseB2.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseB2.setChecked(true);
                        }
                        if (Part4Activity.listCorrec.get(i)==2)
                        {
                            hoder.chooseC2.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseC2.setChecked(true);
                        }
                        if (Part4Activity.listCorrec.get(i)==3)
                        {
                            hoder.chooseD2.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseD2.setChecked(true);
                        }
                    }
                    if (i==posi-1)
                    {
                        hoder.ndcau3.setBackgroundColor(COLOR_TEXT_CORRECT);
                        if (Part4Activity.listCorrec.get(i)==0)
                        {
                            hoder.chooseA3.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseA3.setChecked(true);
                        }
                        if (Part4Activity.listCorrec.get(i)==1)
                        {
                            hoder.chooseB3.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseB3.setChecked(true);
                        }
                        if (Part4Activity.listCorrec.get(i)==2)
                        {
                            hoder.chooseC3.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseC3.setChecked(true);
                        }
                        if (Part4Activity.listCorrec.get(i)==3)
                        {
                            hoder.chooseD3.setTextColor(COLOR_TEXT_CORRECT);
                            hoder.chooseD3.setChecked(true);
                        }
                    }
                }
                else //sai đáp án (có đủ trường hợp )
                {
                    // For a wrong answer, the question background turns red, and the stored option
                    // is struck through, colored red and checked. The correct option is then given
                    // the correct color without being checked. For example, a stored 1 with a
                    // correct 3 marks B red and struck, and D in the correct color.
                    if (i==posi-3)
                    {
                        hoder.ndcau1.setBackgroundColor(Color.RED);
                        if (Part4Activity.listchoose.get(i)==0) //chọn A sai hoặc không chọn, k chọn thì không thể đổi màu chữ câu A
                        {
                            hoder.chooseA1.setTextColor(Color.RED);
                            hoder.chooseA1.setPaintFlags(hoder.chooseA1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //gạch ngang (strike quay lại cũ thì dùng & ~Paint.STRIKE_THRU_TEXT_FLAG
                            hoder.chooseA1.setChecked(true);
                        }
                        if (Part4Activity.listchoose.get(i)==1)
                        {
                            hoder.chooseB1.setPaintFlags(hoder.chooseB1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseB1.setTextColor(Color.RED);
                            hoder.chooseB1.setChecked(true);
                        }
                        if (Part4Activity.listchoose.get(i)==2)
                        {
                            hoder.chooseC1.setPaintFlags(hoder.chooseC1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseC1.setTextColor(Color.RED);
                            hoder.chooseC1.setChecked(true);
                        }
                        if (Part4Activity.listchoose.get(i)==3)
                        {
                            hoder.chooseD1.setPaintFlags(hoder.chooseD1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseD1.setTextColor(Color.RED);
                            hoder.chooseD1.setChecked(true);
                        }

                        //không cần if true, vì chưa chắc chọn đúng cũng đã được tô màu đỏ ở trên
                        if (Part4Activity.listCorrec.get(i)==0)
                            hoder.chooseA1.setTextColor(COLOR_TEXT_CORRECT);
                        if (Part4Activity.listCorrec.get(i)==1)
                            hoder.chooseB1.setTextColor(COLOR_TEXT_CORRECT);
                        if (Part4Activity.listCorrec.get(i)==2)
                            hoder.chooseC1.setTextColor(COLOR_TEXT_CORRECT);
                        if (Part4Activity.listCorrec.get(i)==3)
                            hoder.chooseD1.setTextColor(COLOR_TEXT_CORRECT);
                    }
                    // Same marking for the second question, using slot posi-2 and the second
                    // group's buttons.
                    if (i==posi-2)
                    {
                        hoder.ndcau2.setBackgroundColor(Color.RED);
                        if (Part4Activity.listchoose.get(i)==0)
                        {
                            hoder.chooseA2.setPaintFlags(hoder.chooseA2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseA2.setTextColor(Color.RED);
                            hoder.chooseA2.setChecked(true);
                        }
                        if (Part4Activity.listchoose.get(i)==1)
                        {
                            hoder.chooseB2.setPaintFlags(hoder.chooseB2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseB2.setTextColor(Color.RED);
                            hoder.chooseB2.setChecked(true);
                        }
                        if (Part4Activity.listchoose.get(i)==2)
                        {
                            hoder.chooseC2.setPaintFlags(hoder.chooseC2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseC2.setTextColor(Color.RED);
                            hoder.chooseC2.setChecked(true);
                        }
                        if (Part4Activity.listchoose.get(i)==3)
                        {
                            hoder.chooseD2.setPaintFlags(hoder.chooseD2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseD2.setTextColor(Color.RED);
                            hoder.chooseD2.setChecked(true);
                        }

                        //  không cần if true, vì chưa chắc chọn đúng cũng đã được tô màu đỏ ở trên
                        if (Part4Activity.listCorrec.get(i)==0)
                            hoder.chooseA2.setTextColor(COLOR_TEXT_CORRECT);
                        if (Part4Activity.listCorrec.get(i)==1)
                            hoder.chooseB2.setTextColor(COLOR_TEXT_CORRECT);
                        if (Part4Activity.listCorrec.get(i)==2)
                            hoder.chooseC2.setTextColor(COLOR_TEXT_CORRECT);
                        if (Part4Activity.listCorrec.get(i)==3)
                            hoder.chooseD2.setTextColor(COLOR_TEXT_CORRECT);
                    }
                    // Same marking for the third question, using slot posi-1 and the third group's
                    // buttons.
                    if (i==posi-1)
                    {
                        hoder.ndcau3.setBackgroundColor(Color.RED);
                        if (Part4Activity.listchoose.get(i)==0)
                        {
                            hoder.chooseA3.setPaintFlags(hoder.chooseA3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseA3.setTextColor(Color.RED);
                            hoder.chooseA3.setChecked(true);
                        }
                        if (Part4Activity.listchoose.get(i)==1)
                        {
                            hoder.chooseB3.setPaintFlags(hoder.chooseB3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseB3.setTextColor(Color.RED);
                            hoder.chooseB3.setChecked(true);
                        }
                        if (Part4Activity.listchoose.get(i)==2)
                        {
                            hoder.chooseC3.setPaintFlags(hoder.chooseC3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseC3.setTextColor(Color.RED);
                            hoder.chooseC3.setChecked(true);
                        }
                        if (Part4Activity.listchoose.get(i)==3)
                        {
                            hoder.chooseD3.setPaintFlags(hoder.chooseD3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hoder.chooseD3.setTextColor(Color.RED);
                            hoder.chooseD3.setChecked(true);
                        }

                        //  không cần if true, vì chưa chắc chọn đúng cũng đã được tô màu đỏ ở trên
                        if (Part4Activity.listCorrec.get(i)==0)
                            hoder.chooseA3.setTextColor(COLOR_TEXT_CORRECT);
                        if (Part4Activity.listCorrec.get(i)==1)
                            hoder.chooseB3.setTextColor(COLOR_TEXT_CORRECT);
                        if (Part4Activity.listCorrec.get(i)==2)
                            hoder.chooseC3.setTextColor(COLOR_TEXT_CORRECT);
                        if (Part4Activity.listCorrec.get(i)==3)
                            hoder.chooseD3.setTextColor(COLOR_TEXT_CORRECT);
                    }
                }
            }
        }
    }

    /**
     * Maps an answer letter to a 1-based number: A=1, B=2, C=3, D=4. Any other string, including
     * lowercase or empty, maps to 0. This scale is one above the 0-based values kept in listchoose
     * and listCorrec, where A is 0. A null argument throws NullPointerException, as a switch on a
     * String does.
     */
    public int GetNumCorect(String string)
    {
        switch(string) {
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
     * Returns A to D for 1 to 4, the inverse of GetNumCorect on that range. Every other number
     * gives an empty string, including 0, which listchoose uses for A.
     */
    public String GetStringCorect(int number)
    {
        switch(number) {
            case 1:
                return "A";

            case 2:
                return "B";

            case 3:
                return "C";

            case 4:
                return "D";
        }
        return "";
    }

    @Override
    public int getItemCount() {
        // One page per model. numquestion must have an entry for every position this count allows.
        return mList.size();
    }
}
