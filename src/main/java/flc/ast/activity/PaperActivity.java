package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MyPaperAdapter;
import flc.ast.databinding.ActivityPaperBinding;

import java.util.List;

import s0.i_2;

import stark.common.api.StkResApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

import v0.b_2;

import w3.a_2;

import yhdm.bzts.tys.R;

public class PaperActivity extends BaseAc<ActivityPaperBinding> {

    /**
     * Set by the caller before launching. An empty pKind makes initData load nothing, and pName is
     * only shown as the title text.
     */
    public static String pKind="";
    public static String pName="";

    private MyPaperAdapter paperAdapter;
    private int refreshTime = 200;
    private int page = 1;

    private void getPaper() {
        // Requests one page of 10 resources for the tag pKind.
        StkResApi.getTagResourceList(this, pKind, StkResApi.createParamMap(page, 10), new a_2<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> stkResBeans) {
                // A failed or empty response leaves the items already shown untouched.
                if (!success || stkResBeans == null || stkResBeans.size() == 0)
                    return;
                // page is read when the response arrives, not when it was sent, so page 1 replaces
                // the list and later pages append.
                if (page == 1) {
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
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.a);

        mDataBinding.d.setLayoutManager(new GridLayoutManager(mContext, 2));
        paperAdapter = new MyPaperAdapter();
        mDataBinding.d.setAdapter(paperAdapter);
        paperAdapter.setOnItemClickListener(this);
        mDataBinding.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        if (pKind.isEmpty()) return;

        mDataBinding.e.setText(pName);
        getPaper();

        mDataBinding.c.t(new b_2(mContext));
        mDataBinding.c.s(new u0.b_2(mContext));
        mDataBinding.c.r(new y0.b_2() {
            // pull to refresh: reload the first page
            @Override
            public void b(@NonNull i_2 refreshLayout) {
                // Reset before the request so that its response replaces the list instead of
                // appending.
                page=1;
                getPaper();
                mDataBinding.c.j(refreshTime);
            }

            // load more: fetch the next page
            @Override
            public void a(@NonNull i_2 refreshLayout) {
                // Advanced before the request; its response is appended after the current items.
                page++;
                getPaper();
                mDataBinding.c.h(refreshTime);
            }
        });

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Static handoff that SetPaperActivity reads in initData, so it must be set before
        // starting it.
        SetPaperActivity.stkResBean=paperAdapter.getItem(position);
        startActivity(SetPaperActivity.class);
    }
}
