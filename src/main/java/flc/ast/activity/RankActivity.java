/*
 * Lists the resources of the tag urlId in a vertical list, 10 per page, and opens a tapped entry's
 * URL in a web view titled with its name. urlId is a static field that must be set before the
 * screen starts; when it is empty, initData loads nothing and registers no refresh listener.
 * getData requests the current page, and the refresh and load-more handlers change page before
 * calling it.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MyRankAdapter;
import flc.ast.databinding.ActivityRankBinding;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import callback.ResultCallback;

import yhdm.bzts.tys.R;

public class RankActivity extends BaseAc<ActivityRankBinding> {

    public static String urlId="";

    private MyRankAdapter rankAdapter;
    /**
     * Milliseconds after which the refresh or load-more indicator is closed, whether or not the
     * response has arrived.
     */
    private int refreshTime = 200;
    private int page = 1;

    private void getData() {
        // Remembers the page this request is for, because page may be changed by another refresh
        // or load-more before the callback runs.
        final int reqPage = page;
        StkResApi.getTagResourceList(this, urlId, StkResApi.createParamMap(page, 10), new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> stkResBeans) {
                if (!success || stkResBeans == null || stkResBeans.size() == 0) {
                    // An empty or failed load-more undoes its increment so the same page is
                    // requested next time; for example, a failed page 2 sets page back to 1. This
                    // is skipped for page 1 and when page has already moved on.
                    if (reqPage > 1 && page == reqPage) page--;
                    return;
                }
                // Checked against the page sent: page 1 replaces the list, any later page appends.
                if (reqPage == 1) {
                    rankAdapter.setList(stkResBeans);
                } else {
                    rankAdapter.addData(stkResBeans);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_rank;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);

        mDataBinding.srRankList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rankAdapter = new MyRankAdapter();
        mDataBinding.srRankList.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        if (urlId.isEmpty()) return;
        getData();

        mDataBinding.refresh1.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refresh1.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refresh1.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // pull to refresh: reload the first page
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                getData();
                // Closes the header after refreshTime ms, independent of when getData's response
                // comes back.
                mDataBinding.refresh1.finishRefresh(refreshTime);
            }

            // load more: fetch the next page
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
                mDataBinding.refresh1.finishLoadMore(refreshTime);
            }
        });

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        BaseWebviewActivity.open(mContext,rankAdapter.getItem(position).getUrl(),rankAdapter.getItem(position).getName());
    }
}
