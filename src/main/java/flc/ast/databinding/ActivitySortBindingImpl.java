/*
 * Supplies ActivitySortBinding's four views from an inflated root whose top view is a
 * LinearLayout. The id table numbers the views 1 to 4, mapBindings fills a five-slot array with
 * the root in slot 0, and the constructor casts the slots into the parent's parameter order. No
 * expressions exist, so mDirtyFlags only marks a pending rebind: invalidateAll raises it,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import stark.common.basic.view.container.StkEvent1Container;

import yhdm.bzts.tys.R;

public class ActivitySortBindingImpl extends ActivitySortBinding  {

    /**
     * The slot count plus one, here 4 + 1 = 5, must match the size passed to mapBindings, or an
     * index would fall outside the array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.SortTab, 3);
        sViewsWithIds.put(R.id.SortContent, 4);
    }

    public ActivitySortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivitySortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // SortContent comes first in the parent's parameters but takes the highest slot, 4, while
        // ivBack takes slot 1. The casts must track the table, not the argument order.
        super(bindingComponent, root, 0
            , (ViewPager) bindings[4]
            , (TabLayout) bindings[3]
            , (StkEvent1Container) bindings[2]
            , (LinearLayout) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // Replaces the all-ones value left by the field initializer with 1 and queues the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
