/*
 * Fills a RecyclerView with a fixed set of three "what's new" cards. Each card has a background,
 * an image and a paragraph of text. The color table drives the card count and supplies each card's
 * background and image. The paragraphs come from mlist, which the holder constructor fills, so
 * every card's text and resources are matched by adapter position.
 */
package calvorio.hcmute.toeicexams2020.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calvorio.hcmute.toeicexams2020.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterNewVersion extends RecyclerView.Adapter<AdapterNewVersion.MyHolder> {
    List<String> mlist = new ArrayList<>();

    /**
     * Each row holds {background resource, image resource} for the card at the same position. Its
     * length is the item count, so a new row needs a matching text in mlist.
     */
    int color [][] = {
            {android.R.color.white, R.drawable.photodeleteandeditvocal},
            {android.R.color.white, R.drawable.updategame},
            {android.R.color.white, R.drawable.upcomming},};
    Context mContext;

    public AdapterNewVersion(Context mContext) {
        this.mContext = mContext;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView txtinfo;
        ImageButton imgBack;
        ImageView img;

        public MyHolder(View itemView) {
            super(itemView);

            // item_infor, txt_infor and img_info must exist in item_newversion, the layout
            // inflated in onCreateViewHolder.
            layout = itemView.findViewById(R.id.item_infor);
            txtinfo = itemView.findViewById(R.id.txt_infor);
            img = itemView.findViewById(R.id.img_info);
            // The texts are added in the holder constructor. A holder is always created before it
            // is bound, so indices 0 to 2 exist by the first onBindViewHolder, lined up with the
            // three rows of color.
            mlist.add("- Cải tiến phần quản lý từ vựng. Người dùng có thể thực hiện các chức năng như:" + "\n" +
                    "       + Tìm kiếm: Theo từ hoặc nghĩa" + "\n" +
                    "       + Xóa: Lướt sang phải" + "\n" +
                    "       + Sửa: Lướt sang trái");
            mlist.add("- Ứng dụng đã có thể chọn số lượng từ vựng trước khi luyện tập đúng như góp ý của nhiều bạn gửi về cho mình!\n" +
                    "- Ngoài ra bổ xung tính năng nghe từ vựng ở game giải cứu thỏ con nhằm giúp người học dễ dàng phân tích từ vựng");
            mlist.add("- Sắp tới ứng dụng sẽ sớm cập nhật đề ETS 2021 cũng như thêm nhiều tính năng hữu ích khác có thể giúp người dùng hiệu quả hơn trong việc học.\n" +
                    "- Mọi ý kiến đóng góp cũng như vứng mắc bạn hãy phản hồi trong phần liên hệ để góp phần cải thiện ứng dụng nhé");
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newversion,parent,false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Column 0 of the row for this position is used as the card background.
        holder.layout.setBackgroundResource(color[position][0]);
        // The text index matches the row index, so the paragraph at position 0 goes with the first
        // image.
        holder.txtinfo.setText(mlist.get(position));
        holder.img.setImageResource(color[position][1]);
    }

    @Override
    public int getItemCount() {
        // The count comes from color, not mlist, so only as many cards appear as there are rows in
        // the table.
        return color.length;
    }
}
