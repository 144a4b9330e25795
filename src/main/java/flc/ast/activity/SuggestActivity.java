/*
 * Shows the resources of the tag urlId in a vertical list, 10 per page, and opens a tapped item's
 * URL in a web view. urlId is a static field the caller must set before starting the screen; if it
 * is empty, initData stops before loading and before wiring pull-to-refresh. getData fetches
 * whatever page currently holds, and the refresh and load-more handlers reset or advance page
 * before each call.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MyNewAdapter;
import flc.ast.databinding.ActivitySuggestBinding;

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

public class SuggestActivity extends BaseAc<ActivitySuggestBinding> {

    public static String urlId="";

    private MyNewAdapter newAdapter;
    /**
     * Delay in ms handed to finishRefresh and finishLoadMore, so the spinner stops on a timer
     * rather than when data arrives.
     */
    private int refreshTime = 200;
    private int page = 1;

    private void getData() {
        // Fixes the page for this request, because the shared page counter may change before the
        // response comes back.
        final int reqPage = page;
        StkResApi.getTagResourceList(this, urlId, StkResApi.createParamMap(page, 10), new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> stkResBeans) {
                if (!success || stkResBeans == null || stkResBeans.size() == 0) {
                    // If a later page returns nothing or fails, page is stepped back so the next
                    // load-more retries it; for example, page 4 empty leaves page at 3. This is
                    // not done when page is 1 or a newer request has already changed page.
                    if (reqPage > 1 && page == reqPage) page--;
                    return;
                }
                // reqPage is the page this response answers, so page 1 replaces the list and later
                // pages append.
                if (reqPage == 1) {
                    newAdapter.setList(stkResBeans);
                } else {
                    newAdapter.addData(stkResBeans);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_suggest;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);

        mDataBinding.srNewList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        newAdapter = new MyNewAdapter();
        mDataBinding.srNewList.setAdapter(newAdapter);
        newAdapter.setOnItemClickListener(this);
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
                mDataBinding.refresh1.finishRefresh(refreshTime);
            }

            // load more: fetch the next page
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
                // Runs right after page++ and before the response arrives; if that page comes back
                // empty, getData's callback rolls page back.
                mDataBinding.refresh1.finishLoadMore(refreshTime);
            }
        });

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Opens the item's URL in BaseWebviewActivity with its name as the title; unlike
        // PaperActivity, nothing is passed through a static field.
        BaseWebviewActivity.open(mContext,newAdapter.getItem(position).getUrl(),newAdapter.getItem(position).getName());
    }
}
