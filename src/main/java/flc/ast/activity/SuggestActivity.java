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

import s0.i_2;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

import v0.b_2;

import w3.a_2;

import yhdm.bzts.tys.R;

public class SuggestActivity extends BaseAc<ActivitySuggestBinding> {

    /**
     * Tag id set by the caller before launching. An empty value skips loading and leaves the
     * refresh listeners unset.
     */
    public static String urlId="";

    private MyNewAdapter newAdapter;
    private int refreshTime = 200;
    private int page = 1;

    private void getData() {
        // Loads a page of 10 resources for urlId.
        StkResApi.getTagResourceList(this, urlId, StkResApi.createParamMap(page, 10), new a_2<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> stkResBeans) {
                // On failure or an empty result the list is left unchanged.
                if (!success || stkResBeans == null || stkResBeans.size() == 0)
                    return;
                // page is read when the response returns, so page 1 replaces the list and later
                // pages append.
                if (page == 1) {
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
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.a);

        mDataBinding.d.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        newAdapter = new MyNewAdapter();
        mDataBinding.d.setAdapter(newAdapter);
        newAdapter.setOnItemClickListener(this);
        mDataBinding.b.setOnClickListener(new View.OnClickListener() {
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

        mDataBinding.c.t(new b_2(mContext));
        mDataBinding.c.s(new u0.b_2(mContext));
        mDataBinding.c.r(new y0.b_2() {
            // pull to refresh: reload the first page
            @Override
            public void b(@NonNull i_2 refreshLayout) {
                // Reset ahead of getData so the response replaces the list.
                page=1;
                getData();
                mDataBinding.c.j(refreshTime);
            }

            // load more: fetch the next page
            @Override
            public void a(@NonNull i_2 refreshLayout) {
                // Incremented ahead of getData; the response is appended to the current items.
                page++;
                getData();
                mDataBinding.c.h(refreshTime);
            }
        });

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Opens the tapped item's URL in a web view, titled with its name.
        BaseWebviewActivity.open(mContext,newAdapter.getItem(position).getUrl(),newAdapter.getItem(position).getName());
    }
}
