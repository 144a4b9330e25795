/*
 * Shows StkResBean entries as a ranked list, each row with a thumbnail, name, description, view
 * count and rank number. The count is not read from the bean but derived from its id by
 * getHotToday, so an item keeps the same count across binds. The rank is the row's adapter
 * position plus one, and the first three rows get their own number colors.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBean;

import yhdm.bzts.tys.R;

public class MyRankAdapter extends StkProviderMultiAdapter<StkResBean> {

    public MyRankAdapter() {
        addItemProvider(new MyRankItemProvider());
    }

    public class MyRankItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_rank;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            StkResBean item = (StkResBean) o;
            ImageView ivRankImg = holder.getView(R.id.ivRankImg);
            Glide.with(getContext()).load(item.getThumbUrl()).into(ivRankImg);
            holder.setText(R.id.tvRankName, item.getName());
            holder.setText(R.id.tvRankDes, item.getDesc().isEmpty() ? item.getName() + "..." : item.getDesc());
            int views = getHotToday(item.getId());
            // Counts of 1000 or more are shown in units of ten thousand, with one truncated
            // decimal taken from the thousands digit: 7581 gives "0.7" and 54321 gives "5.4".
            // Smaller counts, such as 999, are printed whole.
            if (views >= 1000) {
                int tenThousands = views / 10000;
                int thousands = (views / 1000) % 10;
                holder.setText(R.id.tvRankScore, tenThousands + "." + thousands + "万人看过");
            } else {
                holder.setText(R.id.tvRankScore, views + "人看过");
            }
            holder.setText(R.id.tvRankNum, (holder.getAdapterPosition() + 1) + "");
            // The default color is set first because rows are reused; positions 0 to 2 then
            // override it.
            holder.setTextColor(R.id.tvRankNum, Color.parseColor("#181818"));
            switch (holder.getAdapterPosition()) {
                case 0:
                    holder.setTextColor(R.id.tvRankNum, Color.parseColor("#FF6D24"));
                    break;
                case 1:
                    holder.setTextColor(R.id.tvRankNum, Color.parseColor("#91C3D9"));
                    break;
                case 2:
                    holder.setTextColor(R.id.tvRankNum, Color.parseColor("#E4B39A"));
                    break;
            }
        }

        // Pseudo view count derived from the resource id
        private int getHotToday(int id) {
            final int max = 99_999;
            final int mul = 5379;
            // For id 1 this gives 5379, shown as "0.5". For id 20 it gives 107580 % 99999 = 7581.
            // The same id always gives the same count, below 99999; the product is taken in long.
            return (int) ((long) id * mul % max);
        }
    }
}
