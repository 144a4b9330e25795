/*
 * Builds a four-tab category screen. One request fetches child tags, and the first four tag
 * hashids each back a SortFragment in a ViewPager linked to a TabLayout. Tab titles are fixed
 * string resources rather than tag names, and they are matched to tags by position. Each tab uses
 * a custom view whose title color and underline change in the selection listener; tab 0 is styled
 * directly because it is already selected before the listener exists.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySortBinding;
import flc.ast.tab.SortFragment;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkTagResBean;

import callback.ResultCallback;

import yhdm.bzts.tys.R;

public class SortActivity extends BaseAc<ActivitySortBinding> {

    /**
     * Titles in tab order; index i labels the page built from fragments.get(i).
     */
    private List<String> TabTitle1 = new ArrayList<>();
    /**
     * Backing list for SortPagerAdapter; its size sets how many pages and tabs exist.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Fetches up to 10 child tags starting at index 0. Nothing is built when the call fails or
     * returns fewer than four tags.
     */
    private void getHomeSort() {
        StkResApi.getChildTagList(this, "http://api.example/api/tag/getChildTagList/AEu0IxkJTRG",
                StkResApi.createParamMap(0, 10), new ResultCallback<List<StkTagResBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable List<StkTagResBean> stkTagResBeans) {
                        if (!success || stkTagResBeans == null || stkTagResBeans.size() < 4)
                            return;
                        setTabData(stkTagResBeans);
                    }
                });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sort;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        getHomeSort();
    }

    private void setTabData(List<StkTagResBean> data) {
        // The title order must match the data.get(0) to data.get(3) order below. getHomeSort only
        // calls this method with at least four tags, and any extra tags are ignored.
        TabTitle1.add(getString(R.string.All));
        TabTitle1.add(getString(R.string.Girl));
        TabTitle1.add(getString(R.string.Boy));
        TabTitle1.add(getString(R.string.Romantic));

        fragments.add(SortFragment.newInstance(data.get(0).getHashid()));
        fragments.add(SortFragment.newInstance(data.get(1).getHashid()));
        fragments.add(SortFragment.newInstance(data.get(2).getHashid()));
        fragments.add(SortFragment.newInstance(data.get(3).getHashid()));

        // The adapter must be set before setupWithViewPager, which creates one tab per adapter
        // page, four here.
        mDataBinding.SortContent.setAdapter(new SortPagerAdapter(getSupportFragmentManager()));
        mDataBinding.SortTab.setupWithViewPager(mDataBinding.SortContent);
        // The adapter supplies no page titles, so the tabs get their text from the custom views
        // built by getTabView.
        for (int i = 0; i < mDataBinding.SortTab.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.SortTab.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // The first tab is already selected when the tabs are created, before
        // addOnTabSelectedListener runs. Its selected color and visible underline are therefore
        // applied here by hand.
        View view = mDataBinding.SortTab.getTabAt(0).getCustomView();
        TextView mTextView = view.findViewById(R.id.tvStrWZ);
        mTextView.setText(TabTitle1.get(0));
        mTextView.setTextColor(Color.parseColor("#1B1B1C"));
        ImageView mImageView = view.findViewById(R.id.ivLine);
        mImageView.setVisibility(View.VISIBLE);

        mDataBinding.SortTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view1 = tab.getCustomView();
                TextView mTextView = view1.findViewById(R.id.tvStrWZ);
                mTextView.setText(TabTitle1.get(tab.getPosition()));
                mTextView.setTextColor(Color.parseColor("#1B1B1C"));
                ImageView mImageView = view1.findViewById(R.id.ivLine);
                mImageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view1 = tab.getCustomView();
                TextView mTextView = view1.findViewById(R.id.tvStrWZ);
                mTextView.setText(TabTitle1.get(tab.getPosition()));
                // Same RGB as the selected color, with alpha 0x40 in front, so unselected titles
                // are drawn partly transparent.
                mTextView.setTextColor(Color.parseColor("#401B1B1C"));
                ImageView mImageView = view1.findViewById(R.id.ivLine);
                mImageView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private View getTabView(int i) {
        // Only the title is set here; the selected color and the visible ivLine are applied by
        // setTabData and the listener.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tab_str, null);
        TextView mTextView = view.findViewById(R.id.tvStrWZ);
        mTextView.setText(TabTitle1.get(i));
        return view;
    }

    public class SortPagerAdapter extends FragmentStatePagerAdapter {
        public SortPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment for that position instead of creating a new one on
            // each call.
            return fragments.get(position);
        }
    }
}
