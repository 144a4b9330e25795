/*
 * Binds the head-page fragment layout to typed view fields. A static id-to-slot table tells
 * mapBindings where to put each tagged view, and the private constructor casts those slots into
 * the superclass fields. The layout declares no variables or observable fields, so binding reduces
 * to a dirty-flag cycle: invalidateAll sets mDirtyFlags and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import yhdm.bzts.tys.R;

public class FragmentHeadBindingImpl extends FragmentHeadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array that mapBindings returns. Slot 0 is the root, so the seven
        // ids here fill slots 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container11, 1);
        sViewsWithIds.put(R.id.ivHeadMake, 2);
        sViewsWithIds.put(R.id.container12, 3);
        sViewsWithIds.put(R.id.srTempList, 4);
        sViewsWithIds.put(R.id.container13, 5);
        sViewsWithIds.put(R.id.srMakeList, 6);
        sViewsWithIds.put(R.id.ivNotData, 7);
    }

    public FragmentHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the slot count: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order; for example, slot 6
        // (srMakeList) is passed before slot 4 (srTempList).
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
            , (stark.common.basic.view.container.StkEvent1Container) bindings[3]
            , (stark.common.basic.view.container.StkEvent1Container) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (stark.common.basic.view.container.StkRecycleView) bindings[6]
            , (stark.common.basic.view.container.StkRecycleView) bindings[4]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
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
    /**
     * Starts with every bit set. The constructor's invalidateAll sets it to 1, and executeBindings
     * clears it to 0.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
