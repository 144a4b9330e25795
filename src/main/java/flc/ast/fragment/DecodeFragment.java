/*
 * Shows the decode home page and feeds it from three resource requests started in initData: a
 * child-tag list kept in beanList, a hot list loaded into the two-column grid adapter, and a daily
 * list that drives the banner. beanList links the data to navigation. onClickCallback reads its
 * entries to build the list address, stores it in the static urlId of NewestActivity,
 * SuggestActivity or RankActivity, and then starts that screen. A tap on a hot item or a banner
 * item opens that item's page in the web view activity.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import callback.ResultCallback;

import flc.ast.activity.NewestActivity;
import flc.ast.activity.RankActivity;
import flc.ast.activity.SortActivity;
import flc.ast.activity.SuggestActivity;
import flc.ast.adapter.MyBannerAdapter;
import flc.ast.adapter.MyDecodeAdapter;
import flc.ast.databinding.FragmentDecodeBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

import yhdm.bzts.tys.R;

public class DecodeFragment extends BaseNoModelFragment<FragmentDecodeBinding> {


    /**
     * Tag entries from getDecodeSort. The field stays null until a successful, non-empty response
     * arrives, and while it is null or empty every button in onClickCallback does nothing.
     */
    private List<StkTagResBean> beanList;
    private MyDecodeAdapter decodeAdapter;

    @Override
    public int getPageType() {
        return 1;
    }





    /**
     * Keeps the response only when the call succeeded and returned at least one tag, so a later
     * failed call never replaces a list already received.
     */
    private void getDecodeSort() {
        StkResApi.getChildTagList(this, "http://resapi.example/api/tag/getChildTagList/j11S1q0N3Il", StkResApi.createParamMap(0, 10), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object data) {
                List<StkTagResBean> list = (List<StkTagResBean>) data;
                if (success && list != null && list.size() != 0) {
                    beanList = list;
                }
            }
        });
    }

    /**
     * Needs decodeAdapter, created in initView, to exist when the result arrives. A failed or
     * empty result leaves the grid as it was.
     */
    private void getHotDecode() {
        StkResApi.getTagResourceList(this, "http://resapi.example/api/tag/getTagResourceList/4RIdaeVBB1l", StkResApi.createParamMap(1, 8), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object data) {
                List<StkResBean> list = (List<StkResBean>) data;
                if (success && list != null && list.size() != 0) {
                    decodeAdapter.setList(list);
                }
            }
        });
    }

    /**
     * Builds a new banner adapter from the list and starts the banner only on a successful,
     * non-empty result; otherwise the banner is left untouched.
     */
    private void getStrDaily() {
        StkResApi.getTagResourceList(this, "http://resapi.example/api/tag/getTagResourceList/zDiUSUEXOzV", StkResApi.createParamMap(1, 8), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object data) {
                List<StkResBean> list = (List<StkResBean>) data;
                if (success && list != null && list.size() != 0) {
                    mDataBinding.banner.setAdapter(new MyBannerAdapter(list, mContext));
                    // a tapped banner item opens its page in the web view
                    mDataBinding.banner.setOnBannerListener((bannerData, position) ->
                            BaseWebviewActivity.open(mContext, list.get(position).getUrl(), list.get(position).getName()));
                    mDataBinding.banner.start();
                }
            }
        });
    }

    @Override
    public void initData() {
        getDecodeSort();
        getHotDecode();
        getStrDaily();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container1);
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container2);
        StatusBarUtils.setStatusBarTranslate(mActivity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        mDataBinding.ivRank.setOnClickListener(this);
        mDataBinding.ivSuggest.setOnClickListener(this);
        mDataBinding.ivNewest.setOnClickListener(this);
        mDataBinding.ivSort.setOnClickListener(this);

        mDataBinding.rvHotList.setLayoutManager(new GridLayoutManager(mContext, 2));
        decodeAdapter = new MyDecodeAdapter();
        mDataBinding.rvHotList.setAdapter(decodeAdapter);
        decodeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (beanList == null || beanList.size() == 0) {
            return;
        }
        // Each case writes the address into the target class's static urlId before startActivity,
        // so the value is in place when that screen starts.
        Class target = null;
        switch (v.getId()) {
            case R.id.ivNewest:
                NewestActivity.urlId = "http://resapi.example/api/tag/getTagResourceList/" + beanList.get(0).getHashid();
                target = NewestActivity.class;
                break;
            case R.id.ivSuggest:
                // Suggest uses entry 1 and Rank uses entry 3, so each returns early when the list
                // is too short. With three tags, Rank does nothing, while Newest and Suggest still
                // open.
                if (beanList.size() < 2) return;
                SuggestActivity.urlId = "http://resapi.example/api/tag/getTagResourceList/" + beanList.get(1).getHashid();
                target = SuggestActivity.class;
                break;
            case R.id.ivRank:
                if (beanList.size() < 4) return;
                RankActivity.urlId = "http://resapi.example/api/tag/getTagResourceList/" + beanList.get(3).getHashid();
                target = RankActivity.class;
                break;
            case R.id.ivSort:
                // Sort needs no tag, yet it is still blocked by the empty-list check at the top.
                target = SortActivity.class;
                break;
            default:
                return;
        }
        startActivity(target);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_decode;
    }

    /**
     * Opens the tapped hot item in the web view activity, passing its url and name.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        BaseWebviewActivity.open(mContext, decodeAdapter.getItem(position).getUrl(), decodeAdapter.getItem(position).getName());
    }
}
