/*
 * Builds a cartoon avatar editor: tabs of part lists and color lists feed changes into the avatar
 * view through setAvatarPart and setColor. Each change pushes a full template snapshot onto a
 * redo/undo controller, and that controller's callbacks restore the view and refresh the arrow
 * icons. The controller is created in initView and is needed by the step that initData posts. The
 * color button opens a picker only while a color tab is selected, and picks go to the color type
 * that tab chose. Saving renders the view to a PNG off the main thread, can also copy it to the
 * DCIM album, then opens the home screen; leaving without a save asks first.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.material.tabs.TabLayout;
import com.stark.cartoonavatarmaker.lib.core.AvatarColorType;
import com.stark.cartoonavatarmaker.lib.core.AvatarConst;
import com.stark.cartoonavatarmaker.lib.core.AvatarPartBean;
import com.stark.cartoonavatarmaker.lib.core.AvatarPartType;
import com.stark.cartoonavatarmaker.lib.core.AvatarRedoUndoController;
import com.stark.cartoonavatarmaker.lib.core.AvatarTemplatePart;
import com.stark.colorpicker.lib.ColorPicker;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityHeadMakeBinding;
import flc.ast.tab.ColorListFragment;
import flc.ast.tab.PartListFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.redo.RedoUndoController;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import yhdm.bzts.tys.R;

public class HeadMakeActivity extends BaseAc<ActivityHeadMakeBinding> implements RedoUndoController.IListener<AvatarTemplatePart> {

    /**
     * Serves pages by position from mFragments and mTitles, so the two lists must stay the same
     * length and in step.
     */
    public class HeadPagerAdapter extends FragmentStatePagerAdapter {

        public HeadPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }

    private ColorPicker mColorPicker;
    private AvatarRedoUndoController mRedoUndoController;

    /**
     * Pages in tab order; the page at index i belongs to the title at the same index in mTitles.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private List<String> mTitles = new ArrayList<>();

    /**
     * True while a color tab is selected; the color button does nothing while it is false.
     */
    private boolean isColor = false;

    /**
     * The color channel the picker writes to; null while a part tab is selected, which makes
     * setPickedColor ignore picks.
     */
    private AvatarColorType colorType = null;

    private Dialog myTipDialog;

    /**
     * Set only when a save completes; once true, both back paths close the screen without the
     * prompt, even after later edits.
     */
    private boolean isSave = false;

    /**
     * Builds the unsaved-changes prompt once; it is not cancelable, so only its two buttons close
     * it. Its width is 80% of the screen, so a screen 1080 px wide gives 864 px. Both buttons use
     * the activity as click listener and are handled by the ivSignOut and ivSaveExit cases in
     * onClickCallback.
     */
    private void TipDialog(){
        myTipDialog = new Dialog(mContext,R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_my_tip, null);
        myTipDialog.setContentView(view);
        myTipDialog.setCancelable(false);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(p);
        ((TextView)view.findViewById(R.id.tvTipCont)).setText(R.string.AvatarNotSaved);
        TextView ivSignOut = view.findViewById(R.id.ivSignOut);
        TextView ivSaveExit = view.findViewById(R.id.ivSaveExit);
        ivSignOut.setOnClickListener(this);
        ivSaveExit.setOnClickListener(this);
    }

    /**
     * Shows each arrow's active or inactive image according to whether the controller has a step
     * to undo or redo; called after every history change.
     */
    private void checkToShowUndoRedo() {
        mDataBinding.ivHeadLast.setImageResource(mRedoUndoController.canUndo() ? R.drawable.icon_syb1 : R.drawable.icon_syb);
        mDataBinding.ivHeadNext.setImageResource(mRedoUndoController.canRedo() ? R.drawable.icon_xyb : R.drawable.icon_xyb2);
    }

    /**
     * Compares the selected tab's title with three fixed titles to choose skin, eyeball or hair
     * color and show the active color icon. Any other title, including every part tab, clears
     * colorType and shows the inactive icon.
     */
    private void getSelColor(CharSequence title) {
        if (title.equals("肤色")) {
            isColor = true;
            mDataBinding.ivColorSel.setImageResource(R.drawable.yanse);
            colorType = AvatarColorType.SKIN;
        }else if (title.equals("眼球色")) {
            isColor = true;
            mDataBinding.ivColorSel.setImageResource(R.drawable.yanse);
            colorType = AvatarColorType.EYE_BALL;
        }else if (title.equals("发色")) {
            isColor = true;
            mDataBinding.ivColorSel.setImageResource(R.drawable.yanse);
            colorType = AvatarColorType.HAIR;
        }else{
            isColor = false;
            colorType = null;
            mDataBinding.ivColorSel.setImageResource(R.drawable.yanse1);
        }
    }

    private View getTabView(final int position) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_tab, null);
        TextView tab = v.findViewById(R.id.tvTabText);
        tab.setText(mTitles.get(position));
        return v;
    }

    /**
     * When the static sTemplatePart is set, it seeds the view; in both cases the view's current
     * template becomes the first history entry, so undo can return to the starting state.
     */
    private void applyInitialTemplate() {
        if (sTemplatePart != null) {
            mDataBinding.avatarView.setTemplatePart(sTemplatePart);
        }
        mRedoUndoController.addDo(mDataBinding.avatarView.getTemplatePart());
    }

    /**
     * Picker callback; the color is dropped when no color tab is active.
     */
    private void setPickedColor(@ColorInt int color) {
        if (colorType == null)
            return;
        setColor(colorType, color);
    }

    /**
     * Shows a progress dialog, then in the background renders the avatar view to a bitmap and
     * writes it as a PNG to a generated MY_HEAD path. With type 1 the same bitmap is also put in
     * the public DCIM album; type 0 writes only the app file. On completion the dialog closes, the
     * avatar is marked saved and the home screen opens.
     */
    private void saveImg(int type){
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                String filePath = FileUtil.generateFilePath("/MY_HEAD", ".png");
                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.avatarView);
                ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.PNG);
                if (type == 1) {
                    // Also copy the image into the public DCIM album
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                    // The album subfolder is named after the app's package.
                    String dirName = "";
                    if (TextUtils.isEmpty("")) {
                        dirName = Utils.getApp().getPackageName();
                    }
                    // Only JPEG maps to JPG, so PNG keeps its enum name and files are named like
                    // <millis>_100.PNG.
                    String suffix = Bitmap.CompressFormat.JPEG.equals(format) ? "JPG" : format.name();
                    String fileName = System.currentTimeMillis() + "_100." + suffix;
                    // Before Android 10 the file is written straight into DCIM, which needs the
                    // storage permission; without it the album copy is skipped with a log line,
                    // and the app file is still saved.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        if (!PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            Log.e("ImageUtils", "save to album need storage permission");
                        } else {
                            File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                            File destFile = new File(dcimDir, dirName + "/" + fileName);
                            if (ImageUtils.save(bitmap, destFile, format, 100, false)) {
                                if (destFile.exists()) {
                                    // Asks the media scanner to index the new file so galleries
                                    // can list it.
                                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                    intent.setData(Uri.parse("file://" + destFile.getAbsolutePath()));
                                    Utils.getApp().sendBroadcast(intent);
                                }
                            }
                        }
                    } else {
                        // Scoped storage: write through MediaStore
                        ContentValues values = new ContentValues();
                        values.put("_display_name", fileName);
                        values.put("mime_type", "image/png");
                        // Uses the external images table when external storage is mounted,
                        // otherwise the internal one.
                        Uri contentUri = Environment.getExternalStorageState().equals("mounted")
                                ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                        values.put("relative_path", Environment.DIRECTORY_DCIM + "/" + dirName);
                        // The row is marked pending so other apps don't see it while the bytes are
                        // written; it is reset to 0 after compressing.
                        values.put("is_pending", 1);
                        Uri uri = Utils.getApp().getContentResolver().insert(contentUri, values);
                        if (uri != null) {
                            OutputStream stream = null;
                            try {
                                stream = Utils.getApp().getContentResolver().openOutputStream(uri);
                                bitmap.compress(format, 100, stream);
                                values.clear();
                                values.put("is_pending", 0);
                                Utils.getApp().getContentResolver().update(uri, values, null, null);
                                UriUtils.uri2File(uri);
                            } catch (Exception e) {
                                // On any write failure the newly inserted row is deleted so no
                                // empty entry stays in the album.
                                Utils.getApp().getContentResolver().delete(uri, null, null);
                                e.printStackTrace();
                            } finally {
                                if (stream != null) {
                                    try {
                                        stream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
                // The path is emitted whatever the album copy's outcome, so the success toast
                // follows every save that reaches this point.
                emitter.onNext(filePath);
            }

            @Override
            public void accept(String data) {
                dismissDialog();
                isSave = true;
                ToastUtils.showShort(R.string.SuccessSaved);
                startActivity(HomeActivity.class);
            }
        });
    }

    /**
     * Creates the picker on first use and reuses it afterwards; its listener routes picks to
     * setPickedColor.
     */
    private void showColorPicker() {
        if (mColorPicker == null) {
            mColorPicker = new ColorPicker(mContext);
            mColorPicker.setListener(this::setPickedColor);
        }
        mColorPicker.show();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_head_make;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // The controller must exist before checkToShowUndoRedo below, which sets the arrows from
        // the still empty history, and before the posted applyInitialTemplate.
        mRedoUndoController = new AvatarRedoUndoController();
        mRedoUndoController.addListener(this);
        checkToShowUndoRedo();
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivColorSel.setOnClickListener(this);
        mDataBinding.ivHeadSave.setOnClickListener(this);
        mDataBinding.ivHeadLast.setOnClickListener(this);
        mDataBinding.ivHeadNext.setOnClickListener(this);
        // The prompt is built once here and reused by every exit attempt.
        TipDialog();
    }

    @Override
    public void initData() {
        // Posted to the view's queue, so the template is applied after this setup has finished.
        mDataBinding.avatarView.post(this::applyInitialTemplate);

        // One part tab for each part type in enum order; body, eyeball and hair are each followed
        // directly by their color tab, and every add goes to both lists so they stay aligned.
        for (final AvatarPartType partType : AvatarPartType.values()) {
            mFragments.add(PartListFragment.newInstance(partType));
            mTitles.add(AvatarConst.getAvatarPartTitle(partType));
            if(partType == AvatarPartType.body){
                mFragments.add(ColorListFragment.newInstance(AvatarColorType.SKIN));
                mTitles.add(getString(R.string.cam_skin_color));
            } else if(partType == AvatarPartType.eyeball){
                mFragments.add(ColorListFragment.newInstance(AvatarColorType.EYE_BALL));
                mTitles.add(getString(R.string.cam_eyeball_color));
            } else if(partType == AvatarPartType.hair){
                mFragments.add(ColorListFragment.newInstance(AvatarColorType.HAIR));
                mTitles.add(getString(R.string.cam_hair_color));
            }
        }

        mDataBinding.viewPager.setAdapter(new HeadPagerAdapter(getSupportFragmentManager()));
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        // Replaces each tab's default view with layout_tab, which holds the title text.
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mDataBinding.tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(getTabView(i));
            }
        }
        // The listener added below is not called for the tab that is already selected, so tab 0
        // gets the selected look by hand. getSelColor is not run for it, so the color button stays
        // inactive until a tab is selected.
        View customView = mDataBinding.tabLayout.getTabAt(0).getCustomView();
        TextView tab = customView.findViewById(R.id.tvTabText);
        ImageView iv = customView.findViewById(R.id.ivTabImg);
        tab.setTextColor(Color.parseColor("#1B1B1C"));
        iv.setVisibility(View.VISIBLE);
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Sets which color channel the picker targets, then marks the tab with dark text
                // and its visible marker image.
                getSelColor(tab.getText());
                View customView = tab.getCustomView();
                TextView tabText = customView.findViewById(R.id.tvTabText);
                ImageView iv = customView.findViewById(R.id.ivTabImg);
                tabText.setTextColor(Color.parseColor("#1B1B1C"));
                iv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tabText = customView.findViewById(R.id.tvTabText);
                ImageView iv = customView.findViewById(R.id.ivTabImg);
                // Greys the text and hides the marker with INVISIBLE, which keeps its space so the
                // tab does not change size.
                tabText.setTextColor(Color.parseColor("#A6A6A6"));
                iv.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes the screen once the avatar has been saved; otherwise the prompt is shown.
        if(isSave){
            finish();
        }else{
            myTipDialog.show();
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivHeadLast:
                mRedoUndoController.undo();
                break;
            case R.id.ivHeadNext:
                mRedoUndoController.redo();
                break;
            case R.id.ivHeadSave:
                saveImg(1);
                break;
            case R.id.ivColorSel:
                // Does nothing while a part tab is selected.
                if (isColor)
                    showColorPicker();
                break;
            case R.id.ivSaveExit:
                myTipDialog.dismiss();
                // Saves only the app file, with no album copy; completion then opens the home
                // screen.
                saveImg(0);
                break;
            case R.id.ivSignOut:
                myTipDialog.dismiss();
                finish();
                break;
            case R.id.ivBack:
                if(isSave){
                    finish();
                }else{
                    myTipDialog.show();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Detaches this screen from the controller and empties its history, so no callbacks reach
        // the destroyed view.
        super.onDestroy();
        mRedoUndoController.delListener(this);
        mRedoUndoController.clear();
    }

    @Override
    public void onDoChanged() {
        checkToShowUndoRedo();
    }

    /**
     * Undo and redo both return a snapshot that replaces the whole template in the view.
     */
    @Override
    public void onUndo(AvatarTemplatePart part) {
        mDataBinding.avatarView.setTemplatePart(part);
        checkToShowUndoRedo();
    }

    @Override
    public void onRedo(AvatarTemplatePart part) {
        mDataBinding.avatarView.setTemplatePart(part);
        checkToShowUndoRedo();
    }

    /**
     * Entry point for part picks: shows the modified marker, applies the part, then records the
     * resulting template so each change is one undo step.
     */
    public void setAvatarPart(AvatarPartType partType, AvatarPartBean partBean) {
        mDataBinding.modifiedView.setVisibility(View.VISIBLE);
        mDataBinding.avatarView.updatePart(partType, partBean);
        mRedoUndoController.addDo(mDataBinding.avatarView.getTemplatePart());
    }

    /**
     * Same flow for color changes, whether they come from a color tab or from the picker.
     */
    public void setColor(AvatarColorType aColor, @ColorInt int color) {
        mDataBinding.modifiedView.setVisibility(View.VISIBLE);
        mDataBinding.avatarView.updateColor(aColor, color);
        mRedoUndoController.addDo(mDataBinding.avatarView.getTemplatePart());
    }

    /**
     * When set, seeds the editor in applyInitialTemplate; when null, the editor starts from the
     * view's own template.
     */
    public static AvatarTemplatePart sTemplatePart;
}
