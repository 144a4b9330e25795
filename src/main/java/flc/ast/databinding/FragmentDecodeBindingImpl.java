/*
 * Fills FragmentDecodeBinding's eight view references from an inflated root whose top view is a
 * NestedScrollView. Views are numbered 1 to 8 in the id table, mapBindings returns a nine-slot
 * array with the root in slot 0, and the constructor casts the slots into the parent's parameter
 * order. There are two StkEvent1Containers, four ImageViews, one Banner and one StkRecycleView. No
 * expressions are bound, so mDirtyFlags only tracks a pending pass between invalidateAll and
 * executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.youth.banner.Banner;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

import yhdm.bzts.tys.R;

public class FragmentDecodeBindingImpl extends FragmentDecodeBinding  {

    /**
     * Eight ids occupy slots 1 to 8, so the array passed to mapBindings has 8 + 1 = 9 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container1, 1);
        sViewsWithIds.put(R.id.myBanner, 2);
        sViewsWithIds.put(R.id.ivNewest, 3);
        sViewsWithIds.put(R.id.ivSuggest, 4);
        sViewsWithIds.put(R.id.ivRank, 5);
        sViewsWithIds.put(R.id.ivSort, 6);
        sViewsWithIds.put(R.id.container11, 7);
        sViewsWithIds.put(R.id.srDecodeList, 8);
    }

    public FragmentDecodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentDecodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two containers take slots 1 and 7, the four ImageViews take slots 3, 5, 6 and 4 in
        // that argument order, then the Banner takes 2 and the list takes 8. Each index must match
        // the table, or the casts fail.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (StkEvent1Container) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (Banner) bindings[2]
            , (StkRecycleView) bindings[8]
            );
        ((NestedScrollView) bindings[0]).setTag(null);

        setRootTag(root);
        // Overwrites the initializer's all-ones flags with 1 and schedules executeBindings.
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
        // True from construction until the first executeBindings, and again after each
        // invalidateAll.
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
        // The whole pass is resetting the flags, under the same lock invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
