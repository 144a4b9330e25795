/*
 * Lists avatar part choices of one AvatarPartType, one row per AvatarPartBean, with a mark on the
 * row at selectedPosition. The picture has three sources. Without an image URI it uses the bean's
 * drawable id. For the body type it uses a drawable looked up by name. Otherwise Glide loads the
 * URI itself. As in the color list, selectedPosition is read only while binding, so rows need a
 * refresh after it changes.
 */
package flc.ast.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.cartoonavatarmaker.lib.core.AvatarPartBean;
import com.stark.cartoonavatarmaker.lib.core.AvatarPartType;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import yhdm.bzts.tys.R;

public class CarPartAdapter extends StkProviderMultiAdapter<AvatarPartBean> {

    public int selectedPosition = -1;
    /**
     * Set by the constructor; it decides how rows that have an image URI are loaded.
     */
    public AvatarPartType partType;

    public CarPartAdapter(AvatarPartType avatarPartType) {
        this.partType = avatarPartType;
        addItemProvider(new StkSingleSpanProvider<>(80));
        addItemProvider(new CarPartItemProvider());
    }

    public class CarPartItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_car_part;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            AvatarPartBean avatarPartBean = (AvatarPartBean) o;
            int position = baseViewHolder.getAdapterPosition();
            if (selectedPosition == position) {
                baseViewHolder.getView(R.id.tvCarPartItemSel).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.tvCarPartItemSel).setVisibility(View.GONE);
            }
            ImageView imageView = baseViewHolder.getView(R.id.ivCarPartItemImg);
            if (TextUtils.isEmpty(avatarPartBean.getImgUri())) {
                // Cancels a load still pending for the part this row showed before.
                Glide.with(imageView).clear(imageView);
                imageView.setImageResource(avatarPartBean.getImgId());
            } else {
                RequestBuilder<Drawable> drawableRequestBuilder;
                // For body parts the URI itself is not loaded. Instead the bean's image name
                // without extension is resolved as a drawable in this app's package, and
                // getIdentifier returns 0 when no such drawable exists.
                if (partType == AvatarPartType.body) {
                    Resources r = getContext().getResources();
                    int resId = r.getIdentifier(avatarPartBean.getImgNameWithNoExtension(), "drawable", getContext().getPackageName());
                    drawableRequestBuilder = Glide.with(imageView).load(resId);
                } else {
                    drawableRequestBuilder = Glide.with(imageView).load(Uri.parse(avatarPartBean.getImgUri()));
                }
                // Glide replaces any earlier request on the same view, so a reused row does not
                // end up with the prior part's image.
                drawableRequestBuilder.into(imageView);
            }
        }
    }
}
