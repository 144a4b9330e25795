/*
 * Turns one inflated layout into direct view references with no bound variables or expressions. A
 * static table gives each identified view a slot number, and mapBindings fills a six-slot array
 * starting from the root view. The constructor then hands five of those views to the parent's
 * final fields. The dirty flag only records whether a rebind was requested: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

import yhdm.bzts.tys.R;

public class ActivityPaperBindingImpl extends ActivityPaperBinding  {

    /**
     * Slots start at 1 because slot 0 of the bindings array always holds the root view, so the
     * array size passed to mapBindings is the highest slot plus one, here 5 + 1 = 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvPaperName, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.refresh1, 4);
        sViewsWithIds.put(R.id.srPaperList, 5);
    }

    public ActivityPaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityPaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: container
        // takes slot 3 and ivBack takes slot 1. A wrong index, or a view whose type changed in the
        // layout, fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[3]
            , (LinearLayout) bindings[1]
            , (SmartRefreshLayout) bindings[4]
            , (StkRecycleView) bindings[5]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // By now the field initializer has set the flags to all ones, and this call replaces them
        // with 1 and schedules the first executeBindings pass.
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
