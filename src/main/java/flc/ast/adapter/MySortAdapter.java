/*
 * Lists movie entries carried as StkResBeanExtraData with MyStkResMovieExtra, showing thumbnail,
 * name and description. The row does not read the extra data.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.utils.MyStkResMovieExtra;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResBeanExtraData;

import yhdm.bzts.tys.R;

public class MySortAdapter extends StkProviderMultiAdapter<StkResBeanExtraData<MyStkResMovieExtra>> {

    public MySortAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new MySortItemProvider());
    }

    public class MySortItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_sort;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            // Held as StkResBean, which StkResBeanExtraData extends, since only the base fields
            // are needed.
            StkResBean item = (StkResBeanExtraData) o;
            ImageView ivSortImg = holder.getView(R.id.ivSortImg);
            Glide.with(getContext()).load(item.getThumbUrl()).into(ivSortImg);
            holder.setText(R.id.tvSortName, item.getName());
            // Unlike the other lists, an empty description shows a fixed placeholder text rather
            // than the name. getDesc must not return null.
            holder.setText(R.id.tvSortDes, item.getDesc().isEmpty() ? "\u6682\u65E0\u7B80\u4ECB" : item.getDesc());
        }
    }
}
