/*
 * Draws a palette of ColorBean entries. Each swatch is filled from its colorBJ hex string, and the
 * selected one shows a check image. Two values of colorBJ get drawables instead of a fill: the
 * empty string and "#FFFFFF".
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ColorBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import yhdm.bzts.tys.R;

public class MyColorAdapter extends StkProviderMultiAdapter<ColorBean> {

    public MyColorAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new MyColorItemProvider());
    }

    public class MyColorItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_color;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            ColorBean item = (ColorBean) o;

            // Both check settings are reset first because rows are reused; the selected branch
            // below then turns them back on.
            holder.setVisible(R.id.ivColorSel, false);
            holder.setImageResource(R.id.ivColorSel, R.drawable.icon_g1);
            // colorBJ must not be null, since equals is called on it. Any other value reaches
            // Color.parseColor, which throws IllegalArgumentException for text it cannot parse.
            if (item.colorBJ.equals("")) {
                holder.setBackgroundResource(R.id.tvColorB, R.drawable.icon_zdy);
            } else if (!item.colorBJ.equals("#FFFFFF")) {
                holder.setBackgroundColor(R.id.tvColorB, Color.parseColor(item.colorBJ));
            } else {
                holder.setBackgroundResource(R.id.tvColorB, R.drawable.jx_b2);
            }

            if (item.selected) {
                holder.setVisible(R.id.ivColorSel, true);
                // A white swatch gets a different check image than other colors.
                if (item.colorBJ.equals("#FFFFFF")) holder.setImageResource(R.id.ivColorSel, R.drawable.icon_g);
            }
        }
    }
}
