/*
 * Lists MyHeadBean entries; each row shows the image from getHeadImg, loaded with Glide, and the
 * bean's nickname.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyHeadBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import yhdm.bzts.tys.R;

public class MyHeadAdapter extends StkProviderMultiAdapter<MyHeadBean> {

    public MyHeadAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new MyHeadItemProvider());
    }

    public class MyHeadItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_head;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            MyHeadBean item = (MyHeadBean) o;
            ImageView tvHeadImg = holder.getView(R.id.tvHeadImg);
            // Glide is given whatever getHeadImg returns, and the request is tied to the adapter's
            // context.
            Glide.with(getContext()).load(item.getHeadImg()).into(tvHeadImg);
            // The nickname goes into the view with id tvHeadTime; this row sets no time value.
            holder.setText(R.id.tvHeadTime, item.nickname);
        }
    }
}
