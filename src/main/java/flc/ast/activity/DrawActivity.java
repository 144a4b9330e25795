/*
 * Runs a drawing screen where the user paints with a pen or eraser on a drawing view, places a
 * text sticker, picks pen, text and board colors, and saves the board. Three color grids share one
 * list of color strings, and each grid keeps its selected index. Slot 0 of each grid opens a
 * shared color picker; the styleColor field records which grid asked, so the picked color is
 * applied to that grid's target. Saving snapshots the board layout to a PNG and stores the drawing
 * data as a DrawRecord. It inserts a new record when the static mRecord is null and updates
 * mRecord otherwise. InitColor relies on the three adapters that initView creates.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.colorpicker.lib.ColorPicker;
import com.vilyever.drawingview.DrawingView;
import com.vilyever.drawingview.brush.drawing.PenBrush;
import com.vilyever.drawingview.db.DrawRecord;
import com.vilyever.drawingview.db.DrawRecordDbUtil;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.BaseAc;
import flc.ast.adapter.MyColorAdapter;
import flc.ast.bean.ColorBean;
import flc.ast.databinding.ActivityDrawBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

import yhdm.bzts.tys.R;

public class DrawActivity extends BaseAc<ActivityDrawBinding> {
    /**
     * When non-null, initData replays this record's drawing data and saveDraw overwrites its image
     * file and data; when null, a save inserts a new record.
     */
    public static DrawRecord mRecord;
    private PenBrush penBrush; //画笔
    /**
     * One adapter per grid, each given its own list of ColorBean objects so that a selected flag
     * set in one grid does not show in the others.
     */
    private MyColorAdapter penCAdapter, textCAdapter, wellCAdapter;
    private ColorPicker mColorPicker;
    private Dialog myClearDialog;
    private Dialog myTipDialog;
    /**
     * Pen and eraser share one PenBrush, so each width is kept here and reapplied to the brush
     * when its tab is chosen.
     */
    private int paintWidth = 15;  //画笔粗细
    private int eraserWidth = 15; //橡皮粗细
    /**
     * Index of the highlighted item in each grid; 0 means a color from the picker is in use.
     */
    private int penPos = 1;
    private int textPos = 1;
    private int wellPos = 0;
    private int styleColor = 0; //区分正在选颜色的是哪个按钮，1 画笔 2 文字  3 画板

    /**
     * Becomes true only after a background save reports back; back navigation checks it to decide
     * whether to warn before leaving.
     */
    private boolean isSave = false;

    @Override
    public int onCreate() {
        return R.layout.activity_draw;
    }

    /**
     * Builds the non-cancelable clear-all confirmation once, centered at 80% of the screen width;
     * its two buttons are handled in onClickCallback.
     */
    private void ClearDialog() {
        myClearDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_clear_all, null);
        //将自定义布局设置进去
        myClearDialog.setContentView(dialogView);
        myClearDialog.setCancelable(false);
        Window dialogWindow = myClearDialog.getWindow();
        //设置Dialog位置
        dialogWindow.setGravity(Gravity.CENTER);
        //获得屏幕宽高
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //获取对话框当前的参数值
        WindowManager.LayoutParams windowAttr = dialogWindow.getAttributes();
        // Example: a 1080 px wide screen gives (int) (1080 * 0.8) = 864 px.
        windowAttr.width = (int) (dm.widthPixels * 0.8); // 宽度
        dialogWindow.setAttributes(windowAttr);

        TextView tvCancel = dialogView.findViewById(R.id.ivReCancel);
        TextView tvConfirm = dialogView.findViewById(R.id.ivReConfirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == penCAdapter) {
            if (position == 0) {
                styleColor = 1;
                mColorPicker.show();
            } else {
                // The old item is cleared before penPos is overwritten, otherwise the previous
                // highlight would stay on.
                penCAdapter.getItem(penPos).selected = false;
                penCAdapter.notifyItemChanged(penPos);
                penPos = position;
                penCAdapter.getItem(position).selected = true;
                penCAdapter.notifyItemChanged(position);
                penBrush.setColor(Color.parseColor(penCAdapter.getItem(position).colorBJ));
            }
        } else if (adapter == textCAdapter) {
            if (position == 0) {
                styleColor = 2;
                mColorPicker.show();
            } else {
                textCAdapter.getItem(textPos).selected = false;
                textCAdapter.notifyItemChanged(textPos);
                textPos = position;
                textCAdapter.getItem(position).selected = true;
                textCAdapter.notifyItemChanged(position);
                mDataBinding.viewSticker.setTextColor(Color.parseColor(textCAdapter.getItem(position).colorBJ));
            }
        } else if (adapter == wellCAdapter) {
            if (position == 0) {
                styleColor = 3;
                mColorPicker.show();
            } else {
                wellCAdapter.getItem(wellPos).selected = false;
                wellCAdapter.notifyItemChanged(wellPos);
                wellPos = position;
                wellCAdapter.getItem(position).selected = true;
                wellCAdapter.notifyItemChanged(position);
                // The board color is set on background layer 0 of the drawing view.
                mDataBinding.drawView.setBackgroundColor(0, Color.parseColor(wellCAdapter.getItem(position).colorBJ));
            }
        }
    }

    /**
     * Eighteen entries, the first being the picker slot; the grids have 6 columns, so each grid
     * shows three rows.
     */
    private void InitColor() {
        String[] colorVal = new String[]{
                "", "#FFFFFF", "#000000", "#FFB3B3", "#FF9595", "#FF95DD", "#FD95FF", "#D495FF", "#95A4FF",
                "#95ECFF", "#95FF9D", "#FFDF95", "#FF5454", "#FF54D8", "#7E54FF", "#54FFE6", "#90FF54", "#FFAC54"};
        //笔颜色
        List<ColorBean> colorBeanList = new ArrayList<>();
        for (int i = 0; i < colorVal.length; i++) {
            colorBeanList.add(new ColorBean(colorVal[i], false));
        }
        // Pen and text grids start on index 2, the "#000000" entry.
        colorBeanList.get(2).selected = true;
        penPos = 2;
        penCAdapter.setList(colorBeanList);
        //文字颜色
        List<ColorBean> colorBeanList1 = new ArrayList<>();
        for (int i = 0; i < colorVal.length; i++) {
            colorBeanList1.add(new ColorBean(colorVal[i], false));
        }
        colorBeanList1.get(2).selected = true;
        textPos = 2;
        textCAdapter.setList(colorBeanList1);
        //画板颜色
        List<ColorBean> colorBeanList2 = new ArrayList<>();
        for (int i = 0; i < colorVal.length; i++) {
            colorBeanList2.add(new ColorBean(colorVal[i], false));
        }
        // The board grid starts on index 1, the "#FFFFFF" entry.
        colorBeanList2.get(1).selected = true;
        wellPos = 1;
        wellCAdapter.setList(colorBeanList2);
    }

    @Override
    public void onClickCallback(View view) {
        // All buttons, tabs and dialog buttons registered with this activity arrive here and are
        // told apart by view id.
        switch (view.getId()) {
            case R.id.ivDrawBack:
                if (isSave) {
                    finish();
                } else {
                    myTipDialog.show();
                }
                break;
            case R.id.ivDrawSave:
                // The save runs in the background; delayFinish(1) schedules finish 1000 ms later
                // and does not wait for the save callback.
                saveDraw();
                delayFinish(1);
                break;
            case R.id.ivDrawClear:
                myClearDialog.show();
                break;
            case R.id.ivDrawUpStep:
                mDataBinding.drawView.undo();
                break;
            case R.id.ivDrawNextStep:
                mDataBinding.drawView.redo();
                break;
            case R.id.llPen:
                // Restores the pen width, since the eraser slider may have changed the shared
                // brush size.
                penBrush.setSize(paintWidth);
                ClearView(mDataBinding.llPenPanel, mDataBinding.tvPen, mDataBinding.viewTabPen);
                break;
            case R.id.llEraser:
                penBrush.setSize(eraserWidth);
                ClearView(mDataBinding.llEraserPanel, mDataBinding.tvEraser, mDataBinding.viewTabEraser);
                // Eraser mode is switched on after ClearView, because ClearView turns it off for
                // every tab.
                penBrush.setIsEraser(true);
                break;
            case R.id.llColor:
                ClearView(mDataBinding.llColorPanel, mDataBinding.tvColor, mDataBinding.viewTabColor);
                break;
            case R.id.llText:
                ClearView(mDataBinding.llTextPanel, mDataBinding.tvText, mDataBinding.viewTabText);
                // Shown after ClearView, which hides the edit box for every tab.
                mDataBinding.llEdit.setVisibility(View.VISIBLE);
                break;
            case R.id.llWell:
                ClearView(mDataBinding.llWellPanel, mDataBinding.tvWell, mDataBinding.viewTabWell);
                break;
            case R.id.ivReCancel:
                myClearDialog.dismiss();
                break;
            case R.id.ivReConfirm:
                // Clears the drawing and removes the board highlight; wellPos keeps its old value,
                // so the next board pick clears that same item again.
                mDataBinding.drawView.clear();
                wellCAdapter.getItem(wellPos).selected = false;
                wellCAdapter.notifyItemChanged(wellPos);
                myClearDialog.dismiss();
                break;
            case R.id.ivSignOut:
                myTipDialog.dismiss();
                finish();
                break;
            case R.id.ivSaveExit:
                myTipDialog.dismiss();
                saveDraw();
                delayFinish(1);
                break;
        }
    }

    /**
     * Builds the unsaved-work prompt shown on back: one button leaves without saving, the other
     * saves and then leaves after a delay.
     */
    private void TipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_my_tip, null);
        //将自定义布局设置进去
        myTipDialog.setContentView(dialogView);
        myTipDialog.setCancelable(false);
        Window dialogWindow = myTipDialog.getWindow();
        //设置Dialog位置
        dialogWindow.setGravity(Gravity.CENTER);
        //获得屏幕宽高
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //获取对话框当前的参数值
        WindowManager.LayoutParams windowAttr = dialogWindow.getAttributes();
        windowAttr.width = (int) (dm.widthPixels * 0.8); // 宽度
        dialogWindow.setAttributes(windowAttr);

        TextView tvContent = dialogView.findViewById(R.id.tvTipCont);
        tvContent.setText(R.string.DrawingNotSaved);
        TextView tvSignOut = dialogView.findViewById(R.id.ivSignOut);
        TextView tvSaveExit = dialogView.findViewById(R.id.ivSaveExit);
        tvSignOut.setOnClickListener(this);
        tvSaveExit.setOnClickListener(this);
    }

    /**
     * Resets all five tabs to inactive (panel gone, grey label, indicator invisible), hides the
     * edit box and turns eraser mode off, then activates only the tab that was passed in.
     */
    private void ClearView(LinearLayout linearLayout, TextView textView, View view) {
        mDataBinding.llPenPanel.setVisibility(View.GONE);
        mDataBinding.tvPen.setTextColor(Color.parseColor("#A6A6A6"));
        mDataBinding.viewTabPen.setVisibility(View.INVISIBLE);

        mDataBinding.llColorPanel.setVisibility(View.GONE);
        mDataBinding.tvColor.setTextColor(Color.parseColor("#A6A6A6"));
        mDataBinding.viewTabColor.setVisibility(View.INVISIBLE);

        mDataBinding.llEraserPanel.setVisibility(View.GONE);
        mDataBinding.tvEraser.setTextColor(Color.parseColor("#A6A6A6"));
        mDataBinding.viewTabEraser.setVisibility(View.INVISIBLE);

        mDataBinding.llTextPanel.setVisibility(View.GONE);
        mDataBinding.tvText.setTextColor(Color.parseColor("#A6A6A6"));
        mDataBinding.viewTabText.setVisibility(View.INVISIBLE);

        mDataBinding.llWellPanel.setVisibility(View.GONE);
        mDataBinding.tvWell.setTextColor(Color.parseColor("#A6A6A6"));
        mDataBinding.viewTabWell.setVisibility(View.INVISIBLE);

        mDataBinding.llEdit.setVisibility(View.GONE);

        penBrush.setIsEraser(false);

        linearLayout.setVisibility(View.VISIBLE);
        textView.setTextColor(Color.parseColor("#1B1B1C"));
        view.setVisibility(View.VISIBLE);
    }

    private void InitPen() {
        //画笔
        penBrush = PenBrush.defaultBrush();
        penBrush.setColor(Color.parseColor("#333333"));
        // Size 15 matches the slider start: progress 5 gives 5 * 2 + 5 = 15.
        penBrush.setSize(15);
        mDataBinding.drawView.setBrush(penBrush);
        mDataBinding.sbPen.setMax(50);
        mDataBinding.sbPen.setProgress(5);
        mDataBinding.sbPen.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0..50 maps to width 5..105; for example, progress 10 gives 25.
                paintWidth = progress * 2 + 5;
                penBrush.setSize(paintWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mDataBinding.sbEraser.setMax(50);
        mDataBinding.sbEraser.setProgress(5);
        mDataBinding.sbEraser.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                eraserWidth = progress * 2 + 5;
                // Applies to the same brush as the pen slider, so the brush takes whichever slider
                // moved last until a tab click resets it.
                penBrush.setSize(eraserWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //编辑框
        mDataBinding.viewSticker.setShowHelpBox(true);
        mDataBinding.viewSticker.setTextColor(Color.parseColor("#000000"));
        mDataBinding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the edit field into viewSticker on every change, including when it is cleared to
                // empty.
                String text = mDataBinding.etText.getText().toString();
                mDataBinding.viewSticker.setText(text);
            }
        });
        //撤回
        mDataBinding.drawView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {
            @Override
            public void onUndoRedoStateChange(DrawingView view, boolean canUndo, boolean canRedo) {
                // The undo and redo buttons are enabled and get their icons from the state the
                // drawing view reports, so they cannot be tapped with nothing to undo or redo.
                mDataBinding.ivDrawUpStep.setEnabled(canUndo);
                mDataBinding.ivDrawNextStep.setEnabled(canRedo);

                mDataBinding.ivDrawUpStep.setImageResource(canUndo ? R.drawable.icon_syb1 : R.drawable.icon_syb);
                mDataBinding.ivDrawNextStep.setImageResource(canRedo ? R.drawable.icon_xyb : R.drawable.icon_xyb2);
            }
        });

        mDataBinding.llWell.setVisibility(View.VISIBLE);
        // 0 means no stored value. A non-zero value is used as a drawable resource id for viewLine's
        // background, and llWell is hidden.
        int useId = SPUtil.getInt(mContext, "LineUseId", 0);
        if (useId != 0) {
            mDataBinding.viewLine.setBackgroundResource(useId);
            mDataBinding.llWell.setVisibility(View.GONE);
        }
    }

    /**
     * The record name is the current time in milliseconds, and the PNG is written to the app's
     * internal files directory as that name plus ".png".
     */
    private void addDrawRecord() {
        DrawRecord drawRecord = new DrawRecord();
        drawRecord.name = "" + System.currentTimeMillis();
        String imgFilePath = PathUtils.getInternalAppFilesPath() + File.separator + drawRecord.name + ".png";

        // Hides the text box frame before the snapshot of rlBoard, so the frame does not appear in the
        // saved PNG.
        mDataBinding.viewSticker.setShowHelpBox(false);
        // Snapshots rlBoard, which holds the drawing and the sticker, so the saved image includes
        // both; the help box stays hidden after the save.
        ImageUtils.save(ImageUtils.view2Bitmap(mDataBinding.rlBoard), imgFilePath, Bitmap.CompressFormat.PNG);
        drawRecord.setImgFilePath(imgFilePath);
        drawRecord.setDrawingData(mDataBinding.drawView.getDrawingData());
        DrawRecordDbUtil.insert(drawRecord);
    }

    /**
     * Reuses the record's existing image path, so the PNG file is overwritten in place before the
     * database row is updated.
     */
    private void updateDrawRecord(DrawRecord drawRecord) {
        mDataBinding.viewSticker.setShowHelpBox(false);
        ImageUtils.save(ImageUtils.view2Bitmap(mDataBinding.rlBoard), drawRecord.getImgFilePath(), Bitmap.CompressFormat.PNG);
        drawRecord.setDrawingData(mDataBinding.drawView.getDrawingData());
        DrawRecordDbUtil.update(drawRecord);
    }

    /**
     * Shows a progress dialog, then picks insert or update by whether mRecord is set and emits
     * true; accept hides the dialog, marks the board saved and shows a toast.
     */
    private void saveDraw() {
        showDialog(getString(R.string.save_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                if (mRecord == null) {
                    addDrawRecord();
                } else {
                    updateDrawRecord(mRecord);
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean isOk) {
                dismissDialog();
                isSave = true;
                ToastUtils.showShort(R.string.SuccessSaved);
            }
        });
    }

    /**
     * Only creates the picker and its listener; it is shown later from onItemClickCallback.
     */
    private void showColorPicker() {
        mColorPicker = new ColorPicker(this);
        mColorPicker.setListener(pickedColor -> handlePickedColor(pickedColor));
    }

    @Override
    public void onBackPressed() {
        if (isSave) {
            finish();
        } else {
            myTipDialog.show();
        }
    }

    /**
     * Uses styleColor to choose the target; 0 or any other value does nothing. The int color is
     * turned into an ARGB string and parsed back, the highlight moves to index 0, and the color is
     * applied.
     */
    private void handlePickedColor(int pickedColor) {
        switch (styleColor) {
            case 1:
                penCAdapter.getItem(penPos).selected = false;
                penCAdapter.notifyItemChanged(penPos);
                penPos = 0;
                penCAdapter.getItem(0).selected = true;
                penCAdapter.notifyItemChanged(0);
                penBrush.setColor(Color.parseColor(ColorUtils.int2ArgbString(pickedColor)));
                break;
            case 2:
                textCAdapter.getItem(textPos).selected = false;
                textCAdapter.notifyItemChanged(textPos);
                textPos = 0;
                textCAdapter.getItem(0).selected = true;
                textCAdapter.notifyItemChanged(0);
                mDataBinding.viewSticker.setTextColor(Color.parseColor(ColorUtils.int2ArgbString(pickedColor)));
                break;
            case 3:
                wellCAdapter.getItem(wellPos).selected = false;
                wellCAdapter.notifyItemChanged(wellPos);
                wellPos = 0;
                wellCAdapter.getItem(0).selected = true;
                wellCAdapter.notifyItemChanged(0);
                mDataBinding.drawView.setBackgroundColor(0, Color.parseColor(ColorUtils.int2ArgbString(pickedColor)));
                break;
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.srPenColor.setLayoutManager(new GridLayoutManager(mContext, 6));
        penCAdapter = new MyColorAdapter();
        mDataBinding.srPenColor.setAdapter(penCAdapter);
        penCAdapter.setOnItemClickListener(this);
        mDataBinding.srTextColor.setLayoutManager(new GridLayoutManager(mContext, 6));
        textCAdapter = new MyColorAdapter();
        mDataBinding.srTextColor.setAdapter(textCAdapter);
        textCAdapter.setOnItemClickListener(this);
        mDataBinding.srWellColor.setLayoutManager(new GridLayoutManager(mContext, 6));
        wellCAdapter = new MyColorAdapter();
        mDataBinding.srWellColor.setAdapter(wellCAdapter);
        wellCAdapter.setOnItemClickListener(this);

        mDataBinding.ivDrawBack.setOnClickListener(this);
        mDataBinding.ivDrawSave.setOnClickListener(this);
        mDataBinding.ivDrawUpStep.setOnClickListener(this);
        mDataBinding.ivDrawNextStep.setOnClickListener(this);
        mDataBinding.ivDrawClear.setOnClickListener(this);
        mDataBinding.llPen.setOnClickListener(this);
        mDataBinding.llColor.setOnClickListener(this);
        mDataBinding.llEraser.setOnClickListener(this);
        mDataBinding.llText.setOnClickListener(this);
        mDataBinding.llWell.setOnClickListener(this);
        showColorPicker();
        ClearDialog();
        TipDialog();
    }

    @Override
    public void initData() {
        if (null != mRecord) {
            mDataBinding.drawView.refreshWithDrawingData(mRecord.getDrawingData());
        }
        InitPen();
        InitColor();
    }

    /**
     * The delay is in seconds; for example, 1 gives 1000 ms before finish.
     */
    private void delayFinish(int delay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, delay * 1000);
    }
}
