/*
 * Shows a list of color choices for an avatar, one row per AvatarColorBean, and marks the row at
 * selectedPosition. Each row draws the bean's image resource, or a plain fill of its color value
 * when that id is 0. The owner sets selectedPosition, and it is read only when a row is bound, so
 * rows must be refreshed for the mark to move.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.cartoonavatarmaker.lib.core.AvatarColorBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import yhdm.bzts.tys.R;

public class CarColorAdapter extends StkProviderMultiAdapter<AvatarColorBean> {

    /**
     * -1 matches no adapter position, so no row is marked until a caller sets this.
     */
    public int selectedPosition = -1;

    public CarColorAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(80));
        addItemProvider(new CarColorItemProvider());
    }

    public class CarColorItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_car_color;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            AvatarColorBean avatarColorBean = (AvatarColorBean) o;
            int position = baseViewHolder.getAdapterPosition();
            // Both branches set visibility because row views are reused and would otherwise keep
            // the mark of the row they showed before.
            if (selectedPosition == position) {
                baseViewHolder.getView(R.id.tvCarColorItemSel).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.tvCarColorItemSel).setVisibility(View.GONE);
            }
            ImageView imageView = baseViewHolder.getView(R.id.ivCarColorItemImg);
            int imgId = avatarColorBean.imgId;
            if (imgId != 0) {
                imageView.setImageResource(imgId);
                imageView.setBackgroundColor(Color.TRANSPARENT);
            } else {
                // Clearing the image keeps a reused row from showing the previous bean's picture
                // over the color fill.
                imageView.setImageResource(0);
                imageView.setBackgroundColor(avatarColorBean.color);
            }
        }
    }
}
