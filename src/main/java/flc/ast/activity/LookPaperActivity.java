/*
 * Shows one image that Glide loads from the static imgPath; an empty path leaves the image view
 * unchanged. The back button closes the screen.
 */
package flc.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityLookPaperBinding;

import yhdm.bzts.tys.R;

public class LookPaperActivity extends BaseAc<ActivityLookPaperBinding> {
    public static String imgPath = "";
    @Override
    public int onCreate() {
        return R.layout.activity_look_paper;
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        if (!imgPath.isEmpty()) {
            Glide.with(mContext).load(imgPath).into(mDataBinding.paperImage);
        }
    }
}
