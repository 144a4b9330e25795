/*
 * Builds the main screen from four fragments behind a bottom bar of four text tabs, where tab i
 * shows fragment i. selectTab hides the current fragment and shows, or first adds, the chosen one
 * in a single transaction, then recolours the tab labels. Fragments are added only when first
 * chosen and are then kept, so each tab's fragment is not recreated when switching.
 */
package flc.ast;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.DecodeFragment;
import flc.ast.fragment.DrawFragment;
import flc.ast.fragment.HeadFragment;
import flc.ast.fragment.PaperFragment;

import yhdm.bzts.tys.R;

/** Home: the four tab fragments and a bottom bar of four labelled tabs that switches between them. */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    private final List<Fragment> fragments = new ArrayList<>();
    private TextView[] tabs;
    /**
     * -1 means nothing is shown yet, so the first selectTab call has nothing to hide or recolour.
     */
    private int current = -1;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // The order must match the fragments list built in initData (decode, paper, head, draw),
        // because both are indexed by the same position.
        tabs = new TextView[]{mDataBinding.tvTabDecode, mDataBinding.tvTabPaper, mDataBinding.tvTabHead, mDataBinding.tvTabDraw};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        fragments.add(new DecodeFragment());
        fragments.add(new PaperFragment());
        fragments.add(new HeadFragment());
        fragments.add(new DrawFragment());
        selectTab(0);
    }

    @Override
    public void onClickCallback(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) selectTab(i);
        }
    }

    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments.get(current));
            tabs[current].setTextColor(Color.parseColor("#A6A6A6"));
        }
        Fragment fragment = fragments.get(index);
        // The first visit adds the fragment into the container; later visits only show it, so it
        // is not recreated.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragmentContainer, fragment);
        }
        transaction.commit();
        tabs[index].setTextColor(Color.parseColor("#1B1B1C"));
        current = index;
    }
}
