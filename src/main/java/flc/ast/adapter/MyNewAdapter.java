/*
 * Lists StkResBean entries laid out by item_my_new, each with a Glide-loaded thumbnail, the name
 * and a description.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

import yhdm.bzts.tys.R;

public class MyNewAdapter extends StkProviderMultiAdapter<StkResBean> {

    public MyNewAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new MyNewItemProvider());
    }

    public class MyNewItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_new;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            StkResBean item = (StkResBean) o;
            ImageView ivNewImg = holder.getView(R.id.ivNewImg);
            Glide.with(getContext()).load(item.getThumbUrl()).into(ivNewImg);
            holder.setText(R.id.tvNewName, item.getName());
            // With an empty description the row shows the name followed by "...", for example
            // "Title..." for a name of "Title". isEmpty is called on getDesc, so it must not
            // return null.
            holder.setText(R.id.tvNewDes, item.getDesc().isEmpty() ? item.getName() + "..." : item.getDesc());
        }
    }
}
