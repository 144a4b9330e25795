/*
 * Collects the three id views of the collected-lines layout into a four-slot array and passes them
 * to the base binding. With no layout variables, the dirty-flag logic only records whether the
 * first bind has run.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

import yhdm.bzts.tys.R;

/**
 * ID-only binding for the collected lines screen. Slots follow layout order; slot 0 is the root.
 */
public class ActivityDrawCollBindingImpl extends ActivityDrawCollBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root takes slot 0; the back view takes 1, the list 2 and the container 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCollBack, 1);
        sViewsWithIds.put(R.id.rvCollList, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    public ActivityDrawCollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityDrawCollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base's order of back view, container, list, so slot 3 comes
        // before slot 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (StkEvent1Container) bindings[3]
            , (StkRecycleView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // During construction this replaces the all-ones initial flag with 1; either value
                // keeps hasPendingBindings true until executeBindings clears it.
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

    /**
     * No observable fields are bound, so no change ever asks for a rebind.
     */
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
