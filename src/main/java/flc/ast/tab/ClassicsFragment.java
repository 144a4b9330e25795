/*
 * Shows a two-column grid of resources for one tag, loaded page by page from a remote tag list.
 * initData builds the request URL from the tag given to newInstance and fetches page 1. Pull to
 * refresh resets to page 1 and load more moves to the next page, both through getData, whose
 * callback replaces or extends the adapter's list. The page field is shared by the listeners and
 * that callback. Tapping an item hands it to SetPaperActivity through a static field.
 */
package flc.ast.tab;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.activity.SetPaperActivity;
import flc.ast.adapter.MyPaperAdapter;
import flc.ast.databinding.FragmentClassicsBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;

import callback.ResultCallback;

import yhdm.bzts.tys.R;

public class ClassicsFragment extends BaseNoModelFragment<FragmentClassicsBinding>
{
    /**
     * Delay in milliseconds passed to finishRefresh and finishLoadMore; the indicators close after
     * it without waiting for the reply.
     */
    private int refreshTime = 200;
    private MyPaperAdapter paperAdapter;
    /**
     * Page last asked for, starting at 1. Load more raises it before the request, and a failed or
     * empty later page steps it back.
     */
    private int page = 1;
    
    private void getData(String url)
    {
        // Requests ten items per page. The callback reads reqPage, the page the request was sent
        // for.
        final int reqPage = page;
        StkResApi.getTagResourceList(this, url,
            StkResApi.createParamMap(page, 10), new ResultCallback() {
                @Override
                public void onResult(boolean success,String msg,@Nullable Object data){
                    List list = (List) data;
                    if (success && list != null && list.size() != 0){
                        if (reqPage == 1){
                            paperAdapter.setList(list);
                        }else {
                            paperAdapter.addData(list);
                        }
                    } else if (reqPage > 1 && page == reqPage) {
                        page--;
                    }
                }
            });
    }
    public static ClassicsFragment newInstance(String s){
        ClassicsFragment fragment = new ClassicsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ClassicsSort",s);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initData()
    {
        // Without a tag nothing loads and the refresh listener is never set, so the list stays
        // empty.
        if (getArguments().getString("ClassicsSort") == null)return;
        String url = "http://content.example/api/tag/getTagResourceList/"+getArguments().getString("ClassicsSort");
        getData(url);
        mDataBinding.refresh1.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refresh1.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refresh1.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset to 1 so the reply replaces the whole list instead of being appended.
                page = 1;
                getData(url);
                mDataBinding.refresh1.finishRefresh(refreshTime);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout){
                page++;
                getData(url);
                mDataBinding.refresh1.finishLoadMore(refreshTime);
            }
        });
    }

    @Override
    public void initView()
    {
        mDataBinding.srPaperList.setLayoutManager(new GridLayoutManager(mContext,2));
        paperAdapter = new MyPaperAdapter();
        mDataBinding.srPaperList.setAdapter(paperAdapter);
        paperAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate()
    {
        return R.layout.fragment_classics;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
    {
        // The item is handed over in a static field, so it is set before the activity starts.
        SetPaperActivity.stkResBean = paperAdapter.getItem(position);
        startActivity(SetPaperActivity.class);
    }
}
