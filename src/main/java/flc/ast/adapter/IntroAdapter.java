/*
 * Shows a list of images given as strings, one per row, loading each into the row's image view
 * with Glide. Rows have no text or selection state.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import yhdm.bzts.tys.R;

public class IntroAdapter extends StkProviderMultiAdapter<String> {

    public IntroAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new IntroItemProvider());
    }

    public class IntroItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_intro;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            String item = (String) o;
            ImageView ivIntroImg = holder.getView(R.id.ivIntroImg);
            // The string goes to Glide as is, so it may be anything Glide's String model accepts,
            // such as a URL or file path. The request is tied to the adapter's context rather than
            // to the view.
            Glide.with(getContext()).load(item).into(ivIntroImg);
        }
    }
}
