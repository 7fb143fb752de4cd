/*
 * Shows a list of ModelYearExams as tappable cards and turns a tap into navigation to that exam's
 * parts. Each card reads exam_name followed by the item's getMade() value. A tap swaps a new
 * FargmentListPart into fragment_container and passes that value under the argument key "made".
 * The constructor's context supplies the string resource and, once cast, the fragment manager.
 */
package calvorio.hcmute.toeicexams2020.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import calvorio.hcmute.toeicexams2020.Fragment.FargmentListPart;
import calvorio.hcmute.toeicexams2020.Model.ModelYearExams;
import calvorio.hcmute.toeicexams2020.R;

import java.util.List;

public class AdapterListExams extends RecyclerView.Adapter<AdapterListExams.ItemViewHolder>{
    private List<ModelYearExams> list;
    private FragmentActivity myContext;

    private Context mcontext;

    /**
     * The list is kept by reference, so each bind and getItemCount read whatever it holds at that
     * moment.
     */
    public AdapterListExams(List<ModelYearExams> list, Context mcontext) {
        this.list = list;
        this.mcontext = mcontext;
    }
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup group, int i)
    {
        View view= LayoutInflater.from(group.getContext())
                .inflate(R.layout.item_list_exams,group,false);
        return new ItemViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position)
    {
        // Example: if exam_name resolves to "Exam" and getMade() returns 3, the card reads "Exam
        // 3".
        holder.examName.setText(mcontext.getResources().getString(R.string.exam_name) +" "+ list.get(position).getMade());

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast throws ClassCastException unless the adapter was built with a
                // FragmentActivity as its context.
                myContext = (FragmentActivity) mcontext;
                FargmentListPart frag = new FargmentListPart();
                Bundle bundle = new Bundle();
                bundle.putInt("made", list.get(position).getMade());
                frag.setArguments(bundle);
                // replace removes the fragment currently in fragment_container. addToBackStack
                // lets Back bring that fragment back.
                myContext.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, frag,"fragListPart").
                        addToBackStack("ListPart").commit();
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return list.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{

        TextView examName;
        CardView cardView;
        public ItemViewHolder(View itemView){
            super(itemView);
            // Both views come from item_list_exams, so these ids must exist in that layout or the
            // fields stay null.
            examName = (TextView)itemView.findViewById(R.id.text_item_list_test_ex);
            cardView = (CardView)itemView.findViewById(R.id.card_toiec_test_ex);
        }
    }

}
