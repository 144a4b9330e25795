/*
 * Supplies FragmentDrawBinding's six view references from an inflated root whose top view is a
 * NestedScrollView. The id table numbers the views 1 to 6, mapBindings fills a seven-slot array
 * with the root in slot 0, and the constructor casts each slot into the parent's parameter order.
 * No variables exist, so mDirtyFlags alone marks a pending pass: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

import yhdm.bzts.tys.R;

public class FragmentDrawBindingImpl extends FragmentDrawBinding  {

    /**
     * Slots follow the table's order, so ivStartDraw is 2 while ivDrawColl is 4, even though the
     * fields are declared in the opposite order.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container11, 1);
        sViewsWithIds.put(R.id.ivStartDraw, 2);
        sViewsWithIds.put(R.id.ivDrawRecord, 3);
        sViewsWithIds.put(R.id.ivDrawColl, 4);
        sViewsWithIds.put(R.id.container12, 5);
        sViewsWithIds.put(R.id.srLineList, 6);
    }

    public FragmentDrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentDrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image arguments run in reverse slot order: ivDrawColl reads slot 4, ivDrawRecord
        // slot 3 and ivStartDraw slot 2. Each cast must keep matching the table.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (StkEvent1Container) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (StkRecycleView) bindings[6]
            );
        ((NestedScrollView) bindings[0]).setTag(null);

        setRootTag(root);
        // Leaves the flags at 1 in place of the initializer's all ones and schedules the first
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
            // Zeroing the flags ends the pending state, because no expression needs evaluating.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
