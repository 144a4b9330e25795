package flc.ast.activity;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityDecodeBinding;

import stark.common.bean.StkResBeanExtraData;

import yhdm.bzts.tys.R;

/**
 * Details of a resource tapped in a sort grid: its image, name and description.
 */
public class DecodeActivity extends BaseAc<ActivityDecodeBinding> {

    /** Set by the caller before the start. */
    public static StkResBeanExtraData resBean;

    @Override
    public int onCreate() {
        return R.layout.activity_decode;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        Glide.with(this).load(resBean.getThumbUrl()).into(mDataBinding.ivDecodeImg);
        mDataBinding.tvDecodeName.setText(resBean.getName());
        mDataBinding.tvDecodeDes.setText(resBean.getDesc());
    }
}
