/*
 * Loads a list of child tags once and a paged list of resources into a two-column grid with
 * pull-to-refresh and load-more. The page counter is shared between the refresh listener and the
 * request callbacks: each request remembers the page it asked for, page 1 replaces the list and
 * later pages append. The three category buttons look up a tag by fixed index in the loaded tag
 * list and pass its resource URL and a title to PaperActivity through static fields. Tapping a
 * grid item hands that resource to SetPaperActivity the same way.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import callback.ResultCallback;

import flc.ast.activity.ClassicsActivity;
import flc.ast.activity.PaperActivity;
import flc.ast.activity.SetPaperActivity;
import flc.ast.adapter.MyPaperAdapter;
import flc.ast.databinding.FragmentPaperBinding;

import java.util.List;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

import yhdm.bzts.tys.R;

public class PaperFragment extends BaseNoModelFragment<FragmentPaperBinding> {

    private MyPaperAdapter paperAdapter;
    private List<StkTagResBean>beanList;
    /**
     * Delay in milliseconds handed to the refresh layout's finish calls.
     */
    private int refreshTime = 200;
    /**
     * One-based page number of the most recently requested page.
     */
    private int page = 1;

    @Override
    public int onCreate() {
        return R.layout.fragment_paper;
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        mDataBinding.ivClassics.setOnClickListener(this);
        mDataBinding.ivFigure.setOnClickListener(this);
        mDataBinding.ivScenery.setOnClickListener(this);
        mDataBinding.ibBlack.setOnClickListener(this);
        mDataBinding.paperList.setLayoutManager(new GridLayoutManager(mContext, 2));
        paperAdapter = new MyPaperAdapter();
        mDataBinding.paperList.setAdapter(paperAdapter);
        paperAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The tag list and the first page are requested independently; the buttons stay inert
        // until the tag list has arrived.
        getWellSort();
        getPaper();
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is advanced before the request; a failed or empty page steps it back.
                page += 1;
                getPaper();
                // Called right after the request is issued, not from its callback, so the
                // indicator closes after the fixed delay whatever the result.
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the next response replace the grid instead of
                // appending to it.
                page = 1;
                getPaper();
                mDataBinding.refreshLayout.finishRefresh(refreshTime);
            }
        });
    }


    private void getWellSort(){
        // On failure or an empty result beanList stays as it was, possibly null, and gotoPaper
        // then returns without navigating.
        StkResApi.getChildTagList(this, "http://api.example/api/tag/getChildTagList/bB8MLqcehN7", StkResApi.createParamMap(0,10), new ResultCallback<List<StkTagResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkTagResBean> stkTagResBeans) {
                if (success) {
                    if (stkTagResBeans == null || stkTagResBeans.size() == 0) {
                       return;
                    }
                    beanList = stkTagResBeans;
                }
            }
        });
    }
    private void getPaper(){

        // Captured so the callback knows which page it answers even if a refresh or another
        // load-more has changed page meanwhile.
        final int reqPage = page;
        StkResApi.getTagResourceList(this, "http://api.example/api/tag/getTagResourceList/7pdkldEEj3Y", StkResApi.createParamMap(page,10), new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> stkResBeans) {
                if (success) {
                if (stkResBeans != null && stkResBeans.size() != 0) {
                    if(reqPage == 1){
                        paperAdapter.setList(stkResBeans);
                    }else {
                        paperAdapter.addData(stkResBeans);
                    }
                    return;
                }
            }
                // The counter steps back only if no newer request has moved it, e.g. a failed page
                // 3 returns it to 2 so the next load-more asks for 3 again, while a refresh that
                // already reset it to 1 is left alone.
                if (reqPage > 1 && page == reqPage) page--;
            }
        });
    }

    private void gotoPaper(int index,String pName){
        // Tag list not loaded yet or too short
        if (beanList == null || index >= beanList.size()) {
            return;
        }
        // Builds the resource-list URL for that tag from its hashid; both fields must be set
        // before the activity starts because it reads them on launch.
        PaperActivity.pKind = "http://api.example/api/tag/getTagResourceList/" + beanList.get(index).getHashid();
        PaperActivity.pName = pName;
        startActivity(PaperActivity.class);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        switch (id){
            case R.id.ivFigure:
                // Buttons map to fixed positions 1, 2 and 3 of the tag list; ivClassics needs no
                // tag and opens its screen directly.
                gotoPaper(1,getString(R.string.Figure));
                break;
            case R.id.ibBlack:
                gotoPaper(2,getString(R.string.Antiquities));
                break;
            case R.id.ivScenery:
                gotoPaper(3,getString(R.string.Scenery));
                break;
            case R.id.ivClassics:
                startActivity(ClassicsActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only paperAdapter has this fragment as its item listener, so the position always refers
        // to the grid.
        SetPaperActivity.stkResBean = paperAdapter.getItem(position);
        startActivity(SetPaperActivity.class);
    }
}
