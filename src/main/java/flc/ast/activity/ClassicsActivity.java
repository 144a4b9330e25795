/*
 * Shows a tabbed pager of classic wallpapers. initData requests the child tags of one tag, and
 * when they arrive setTabData builds a pager with one ClassicsFragment per tag, links the tab
 * strip to it and gives each tab a custom label. Selection styling is done by styleTab, called for
 * the first tab during setup and afterwards by the tab listener.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;
import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySortBinding;
import flc.ast.tab.ClassicsFragment;
import stark.common.api.StkResApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkTagResBean;
import yhdm.bzts.tys.R;

/** Classic wallpapers: one tab per child tag of the classics tag, each a ClassicsFragment. */
public class ClassicsActivity extends BaseAc<ActivitySortBinding> {

    /**
     * Filled once by the network callback; the pager adapter reads its size and entries live, so
     * any later change would need the adapter notified.
     */
    private final List<StkTagResBean> tags = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_sort;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        // The result arrives through ResultCallback, and the tabs are built only from inside that
        // callback.
        StkResApi.getChildTagList(this, "http://api.example/api/tag/getChildTagList/Qm7TcXv2LkP",
                StkResApi.createParamMap(0, 10), new ResultCallback<List<StkTagResBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable List<StkTagResBean> data) {
                        // On failure, a null list or an empty list, nothing is built and the pager
                        // is left without an adapter.
                        if (!success || data == null || data.isEmpty()) return;
                        tags.addAll(data);
                        setTabData();
                    }
                });
    }

    private void setTabData() {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the state
        // adapter may drop off-screen fragments and rebuild them through getItem.
        mDataBinding.SortContent.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return tags.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page is created with the hashid of the tag at the same position.
                return ClassicsFragment.newInstance(tags.get(position).getHashid());
            }
        });
        mDataBinding.SortTab.setupWithViewPager(mDataBinding.SortContent);
        // setupWithViewPager makes one tab per page, so tab i pairs with tags.get(i); the custom
        // view replaces the default tab text, which is why the name is set here.
        for (int i = 0; i < mDataBinding.SortTab.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.SortTab.getTabAt(i);
            tab.setCustomView(LayoutInflater.from(mContext).inflate(R.layout.layout_tab_str, null));
            ((TextView) tab.getCustomView().findViewById(R.id.tvStrWZ)).setText(tags.get(i).getName());
            // The first tab starts selected, and the listener is added only after this loop, so
            // the initial styling is applied by hand.
            styleTab(tab, i == 0);
        }
        mDataBinding.SortTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                styleTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * A selected tab gets the full colour and a visible underline; an unselected one gets a
     * translucent colour and an invisible line that still keeps its space.
     */
    private void styleTab(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        ((TextView) view.findViewById(R.id.tvStrWZ)).setTextColor(Color.parseColor(selected ? "#1B1B1C" : "#401B1B1C"));
        view.findViewById(R.id.ivLine).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
