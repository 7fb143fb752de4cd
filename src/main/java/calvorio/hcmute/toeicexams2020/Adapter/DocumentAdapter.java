/*
 * Shows document cards, each with an image loaded by Glide, a title and a content text. Tapping a
 * card opens the document's link with an ACTION_VIEW intent. The list and the context come from
 * the constructor, and the context is used to load images, start the activity and show the error
 * toast.
 */
package calvorio.hcmute.toeicexams2020.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import calvorio.hcmute.toeicexams2020.Model.DocumentModel;
import calvorio.hcmute.toeicexams2020.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.ItemViewHolder> {
    private List<DocumentModel> list;
    private Context mcontext;
    public DocumentAdapter(List<DocumentModel> list, Context mcontext) {
        this.list = list;
        this.mcontext = mcontext;
    }

    @Override
    public DocumentAdapter.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_document, viewGroup, false);
        return new DocumentAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentAdapter.ItemViewHolder holder, int position) {
        final DocumentModel itemBook = list.get(position);
        // DiskCacheStrategy.ALL makes Glide keep both the downloaded image and the resized image
        // on disk, so rebinding a row does not need to fetch it again.
        Glide.with(mcontext).load(itemBook.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.docImage);
        holder.docTitle.setText(itemBook.getTitle());
        holder.docContent.setText(itemBook.getContent());
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from parsing the link or starting the activity, for example when
                // no app can handle the URI, is caught, and its text is shown in a short toast.
                try{
                    Uri uri = Uri.parse(itemBook.getLink());
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    mcontext.startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(mcontext, "" + e, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The number of cards equals the list size, and the adapter reads the list reference it
        // was given.
        return list.size();
    }
    /**
     * Holds the card, title, content and image views, found once in each row inflated from
     * item_document.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView docTitle;
        TextView docContent;
        ImageView docImage;
        public ItemViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.document_card);
            docTitle = itemView.findViewById(R.id.document_title);
            docContent = itemView.findViewById(R.id.document_content);
            docImage = itemView.findViewById(R.id.document_img);

        }

    }
}
