package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** Stand-in for the maker's single-span row provider; no data item takes its type. */
public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {
    private final int height;

    public StkSingleSpanProvider() {
        this(0);
    }

    public StkSingleSpanProvider(int height) {
        this.height = height;
    }

    @Override
    public int getItemViewType() {
        return -height - 1;
    }

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, T item) {
    }
}
