/*
 * Lists resources for the tag in static urlId in a vertical list, ten per page. Pull-down reloads
 * page 1 and pull-up fetches the next page and appends it. Each result arrives through
 * ResultCallback, which replaces or appends adapter data, and undoes the page increment when a
 * later page fails or comes back empty. Tapping an item opens its URL in a web view, with its name
 * as the title.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MyNewAdapter;
import flc.ast.databinding.ActivityNewestBinding;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import callback.ResultCallback;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;

import yhdm.bzts.tys.R;

public class NewestActivity extends BaseAc<ActivityNewestBinding> {

    public static String urlId = "";
    private MyNewAdapter newAdapter;
    /**
     * Delay in ms passed to finishRefresh and finishLoadMore, so the spinner closes after that
     * delay whether or not data has arrived.
     */
    private int refreshTime = 200;
    /**
     * Next page to request, starting at 1.
     */
    private int page = 1;

    @Override
    public int onCreate() {
        return R.layout.activity_newest;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.newestList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false));
        newAdapter = new MyNewAdapter();
        mDataBinding.newestList.setAdapter(newAdapter);
        newAdapter.setOnItemClickListener(this);

        mDataBinding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        // Without a tag id nothing loads, and the refresh listeners are never attached.
        if (urlId.isEmpty()) {
            return;
        }
        getData();
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
                mDataBinding.refreshLayout.finishRefresh(refreshTime);
            }
        });
    }

    private void getData() {
        // Captured because a refresh or another load-more can change page before the callback
        // runs.
        final int reqPage = page;
        StkResApi.getTagResourceList(
                this,
                urlId,
                StkResApi.createParamMap(page,10),
                new ResultCallback() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable Object obj) {
                        List list = (List) obj;
                        // Page 1 replaces the list and later pages append; a failed or empty page
                        // 1 keeps the old items.
                        if (success && list != null && list.size() != 0) {
                            if (reqPage == 1) {
                                newAdapter.setList(list);
                            } else {
                                newAdapter.addData(list);
                            }
                        } else if (reqPage > 1 && page == reqPage) {
                            page--;
                        }
                    }
                }
        );
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The URL and the title both come from the tapped item.
        BaseWebviewActivity.open(mContext, newAdapter.getItem(position).getUrl(),newAdapter.getItem(position).getName());
    }
}
