/*
 * Feeds a banner a list of resources and, for each page, loads that resource's thumbnail URL into
 * the holder's image view with Glide.
 */
package flc.ast.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import stark.common.bean.StkResBean;

/**
 * Banner pages showing each resource's thumbnail.
 */
public class MyBannerAdapter extends BannerImageAdapter<StkResBean> {

    /**
     * Glide requests started here are tied to this context's lifecycle.
     */
    private final Context context;

    public MyBannerAdapter(List<StkResBean> list, Context context) {
        super(list);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, StkResBean data, int position, int size) {
        Glide.with(context).load(data.getThumbUrl()).into(holder.imageView);
    }
}
