/*
 * Lists LineItem entries, each row using the item's drawable id as its background. Each row also
 * shows two flags: whether the item is in use, through the text label, and whether it is
 * collected, through the icon.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.LineItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import yhdm.bzts.tys.R;

public class MyLineAdapter extends StkProviderMultiAdapter<LineItem> {

    public MyLineAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new MyLineItemProvider());
    }

    public class MyLineItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_line;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            LineItem item = (LineItem) o;
            holder.setBackgroundResource(R.id.tvLineImg, item.imgResId);
            // The default label and the scmb1 icon are set on every bind, so a reused row drops
            // the in-use or collected look of the item it showed before. The two checks below then
            // override them.
            holder.setText(R.id.tvLineUse, "\u4F7F\u7528");
            holder.setImageResource(R.id.ivLineColl, R.drawable.scmb1);
            if (item.isUse) holder.setText(R.id.tvLineUse, "\u5DF2\u4F7F\u7528");
            if (item.isColl) holder.setImageResource(R.id.ivLineColl, R.drawable.schba);
        }
    }
}
