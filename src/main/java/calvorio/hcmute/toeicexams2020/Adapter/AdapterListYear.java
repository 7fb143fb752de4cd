/*
 * Shows a list of ModelYear entries as cards, each labelled with year_name followed by the entry's
 * getManam() value. Tapping a card opens FargmentListExams in fragment_container and hands it that
 * value under the key "manam". That fragment can then pick which exams to list. The context passed
 * in supplies the label string and the fragment manager.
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

import calvorio.hcmute.toeicexams2020.Fragment.FargmentListExams;
import calvorio.hcmute.toeicexams2020.Model.ModelYear;
import calvorio.hcmute.toeicexams2020.R;

import java.util.List;

public class AdapterListYear extends RecyclerView.Adapter<AdapterListYear.ItemViewHolder>{

    private List<ModelYear> list;
    private FragmentActivity myContext;

    private Context mcontext;

    /**
     * The context must be a FragmentActivity, because the click handler casts it to reach the
     * support fragment manager.
     */
    public AdapterListYear(List<ModelYear> list, Context mcontext) {
        this.list = list;
        this.mcontext = mcontext;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_year,parent,false);
        return new ItemViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // Example: with year_name as "Year" and getManam() returning 2020, the label is "Year
        // 2020".
        holder.year.setText(mcontext.getResources().getString(R.string.year_name) +" "+ list.get(position).getManam());
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A context that is not a FragmentActivity makes this cast throw
                // ClassCastException on the first tap.
                myContext = (FragmentActivity) mcontext;
                FargmentListExams frag = new FargmentListExams();
                Bundle bundle = new Bundle();
                // The value travels as an int argument, so the receiving fragment has to read it
                // with the key "manam".
                bundle.putInt("manam", list.get(position).getManam());
                frag.setArguments(bundle);
                // The transaction is put on the back stack, so Back returns to this year list
                // instead of leaving the screen.
                myContext.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, frag,"fragListPart").
                        addToBackStack("ListPart").commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{
        TextView year;
        CardView cardView;
        public ItemViewHolder(View itemView){
            super(itemView);
            // These ids belong to item_list_year, the layout inflated in onCreateViewHolder.
            year = (TextView)itemView.findViewById(R.id.text_item_list_test);
            cardView = (CardView)itemView.findViewById(R.id.card_toiec_test);
        }
    }
}
