/*
 * Fills ActivitySetPaperBinding's six view fields from an inflated root whose top view is a
 * RelativeLayout. The id table assigns slots 1 to 6, mapBindings gathers them into a seven-slot
 * array, and the private constructor casts each slot into the parent's parameter order. The class
 * binds no variables, so its only state is mDirtyFlags: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings tests it under the same lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import yhdm.bzts.tys.R;

public class ActivitySetPaperBindingImpl extends ActivitySetPaperBinding  {

    /**
     * Slot numbers follow the order of the views in the table, not the field order. For example,
     * llPaperImg is 1 while tvWellDown is 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llPaperImg, 1);
        sViewsWithIds.put(R.id.ivlPaperImg, 2);
        sViewsWithIds.put(R.id.ivWellBack, 3);
        sViewsWithIds.put(R.id.tvWellSet, 4);
        sViewsWithIds.put(R.id.tvWellLook, 5);
        sViewsWithIds.put(R.id.tvWellDown, 6);
    }

    public ActivitySetPaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivitySetPaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapping is reversed in places: ivWellBack takes slot 3, llPaperImg takes slot 1, and
        // tvWellSet, tvWellLook and tvWellDown take slots 4, 5 and 6. Any edit to the table must
        // keep these indices matched.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            );
        ((RelativeLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // Sets the flags to 1 after the field initializer's all-ones value and schedules the first
        // executeBindings.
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
        // Reading under the lock sees a value written by invalidateAll or executeBindings on
        // another thread. The result is true from construction until the first pass runs.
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
