/*
 * Shows a three-column grid of resources for one tag, fetched page by page together with extra
 * data parsed as MyStkResMovieExtra. initData builds the request URL from the tag given to
 * newInstance and fetches page 1. Pull to refresh resets to page 1 and load more moves to the next
 * page, both through getData, whose callback replaces or extends the adapter's list. The page
 * field is shared by the listeners and that callback. Tapping an item hands it to DecodeActivity
 * through a static field.
 */
package flc.ast.tab;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.DecodeActivity;
import flc.ast.adapter.MySortAdapter;
import flc.ast.databinding.FragmentSortBinding;
import flc.ast.utils.MyStkResMovieExtra;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import stark.common.api.StkApi;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;

import com.scwang.smart.refresh.header.ClassicsHeader;

import callback.ResultCallback;

import yhdm.bzts.tys.R;

import com.scwang.smart.refresh.footer.ClassicsFooter;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class SortFragment extends BaseNoModelFragment<FragmentSortBinding>
{
    /**
     * Milliseconds after which the refresh header and load-more footer close, without waiting for
     * the reply.
     */
    private int refreshTime = 200;
    private MySortAdapter sortAdapter;
    /**
     * Last page asked for, counting from 1.
     */
    private int page = 1;

    private void getData(String url)
    {
        // Requests fifteen items per page. reqPage keeps the page the request is sent for.
        final int reqPage = page;
        StkResApi.getTagResourceListWithExtraData(this, url,
                StkApi.createParamMap(page, 15),
                true, MyStkResMovieExtra.class, new ResultCallback() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable Object data){
                        List list = (List) data;
                        // A failed or empty reply changes nothing but steps the page back. Page 1
                        // replaces the list and later pages are appended.
                        if (success && list != null && list.size() != 0){
                            if (reqPage == 1){
                                sortAdapter.setList(list);
                            }else {
                                sortAdapter.addData(list);
                            }
                        } else if (reqPage > 1 && page == reqPage) {
                            page--;
                        }
                    }
                });
    }
    public static SortFragment newInstance(String s){
        SortFragment fragment = new SortFragment();
        Bundle bundle = new Bundle();
        bundle.putString("DecodeSort",s);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initData()
    {
        // With no tag argument nothing is fetched and no refresh listener is set.
        if (getArguments().getString("DecodeSort") == null)return;
        String url = "http://content.example/api/tag/getTagResourceList/"+getArguments().getString("DecodeSort");
        getData(url);
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset to 1 so the reply replaces the whole list.
                page = 1;
                getData(url);
                mDataBinding.refreshLayout.finishRefresh(refreshTime);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout){
                // page rises before the request, so getData asks for the next page.
                page++;
                getData(url);
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }
        });
    }

    @Override
    public void initView()
    {
        mDataBinding.sortList.setLayoutManager(new GridLayoutManager(mContext,3));
        sortAdapter = new MySortAdapter();
        mDataBinding.sortList.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate()
    {
        return R.layout.fragment_sort;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
    {
        // Set before starting the activity so the item is in place when it opens.
        DecodeActivity.resBean = sortAdapter.getItem(position);
        startActivity(DecodeActivity.class);
    }
}
