/*
 * Lists StkResBean entries as rows with a thumbnail loaded by Glide from getThumbUrl, the name,
 * and a description line.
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

public class MyDecodeAdapter extends StkProviderMultiAdapter<StkResBean> {

    public MyDecodeAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new MyDecodeItemProvider());
    }

    public class MyDecodeItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_decode;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            StkResBean item = (StkResBean) o;
            ImageView ivDecodeImg = holder.getView(R.id.ivDecodeImg);
            Glide.with(getContext()).load(item.getThumbUrl()).into(ivDecodeImg);
            holder.setText(R.id.tvDecodeName, item.getName());
            // An empty description falls back to the name with "..." appended, so an item named
            // "A" shows "A...". getDesc must not return null here, because isEmpty is called on
            // it.
            holder.setText(R.id.tvDecodeDes, item.getDesc().isEmpty() ? item.getName() + "..." : item.getDesc());
        }
    }
}
