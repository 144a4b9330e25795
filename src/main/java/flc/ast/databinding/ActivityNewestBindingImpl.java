/*
 * Concrete binding for the list layout. It finds the root and four id-bearing views, stores them
 * through the parent and runs the rebind cycle with nothing to bind. mDirtyFlags is the only
 * state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

import yhdm.bzts.tys.R;

public class ActivityNewestBindingImpl extends ActivityNewestBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backLayout, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.newestList, 4);
    }

    public ActivityNewestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, then backLayout, container, refreshLayout and newestList at 1
        // to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityNewestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants the list before the refresh layout. So newestList comes from slot 4 and
        // is passed ahead of refreshLayout from slot 3, and each cast must match its slot.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (StkEvent1Container) bindings[2]
            , (StkRecycleView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // Replaces the all-ones starting flag with 1 and schedules the first rebind, which then
        // clears it.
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
