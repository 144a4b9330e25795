/*
 * Builds the four view references of ActivityRankBinding from an inflated root. The static id
 * table numbers views 1 to 4, and mapBindings collects them into a five-slot array whose slot 0 is
 * the root. The constructor casts and passes each slot up. With nothing to bind, mDirtyFlags is
 * the only state: invalidateAll sets it to 1 and asks for a rebind, executeBindings zeroes it, and
 * hasPendingBindings reports whether it is nonzero.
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

public class ActivityRankBindingImpl extends ActivityRankBinding  {

    /**
     * Keys are layout view ids and values are their slots in the bindings array, and each slot
     * must be unique and below the size given to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.refresh1, 3);
        sViewsWithIds.put(R.id.srRankList, 4);
    }

    public ActivityRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, so container reads slot 2 although
        // ivBack was numbered first. Swapping two indices of different view types throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[2]
            , (LinearLayout) bindings[1]
            , (SmartRefreshLayout) bindings[3]
            , (StkRecycleView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // Runs after the field initializer's all-ones value, leaving the flags at 1 until the
        // scheduled rebind clears them.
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
        // The lock pairs with the one in invalidateAll, so a request made from another thread is
        // not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
