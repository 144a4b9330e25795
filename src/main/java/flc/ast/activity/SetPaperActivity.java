/*
 * Previews one wallpaper resource and lets the user set it as the device wallpaper, view it full
 * size, or download it. The resource comes in through the static stkResBean field, and initData
 * loads its thumbnail URL with Glide. Setting the wallpaper requests SET_WALLPAPER, captures the
 * llPaperImg view as a bitmap and hands it to WallpaperManager, then reports the result through a
 * delayed WallpaperDoneRunnable. Downloading requests a media permission, shows a dialog and saves
 * the file publicly; mCallback closes the dialog and, on success, sets isDown.
 */
package flc.ast.activity;

import android.Manifest;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySetPaperBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.bean.StkResBean;

import yhdm.bzts.tys.R;

public class SetPaperActivity extends BaseAc<ActivitySetPaperBinding> {

    public static StkResBean stkResBean;

    /**
     * Set only by a completed download, and then used to block repeat downloads. It belongs to
     * this activity instance, so a new instance starts at false again.
     */
    private boolean isDown = false;

    /**
     * Shared by every download started here. Start and progress events are ignored, and both
     * failure and completion close the dialog opened in downloadImg.
     */
    private final Downloader.ICallback mCallback = new Downloader.ICallback() {
        @Override
        public void onStart(int dataLen) {
        }

        @Override
        public void onProgress(long curLen, long totalLen, int progress) {
        }

        @Override
        public void onFail(FailCause cause) {
            dismissDialog();
            ToastUtils.showShort( R.string.DownloadFailed);
        }

        @Override
        public void onComplete(@NonNull Uri uri) {
            dismissDialog();
            isDown = true;
            ToastUtils.showShort( R.string.DownloadSuccess);
        }
    };

    private void downloadImg(String url, String suffix) {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.PermissionDownloadWallpapers))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        showDialog(getString(R.string.DownIn));
                        // The file name is the current time in milliseconds followed by suffix,
                        // for example 1234567890123 plus the PNG string. Each download therefore
                        // gets a new name unless two start in the same millisecond.
                        Downloader.newTask(mContext)
                                .url(url)
                                .saveToPublic(true)
                                .fileName(System.currentTimeMillis() + suffix)
                                .start(mCallback);
                    }
                }).request();
    }

    private void getPermission() {
        StkPermissionHelper.permission(Manifest.permission.SET_WALLPAPER)
                .reqPermissionDesc(getString(R.string.get_wall_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        applyImgWall();
                    }
                }).request();
    }

    private void applyImgWall() {
        showDialog(getString(R.string.set_wall_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                try {
                    // The wallpaper is rendered from the on-screen view, so it matches what the
                    // preview shows rather than the original file.
                    Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.llPaperImg);
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(mContext);
                    wallpaperManager.setBitmap(bitmap);

                    // The result is emitted in both branches, so accept still runs after an
                    // IOException and the progress dialog gets closed.
                    emitter.onNext(true);
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onNext(false);
                }
            }

            @Override
            public void accept(Boolean aBoolean) {
                // Posted 500 ms after the result arrives.
                new Handler().postDelayed(new WallpaperDoneRunnable(aBoolean), 500L);
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_set_paper;
    }

    @Override
    public void initView() {
        mDataBinding.ivWellBack.setOnClickListener(this);
        mDataBinding.tvWellSet.setOnClickListener(this);
        mDataBinding.tvWellLook.setOnClickListener(this);
        mDataBinding.tvWellDown.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (stkResBean == null) return;
        Glide.with(mContext).load(stkResBean.getThumbUrl()).into(mDataBinding.ivlPaperImg);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivWellBack:
                finish();
                break;
            case R.id.tvWellSet:
                getPermission();
                break;
            case R.id.tvWellDown:
                // Checked before any permission request, so after one completed download the
                // button only shows a toast.
                if (isDown) {
                    ToastUtils.showShort(R.string.AlreadyDown);
                    return;
                }
                downloadImg(stkResBean.getThumbUrl(), getString(R.string.PNG));
                break;
            case R.id.tvWellLook:
                // LookPaperActivity takes the image path from this static field, so it is set
                // before that activity starts.
                LookPaperActivity.imgPath=stkResBean.getThumbUrl();
                startActivity(LookPaperActivity.class);
                break;
            default:
                break;
        }
    }

    /** Closes the progress dialog and tells whether the wallpaper was set. */
    private class WallpaperDoneRunnable implements Runnable {
        /**
         * Fixed when the runnable is posted, so run reports the outcome of that particular
         * attempt.
         */
        private final boolean success;

        WallpaperDoneRunnable(boolean success) {
            this.success = success;
        }

        @Override
        public void run() {
            dismissDialog();
            ToastUtils.showShort(success ? R.string.set_wall_success : R.string.set_wall_fail);
        }
    }
}
