/*
 * Shows StkResBean entries as image-only rows, each loading the thumbnail URL with Glide into
 * ivMyPaper; name and description are not shown.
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

public class MyPaperAdapter extends StkProviderMultiAdapter<StkResBean> {

    public MyPaperAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new MyPaperItemProvider());
    }

    public class MyPaperItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_paper;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            StkResBean item = (StkResBean) o;
            ImageView ivMyPaper = holder.getView(R.id.ivMyPaper);
            // The request is tied to the adapter's context. Glide's into replaces any earlier load
            // on the reused view, so a late earlier load does not land on this row.
            Glide.with(getContext()).load(item.getThumbUrl()).into(ivMyPaper);
        }
    }
}
