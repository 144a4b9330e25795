/*
 * Resolves the drawing screen's 37 id views in one walk of the view tree and hands them to the
 * abstract binding in its constructor's name order. The layout has no variables or observable
 * fields: invalidateAll sets the dirty flag to 1 and schedules a rebind, and executeBindings only
 * clears it. hasPendingBindings is therefore true from construction, or from any invalidateAll,
 * until executeBindings runs.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.TextStickerView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

import yhdm.bzts.tys.R;

/**
 * ID-only binding for the drawing screen. Slots follow layout order; slot 0 is the root.
 */
public class ActivityDrawBindingImpl extends ActivityDrawBinding  {

    /**
     * Keys are view ids and values are slots in the bindings array; each id must be unique, since
     * a later put overwrites an earlier one.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivDrawBack, 1);
        sViewsWithIds.put(R.id.ivDrawUpStep, 2);
        sViewsWithIds.put(R.id.ivDrawNextStep, 3);
        sViewsWithIds.put(R.id.ivDrawClear, 4);
        sViewsWithIds.put(R.id.ivDrawSave, 5);
        // Slots 6–11 hold the board area: rlBoard, a line view, drawView, the sticker view, the
        // edit row and its EditText.
        sViewsWithIds.put(R.id.rlBoard, 6);
        sViewsWithIds.put(R.id.viewLine, 7);
        sViewsWithIds.put(R.id.drawView, 8);
        sViewsWithIds.put(R.id.viewSticker, 9);
        sViewsWithIds.put(R.id.llEdit, 10);
        sViewsWithIds.put(R.id.etText, 11);
        // Slots 12–21 pair each panel LinearLayout with the control right after it: a colour list,
        // the pen size bar, the eraser size bar, the text colour list and the well colour list.
        sViewsWithIds.put(R.id.llColorPanel, 12);
        sViewsWithIds.put(R.id.srPenColor, 13);
        sViewsWithIds.put(R.id.llPenPanel, 14);
        sViewsWithIds.put(R.id.sbPen, 15);
        sViewsWithIds.put(R.id.llEraserPanel, 16);
        sViewsWithIds.put(R.id.sbEraser, 17);
        sViewsWithIds.put(R.id.llTextPanel, 18);
        sViewsWithIds.put(R.id.srTextColor, 19);
        sViewsWithIds.put(R.id.llWellPanel, 20);
        sViewsWithIds.put(R.id.srWellColor, 21);
        // Slots 22–36 repeat a group of three per tool (a LinearLayout, a TextView label and a
        // View) for pen, colour, eraser, text and well, in that order.
        sViewsWithIds.put(R.id.llPen, 22);
        sViewsWithIds.put(R.id.tvPen, 23);
        sViewsWithIds.put(R.id.viewTabPen, 24);
        sViewsWithIds.put(R.id.llColor, 25);
        sViewsWithIds.put(R.id.tvColor, 26);
        sViewsWithIds.put(R.id.viewTabColor, 27);
        sViewsWithIds.put(R.id.llEraser, 28);
        sViewsWithIds.put(R.id.tvEraser, 29);
        sViewsWithIds.put(R.id.viewTabEraser, 30);
        sViewsWithIds.put(R.id.llText, 31);
        sViewsWithIds.put(R.id.tvText, 32);
        sViewsWithIds.put(R.id.viewTabText, 33);
        sViewsWithIds.put(R.id.llWell, 34);
        sViewsWithIds.put(R.id.tvWell, 35);
        sViewsWithIds.put(R.id.viewTabWell, 36);
        sViewsWithIds.put(R.id.container, 37);
    }

    public ActivityDrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is root slot 0 plus the 37 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }
    private ActivityDrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's name-ordered parameters, so slots are read out of order,
        // starting with the container from 37 and drawView from 8; a swapped index of the same
        // type would still compile but bind the wrong view.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[37]
            , (DrawingView) bindings[8]
            , (EditText) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[20]
            , (RelativeLayout) bindings[6]
            , (SeekBar) bindings[17]
            , (SeekBar) bindings[15]
            , (StkRecycleView) bindings[13]
            , (StkRecycleView) bindings[19]
            , (StkRecycleView) bindings[21]
            , (TextView) bindings[26]
            , (TextView) bindings[29]
            , (TextView) bindings[23]
            , (TextView) bindings[32]
            , (TextView) bindings[35]
            , (View) bindings[7]
            , (TextStickerView) bindings[9]
            , (View) bindings[27]
            , (View) bindings[30]
            , (View) bindings[24]
            , (View) bindings[33]
            , (View) bindings[36]
            );
        ((LinearLayout) bindings[0]).setTag(null);

        // Slot 0, the root, is cast to LinearLayout and its tag cleared above; setRootTag stores
        // this binding on the root view.
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and requests the first bind.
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

    /**
     * No layout variables exist; any id is ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to apply, so clearing the flag is the whole bind, after which
     * hasPendingBindings reports false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
