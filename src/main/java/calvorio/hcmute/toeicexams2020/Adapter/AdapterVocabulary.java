/*
 * Lists vocabulary words with their meanings, a button that speaks the word through ReadingText,
 * and a star that marks the word in the database. Two lists are kept: mList holds every word, and
 * the static mListFilter holds the rows that are shown. The filter replaces mListFilter, and the
 * star handler writes to both lists, so a starred word stays marked when the filter changes.
 * Because mListFilter is static, the last adapter constructed and the last filter result decide
 * what getListFilter returns.
 */
package calvorio.hcmute.toeicexams2020.Adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import calvorio.hcmute.toeicexams2020.Database.Database;
import calvorio.hcmute.toeicexams2020.Model.ModelChatVocabulary;
import calvorio.hcmute.toeicexams2020.R;
import calvorio.hcmute.toeicexams2020.Utils.BaseApplication;
import calvorio.hcmute.toeicexams2020.Utils.ReadingText;

import java.util.ArrayList;
import java.util.List;

public class AdapterVocabulary extends RecyclerView.Adapter<AdapterVocabulary.ItemViewHoder> implements Filterable {

    List<ModelChatVocabulary> mList;
    Context mContext;
    /**
     * Taken from BaseApplication when the adapter is created, and used to store star changes under
     * each word's getMatu key.
     */
    Database db = BaseApplication.getDataBase();
    static List<ModelChatVocabulary> mListFilter;
    public AdapterVocabulary(List<ModelChatVocabulary> mList, Context mContext, ContactsAdapterListener listener) {
        // Sets the text-to-speech reference shared through ReadingText to null each time an
        // adapter is made.
        ReadingText.tts = null;
        this.mList = mList;
        this.mContext = mContext;
        this.listener = listener;
        // Starts by showing the full list; both fields refer to the same list object until a
        // non-empty filter runs.
        mListFilter = mList;
    }

    /**
     * Returns the list currently shown, whether full or filtered, to code outside the adapter.
     */
    public static List<ModelChatVocabulary> getListFilter() {
        return mListFilter;
    }

    @NonNull
    @Override
    public ItemViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vocabulary, parent, false );
        return new ItemViewHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHoder holder, final int position) {
        // Rows are read from the shown list, so position here is a position in the filtered list.
        final ModelChatVocabulary m = mListFilter.get(position);
        holder.txtTu.setText(m.getTu());
        holder.txtNghia.setText(m.getNghia());
        // Any non-zero star counts as starred, and MULTIPLY tints the star icon with the enabled
        // or the disabled colour.
        if(m.getStar() != 0){
            holder.star.setColorFilter(ContextCompat.getColor(mContext,R.color.color_tint_enable), PorterDuff.Mode.MULTIPLY);
        }else{
            holder.star.setColorFilter(ContextCompat.getColor(mContext,R.color.color_tint_disable), PorterDuff.Mode.MULTIPLY);
        }
        // Speaks the word text, not its meaning.
        holder.btnSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadingText.readingText(mContext,m.getTu());
            }
        });
        holder.star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The star is read at click time. The change is stored in the database under the
                // word's key, the model is updated, and then the row is rebound so the tint
                // follows the new value. The row is found at the holder's current position, which
                // moves when a row above it is removed.
                int position = holder.getBindingAdapterPosition();
                if (m.getStar() == 0){
                    holder.star.setColorFilter(ContextCompat.getColor(mContext,R.color.color_tint_enable), PorterDuff.Mode.MULTIPLY);
                    db.onVocabulary(m.getMatu());
                    // setStar changes the model in place, and indexOf in mList then finds the
                    // entry equal to it, which is how the full list gets the same change.
                    ModelChatVocabulary temp = mListFilter.get(position);
                    temp.setStar(1);
                    mListFilter.set(position,temp);
                    // position refers to the filtered list, which may differ from mList
                    int index = mList.indexOf(temp);
                    if (index != -1) mList.set(index,temp);
                    notifyItemChanged(position);
                }else{
                    holder.star.setImageResource(R.drawable.ic_note_star_24);
                    db.offVocabulary(m.getMatu());
                    ModelChatVocabulary temp = mListFilter.get(position);
                    temp.setStar(0);
                    mListFilter.set(position,temp);
                    int index = mList.indexOf(temp);
                    if (index != -1) mList.set(index,temp);
                    notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts only the shown rows, so after a filter the count shrinks to the number of
        // matches.
        return mListFilter.size();
    }

    public class ItemViewHoder extends RecyclerView.ViewHolder{
        TextView txtTu,txtNghia;
        ImageButton btnSpeak, star;
        public ItemViewHoder(@NonNull View itemView) {
            super(itemView);
            txtTu = itemView.findViewById(R.id.vocabulary_tu);
            txtNghia = itemView.findViewById(R.id.vocabulary_nghia);
            btnSpeak = itemView.findViewById(R.id.speak);
            star = itemView.findViewById(R.id.star);
        }
    }

    /**
     * Filters the words by term or meaning
     */
    @Override
    public Filter getFilter() {
        // Each call returns a new Filter that searches mList. For the query "ap", the word "Apple"
        // matches through the lowercased comparison, while a meaning matches only if it contains
        // "ap" exactly as typed.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // An empty query shows the full list again, as the same object as mList. The
                // shown list is only replaced in publishResults, on the main thread.
                List<ModelChatVocabulary> found;
                if (charString.isEmpty()) {

                    found = mList;
                } else {
                    List<ModelChatVocabulary> filteredList = new ArrayList<>();
                    for (ModelChatVocabulary c : mList) {
                        // match the word case-insensitively or the meaning as typed
                        if (c.getTu().toLowerCase().contains(charString.toLowerCase()) || c.getNghia().contains(charSequence)) {
                            filteredList.add(c);
                        }
                    }

                    found = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = found;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown list and rebinds every row, because both the row count and
                // the positions may change.
                mListFilter = (ArrayList<ModelChatVocabulary>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    private ContactsAdapterListener listener;

    /**
     * Declares a callback that receives the selected word; the adapter stores the listener passed
     * to its constructor in the listener field.
     */
    public interface ContactsAdapterListener {
        void onContactSelected(ModelChatVocabulary contact);
    }


}
