/*
 * Shows saved drawings by loading each DrawRecord's image file into a row. When editable is true,
 * every row switches to an edit look.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vilyever.drawingview.db.DrawRecord;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import yhdm.bzts.tys.R;

public class MyDrawAdapter extends StkProviderMultiAdapter<DrawRecord> {

    public MyDrawAdapter() {
        super(2);
        addItemProvider(new MyDrawItemProvider());
    }

    /**
     * Read only while a row is bound, so after changing it the caller must refresh the list for
     * visible rows to follow.
     */
    public boolean editable = false;

    public class MyDrawItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_draw;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            DrawRecord item = (DrawRecord) o;
            ImageView ivPaintImg = holder.getView(R.id.ivPaintImg);
            // Both Glide caches are skipped, so a drawing file rewritten at the same path is read
            // again instead of shown from an earlier cached copy.
            Glide.with(context).load(item.getImgFilePath()).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(ivPaintImg);
            // Defaults are restored before the editable check because rows are reused. In edit
            // mode the image is disabled and ivPaintBot is shown.
            ivPaintImg.setEnabled(true);
            holder.setGone(R.id.ivPaintBot, true);
            if (editable) {
                ivPaintImg.setEnabled(false);
                holder.setVisible(R.id.ivPaintBot, true);
            }
        }
    }
}
