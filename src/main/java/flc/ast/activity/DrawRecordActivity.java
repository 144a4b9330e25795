/*
 * Lists the drawings saved through DrawRecordDbUtil in a two-column grid, opens one in
 * DrawActivity, and deletes one after a confirmation dialog. onResume reloads the list through
 * getDrawData, so the grid is filled on first display and refreshed when the user returns from
 * DrawActivity. The edit and cancel buttons flip the adapter's editable flag and swap which of the
 * two is visible. Deletion takes two steps: tapping an item's bottom view stores its record in
 * recordDel and shows the dialog, then confirm deletes and reloads while cancel only clears the
 * field.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vilyever.drawingview.db.DrawRecord;
import com.vilyever.drawingview.db.DrawRecordDbUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.MyDrawAdapter;
import flc.ast.databinding.ActivityDrawRecordBinding;

import java.util.List;

import stark.common.basic.event.EventStatProxy;

import yhdm.bzts.tys.R;

public class DrawRecordActivity extends BaseAc<ActivityDrawRecordBinding> {

    /**
     * Created in initView; getDrawData, called from onResume, fills it.
     */
    private MyDrawAdapter drawAdapter = null;
    private Dialog myDelDialog;
    /**
     * Holds the record awaiting confirmation; it is set only between the tap on ivPaintBot and the
     * press of a dialog button.
     */
    private DrawRecord recordDel;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.container);

        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.tvDrawEdit.setOnClickListener(this);
        mDataBinding.tvDrawCancel.setOnClickListener(this);

        mDataBinding.drawList.setLayoutManager(new GridLayoutManager(mContext, 2));
        drawAdapter = new MyDrawAdapter();
        mDataBinding.drawList.setAdapter(drawAdapter);
        // The grid starts in view mode until tvDrawEdit is tapped.
        drawAdapter.editable = false;
        drawAdapter.addChildClickViewIds(R.id.ivPaintImg, R.id.ivPaintBot);
        drawAdapter.setOnItemClickListener(this);
        drawAdapter.setOnItemChildClickListener(this);

        // The dialog is built once here and reused. Its buttons use this activity as their
        // listener, so they reach onClickCallback alongside the screen's own buttons.
        DelDrawDialog();
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.activity_draw_record;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivDrawBack:
                finish();
                break;
            case R.id.tvDrawEdit:
                drawAdapter.editable = true;
                drawAdapter.notifyDataSetChanged();
                mDataBinding.tvDrawCancel.setVisibility(View.VISIBLE);
                mDataBinding.tvDrawEdit.setVisibility(View.GONE);
                break;
            case R.id.tvDrawCancel:
                drawAdapter.editable = false;
                drawAdapter.notifyDataSetChanged();
                mDataBinding.tvDrawEdit.setVisibility(View.VISIBLE);
                mDataBinding.tvDrawCancel.setVisibility(View.GONE);
                break;
            case R.id.ivDelCancel:
                recordDel = null;
                myDelDialog.dismiss();
                break;
            case R.id.ivDelConfirm:
                // The grid is reloaded after the delete so that the removed record disappears.
                DrawRecordDbUtil.delete(recordDel);
                recordDel = null;
                myDelDialog.dismiss();
                getDrawData();
                break;
        }
    }

    private void DelDrawDialog() {
        myDelDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_del_draw, null);
        myDelDialog.setContentView(inflate);
        // Because the dialog cannot be cancelled, only the cancel or confirm button closes it, and
        // both of these clear recordDel.
        myDelDialog.setCancelable(false);
        Window dialogWindow = myDelDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Sizes the dialog to 80% of the screen width; on a 1080 px wide screen that gives 864 px.
        p.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(p);

        ((TextView) inflate.findViewById(R.id.tvDelCon)).setText(R.string.ConfirmDeleteDraw);
        ((TextView) inflate.findViewById(R.id.tvDelTitle)).setText(R.string.DelDraw);
        TextView ivDelCancel = inflate.findViewById(R.id.ivDelCancel);
        TextView ivDelConfirm = inflate.findViewById(R.id.ivDelConfirm);
        ivDelCancel.setOnClickListener(this);
        ivDelConfirm.setOnClickListener(this);
    }

    private void getDrawData() {
        if (DrawRecordDbUtil.getDrawRecordsCount() == 0) {
            mDataBinding.drawList.setVisibility(View.GONE);
        } else {
            mDataBinding.drawList.setVisibility(View.VISIBLE);
        }
        // Loads every record, from offset 0 up to the current count.
        List<DrawRecord> drawRecords = DrawRecordDbUtil.getDrawRecords(0, DrawRecordDbUtil.getDrawRecordsCount());
        drawAdapter.setNewInstance(drawRecords);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivPaintImg:
                // Hands the chosen record to DrawActivity through its static field before starting
                // it.
                DrawActivity.mRecord = drawAdapter.getItem(position);
                startActivity(DrawActivity.class);
                break;
            case R.id.ivPaintBot:
                recordDel = drawAdapter.getItem(position);
                myDelDialog.show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume; initData is empty, so this also performs the first load.
        getDrawData();
    }
}
