/*
 * Shows the drawing home page: a two-column grid of twelve built-in line templates, plus buttons
 * for starting a drawing, the drawing records and the collection. Two values saved through SPUtil
 * tie the grid to other screens. LineUseId holds the cardImg of the line in use (0 for none), and
 * LineColl holds a JSON list of collected LineItem objects. Taps rewrite these values along with
 * the in-memory isUse and isColl flags, and onResume reads both back so the grid matches what is
 * stored.
 */
package flc.ast.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import bean.LineItem;

import com.blankj.utilcode.util.GsonUtils;

import flc.ast.activity.DrawActivity;
import flc.ast.activity.DrawCollActivity;
import flc.ast.activity.DrawRecordActivity;
import flc.ast.adapter.MyLineAdapter;
import flc.ast.databinding.FragmentDrawBinding;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

import yhdm.bzts.tys.R;

public class DrawFragment extends BaseNoModelFragment<FragmentDrawBinding> {
    /**
     * Created in initView. initData, onResume and the click handlers all read it, and onResume
     * skips its work while it is still null.
     */
    private MyLineAdapter lineAdapter;

    @Override
    public int getPageType() {
        return 4;
    }

    @Override
    public void initData() {
        InitLineData();

    }

    @Override
    public void initView() {

        EventStatProxy.getInstance().statEvent1(mActivity,mDataBinding.container11);
        EventStatProxy.getInstance().statEvent1(mActivity,mDataBinding.container12);

        mDataBinding.ivStartDraw.setOnClickListener(this);
        mDataBinding.ivDrawRecord.setOnClickListener(this);
        mDataBinding.ivDrawColl.setOnClickListener(this);

        mDataBinding.srLineList.setLayoutManager(new GridLayoutManager(mContext, 2));
        lineAdapter = new MyLineAdapter();
        mDataBinding.srLineList.setAdapter(lineAdapter);
        lineAdapter.addChildClickViewIds(R.id.tvLineUse,R.id.ivLineColl);
        lineAdapter.setOnItemClickListener(this);
        lineAdapter.setOnItemChildClickListener(this);

    }

    /**
     * Every template starts with both flags false; the stored use and collect state is applied by
     * onResume, not here.
     */
    private void InitLineData() {
        List<LineItem> lineItems = new ArrayList<>();
        lineItems.add(new LineItem(R.drawable.mb1,R.drawable.mb1a,false,false));
        lineItems.add(new LineItem(R.drawable.mb2,R.drawable.mb2a,false,false));
        lineItems.add(new LineItem(R.drawable.mb3,R.drawable.mb3a,false,false));
        lineItems.add(new LineItem(R.drawable.mb4,R.drawable.mb4a,false,false));
        lineItems.add(new LineItem(R.drawable.mb5,R.drawable.mb5a,false,false));
        lineItems.add(new LineItem(R.drawable.mb6,R.drawable.mb6a,false,false));
        lineItems.add(new LineItem(R.drawable.mb7,R.drawable.mb7a,false,false));
        lineItems.add(new LineItem(R.drawable.mb8,R.drawable.mb8a,false,false));
        lineItems.add(new LineItem(R.drawable.mb9,R.drawable.mb9a,false,false));
        lineItems.add(new LineItem(R.drawable.mb10,R.drawable.mb10a,false,false));
        lineItems.add(new LineItem(R.drawable.mb11,R.drawable.mb11a,false,false));
        lineItems.add(new LineItem(R.drawable.mb12,R.drawable.mb12a,false,false));

        lineAdapter.setList(lineItems);
    }



    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.ivDrawColl:
                startActivity(DrawCollActivity.class);
                break;
            case R.id.ivDrawRecord:
                startActivity(DrawRecordActivity.class);
                break;
            case R.id.ivStartDraw:
                // Clears the static DrawActivity.mRecord before launching, so a record left there
                // by an earlier caller is not handed to the new drawing.
                DrawActivity.mRecord = null;
                startActivity(DrawActivity.class);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_draw;
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Switches on the id of the tapped view. A tap on any other part of the item matches no
        // case and does nothing.
        switch (view.getId()){
            case R.id.ivLineColl:
                // The collect icon toggles: an item already collected is removed from LineColl;
                // otherwise it is appended.
                if (lineAdapter.getItem(position).isColl) {
                    delData(lineAdapter.getItem(position));
                }else {
                    saveData(lineAdapter.getItem(position));
                }
                break;
            case R.id.tvLineUse:
                // The use label also toggles. Tapping the line in use stores 0 and clears all use
                // flags, while tapping another line stores its cardImg, so only lines with that
                // cardImg end up marked.
                if (lineAdapter.getItem(position).isUse) {
                    SPUtil.putInt(mContext, "LineUseId", 0);
                    getUpdateLine(0);
                } else {
                    SPUtil.putInt(mContext, "LineUseId", lineAdapter.getItem(position).cardImg);
                    getUpdateLine(lineAdapter.getItem(position).cardImg);
                }
                break;
        }
    }

    private void getUpdateLine(int cardImg) {
        // Clears isUse on each item, then sets it where cardImg equals the argument. Passing one
        // item's cardImg leaves just that item marked, as long as no other item shares the value.
        for (int i = 0; i < lineAdapter.getValidData().size(); i++) {
            lineAdapter.getItem(i).isUse = false;
            if (cardImg == lineAdapter.getItem(i).cardImg) {
                lineAdapter.getItem(i).isUse = true;
            }
        }
        lineAdapter.notifyDataSetChanged();
    }

    //删除已保存①
    private void delData(LineItem lineItem){
        // When LineColl is empty nothing is written, but isColl still recomputes the collect flags
        // afterwards.
        String json = SPUtil.getString(mContext, "LineColl", "");
        if (!TextUtils.isEmpty(json)) {
            List<LineItem> lineItems = GsonUtils.fromJson(json, new TypeToken<List<LineItem>>() {
            }.getType());
            if (lineItems != null && lineItems.size() > 0) {
                for (int i = 0; i < lineItems.size(); i++) {
                    // Entries are matched by cardImg rather than object identity, since the stored
                    // list is decoded from JSON.
                    if (lineItems.get(i).cardImg == lineItem.cardImg) {
                        lineItems.remove(i);
                    }
                }
            }
            String json1 = GsonUtils.toJson(lineItems);
            SPUtil.putString(mContext, "LineColl", json1);
        }
        isColl();
    }

    //保存①
    private void saveData(LineItem lineItem){
        // Marks the tapped item as collected in memory, then appends it to the decoded stored
        // list, or makes it the only entry when nothing usable is stored. For example, stored [A]
        // plus B is written as [A, B].
        List<LineItem> lineItems = new ArrayList<>();
        lineItem.isColl = true;
        lineItems.add(lineItem);
        String json = SPUtil.getString(mContext, "LineColl", "");
        List<LineItem> lists;
        if (!TextUtils.isEmpty(json) && (lists = GsonUtils.fromJson(json, new TypeToken<List<LineItem>>() {
        }.getType())) != null && lists.size() > 0) {
            lists.addAll(lineItems);
            json = GsonUtils.toJson(lists);
        } else {
            json = GsonUtils.toJson(lineItems);
        }
        SPUtil.putString(mContext, "LineColl", json);
        isColl();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lineAdapter == null) {
            return;
        }
        // 0 means no line in use (e.g. unused in the collection screen) and clears every use flag.
        int useId = SPUtil.getInt(mContext, "LineUseId", 0);
        getUpdateLine(useId);
        // Re-derives the collect flags from LineColl after the use flags, so both match what is
        // stored.
        isColl();
    }

    private void isColl() {
        // Resets every collect flag first, so items no longer stored lose their mark.
        for (int i = 0; i < lineAdapter.getValidData().size(); i++) {
            lineAdapter.getItem(i).isColl = false;
        }
        String json = SPUtil.getString(mContext, "LineColl", "");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        List<LineItem> lists = GsonUtils.fromJson(json, new TypeToken<List<LineItem>>() {
        }.getType());
        if (lists != null && lists.size() > 0) {
            // Marks each grid item whose cardImg appears in the stored list; a duplicate stored
            // entry just sets the same flag again.
            for (LineItem list : lists) {
                for (LineItem item : lineAdapter.getValidData()) {
                    if (item.cardImg == list.cardImg) {
                        item.isColl = true;
                    }
                }
            }
        }
        lineAdapter.notifyDataSetChanged();
    }

}
