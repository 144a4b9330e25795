/*
 * Shows one wallpaper category as a two-column grid and loads it 10 items per page. The category
 * key pKind and title pName are static fields that must be filled before the screen starts;
 * initData returns early when pKind is empty, so nothing loads and no refresh listener is
 * registered. getPaper sends the current page, pull-to-refresh resets page to 1, and load-more
 * increments it. Each response either replaces or extends the adapter list, and tapping an item
 * passes it to SetPaperActivity.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import callback.ResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.BaseAc;
import flc.ast.adapter.MyPaperAdapter;
import flc.ast.databinding.ActivityPaperBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

import yhdm.bzts.tys.R;

public class PaperActivity extends BaseAc<ActivityPaperBinding> {

    public static String pKind="";
    public static String pName="";

    private MyPaperAdapter paperAdapter;
    /**
     * Delay in milliseconds given to finishRefresh and finishLoadMore; the indicator closes after
     * it without waiting for the network response.
     */
    private int refreshTime = 200;
    /**
     * One-based number of the page the next request asks for; the first load uses 1.
     */
    private int page = 1;

    private void getPaper() {
        // Captured so the callback knows which page it answers, even if page changed while the
        // request was pending.
        final int reqPage = page;
        StkResApi.getTagResourceList(this, pKind, StkResApi.createParamMap(page, 10), new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> stkResBeans) {
                if (!success || stkResBeans == null || stkResBeans.size() == 0) {
                    // A failed or empty later page rolls page back, so the next load-more asks for
                    // it again: if page 3 fails, page returns to 2 and the next load-more sends 3.
                    // If a refresh reset page in the meantime, page no longer equals reqPage and
                    // is left alone.
                    if (reqPage > 1 && page == reqPage) page--;
                    return;
                }
                // reqPage is the page the request was sent for, so page 1 replaces the list and
                // later pages append.
                if (reqPage == 1) {
                    paperAdapter.setList(stkResBeans);
                } else {
                    paperAdapter.addData(stkResBeans);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_paper;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);

        mDataBinding.srPaperList.setLayoutManager(new GridLayoutManager(mContext, 2));
        paperAdapter = new MyPaperAdapter();
        mDataBinding.srPaperList.setAdapter(paperAdapter);
        paperAdapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        if (pKind.isEmpty()) return;

        mDataBinding.tvPaperName.setText(pName);
        getPaper();

        mDataBinding.refresh1.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refresh1.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refresh1.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // pull to refresh: reload the first page
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                getPaper();
                mDataBinding.refresh1.finishRefresh(refreshTime);
            }

            // load more: fetch the next page
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getPaper();
                mDataBinding.refresh1.finishLoadMore(refreshTime);
            }
        });

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // SetPaperActivity reads this static bean in its initData, so it must be assigned before
        // startActivity.
        SetPaperActivity.stkResBean=paperAdapter.getItem(position);
        startActivity(SetPaperActivity.class);
    }
}
