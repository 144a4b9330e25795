/*
 * Shows the line items the user has collected, which are kept as a JSON list under the "LineColl"
 * preference, in a two-column grid. The user can mark one of them as in use or remove it from the
 * collection. getReData is the single reload path: it parses the stored JSON, fills the adapter,
 * and then reapplies the in-use mark from "LineUseId". delData rewrites the stored list and then
 * calls getReData, and the use toggle writes "LineUseId" before getUpdateLine refreshes the marks.
 * This keeps the preferences and the grid in step.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import bean.LineItem;

import com.blankj.utilcode.util.GsonUtils;

import flc.ast.BaseAc;
import flc.ast.adapter.MyLineAdapter;
import flc.ast.databinding.ActivityDrawCollBinding;

import java.util.List;

import com.google.gson.reflect.TypeToken;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

import yhdm.bzts.tys.R;

public class DrawCollActivity extends BaseAc<ActivityDrawCollBinding> {

    /**
     * Created in initView; getReData and getUpdateLine both rely on it. Each item's cardImg serves
     * as the line id stored under "LineUseId".
     */
    private MyLineAdapter lineAdapter;

    /**
     * Matches entries by cardImg rather than by object identity, because the list is freshly
     * parsed and holds new objects.
     */
    private void delData(LineItem lineItem) {
        String collJson = SPUtil.getString(mContext, "LineColl", "");
        if (!TextUtils.isEmpty(collJson)) {
            List<LineItem> lineItems = GsonUtils.fromJson(collJson, new TypeToken<List<LineItem>>() {
            }.getType());
            if (null != lineItems && lineItems.size() > 0) {
                for (int i = 0; i < lineItems.size(); i++) {
                    if (lineItems.get(i).cardImg == lineItem.cardImg) {
                        // i-- keeps the index on the element that slides into the removed slot.
                        // With ids [3,5,5] and 5 removed, index 1 is removed, i goes back to 0,
                        // and the next pass removes the second 5, which is now at index 1.
                        lineItems.remove(i--);
                    }
                }
            }
            String lineItemsJson = GsonUtils.toJson(lineItems);
            SPUtil.putString(mContext, "LineColl", lineItemsJson);
        }
        // The reload runs even when nothing was stored.
        getReData();
    }

    // Marks only the line with the given id as the one in use
    private void getUpdateLine(int lineId) {
        // Every row is cleared before the match is marked. An id of 0 therefore clears all marks
        // unless some item's cardImg is 0.
        for (int i = 0; i < lineAdapter.getValidData().size(); i++) {
            lineAdapter.getItem(i).isUse = false;
            if (lineId == lineAdapter.getItem(i).cardImg) {
                lineAdapter.getItem(i).isUse = true;
            }
        }
        // A full refresh is used because any row may have changed its mark.
        lineAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        getReData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.container);
        mDataBinding.lineList.setLayoutManager(new GridLayoutManager(mContext, 2));
        lineAdapter = new MyLineAdapter();
        mDataBinding.lineList.setAdapter(lineAdapter);
        // Taps on the use and collect buttons arrive in onItemClickCallback, keyed by these view
        // ids.
        lineAdapter.addChildClickViewIds(R.id.tvLineUse, R.id.ivLineColl);
        lineAdapter.setOnItemClickListener(this);
        lineAdapter.setOnItemChildClickListener(this);
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_draw_coll;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.tvLineUse:
                // Acts as a toggle: tapping use on the item already in use stores 0 and clears
                // every mark, while any other item stores its own id and becomes the only one
                // marked.
                if (lineAdapter.getItem(position).isUse) {
                    SPUtil.putInt(mContext, "LineUseId", 0);
                    getUpdateLine(0);
                } else {
                    SPUtil.putInt(mContext, "LineUseId", lineAdapter.getItem(position).cardImg);
                    getUpdateLine(lineAdapter.getItem(position).cardImg);
                }
                break;
            case R.id.ivLineColl:
                // Only items flagged as collected are removed.
                if (lineAdapter.getItem(position).isColl) {
                    delData(lineAdapter.getItem(position));
                }
                break;
        }
    }

    private void getReData() {
        // The grid is hidden first, so it stays hidden when the stored collection is missing,
        // empty or fails to parse.
        mDataBinding.lineList.setVisibility(View.GONE);
        String collJson = SPUtil.getString(mContext, "LineColl", "");
        if (!TextUtils.isEmpty(collJson)) {
            List<LineItem> lineItems = GsonUtils.fromJson(collJson, new TypeToken<List<LineItem>>() {
            }.getType());
            if (null != lineItems && lineItems.size() > 0) {
                lineAdapter.setList(lineItems);
                mDataBinding.lineList.setVisibility(View.VISIBLE);
            }
            // The in-use mark is restored only when a collection is stored; 0 means no selection
            // and clears the marks the stored items carry.
            int lineId = SPUtil.getInt(mContext, "LineUseId", 0);
            getUpdateLine(lineId);
        } 
    }
}
