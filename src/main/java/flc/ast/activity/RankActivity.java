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

import s0.i_2;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

import v0.b_2;

import w3.a_2;

import yhdm.bzts.tys.R;

public class RankActivity extends BaseAc<ActivityRankBinding> {

    /**
     * Tag id set by the caller before launching. When empty, initData neither requests data nor
     * attaches the refresh listeners.
     */
    public static String urlId="";

    private MyRankAdapter rankAdapter;
    private int refreshTime = 200;
    private int page = 1;

    private void getData() {
        // Fetches 10 resources per page for urlId.
        StkResApi.getTagResourceList(this, urlId, StkResApi.createParamMap(page, 10), new a_2<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> stkResBeans) {
                // Failure or an empty page keeps the list as it was.
                if (!success || stkResBeans == null || stkResBeans.size() == 0)
                    return;
                // Checked at response time: page 1 replaces the list, any later page appends.
                if (page == 1) {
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
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.a);

        mDataBinding.d.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rankAdapter = new MyRankAdapter();
        mDataBinding.d.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener(this);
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
                // Must be reset before getData so the first-page response replaces the list.
                page=1;
                getData();
                mDataBinding.c.j(refreshTime);
            }

            // load more: fetch the next page
            @Override
            public void a(@NonNull i_2 refreshLayout) {
                // Advanced before getData, so the response lands after the existing items.
                page++;
                getData();
                mDataBinding.c.h(refreshTime);
            }
        });

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Opens the tapped item's URL in a web view, using its name as the title.
        BaseWebviewActivity.open(mContext,rankAdapter.getItem(position).getUrl(),rankAdapter.getItem(position).getName());
    }
}
