/*
 * Lists TempHeadItem entries; each row loads the image URI of the item's template with Glide and
 * shows a fixed label.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import template.TempHeadItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import yhdm.bzts.tys.R;

public class TempHeadAdapter extends StkProviderMultiAdapter<TempHeadItem> {

    public TempHeadAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new TempHeadItemProvider());
    }

    public class TempHeadItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_temp_head;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            TempHeadItem item = (TempHeadItem) o;
            // item.template must be non-null, as its getImgUri is called directly.
            ImageView tvTempImg = holder.getView(R.id.tvTempImg);
            Glide.with(getContext()).load(item.template.getImgUri()).into(tvTempImg);
            // The label is the same for every row and does not depend on the item.
            holder.setText(R.id.tvTempUse, "\u4F7F\u7528");
        }
    }
}
