/*
 * Shows the colors of one avatar color type in a four-column grid and forwards the chosen color to
 * the hosting HeadMakeActivity. initView reads the type from the arguments and fills the adapter
 * from getColorBeans. A click moves the adapter's highlight, then either sends the entry's color
 * or opens a color picker, whose pick goes the same way through onSelColor.
 */
package flc.ast.tab;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.cartoonavatarmaker.lib.core.AvatarColorBean;
import com.stark.cartoonavatarmaker.lib.core.AvatarColorType;
import com.stark.cartoonavatarmaker.lib.core.AvatarConst;
import com.stark.colorpicker.lib.ColorPicker;

import flc.ast.activity.HeadMakeActivity;
import flc.ast.adapter.CarColorAdapter;
import flc.ast.databinding.FragmentColorListBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

import yhdm.bzts.tys.R;

public class ColorListFragment extends BaseNoModelFragment<FragmentColorListBinding> {

    private AvatarColorType mColorType;
    private CarColorAdapter colorAdapter;
    /**
     * Builds a no-color entry first, one entry per color of the type, then a picker entry last;
     * e.g. a type with 5 colors gives 7 entries, with the picker at position 6. Only the first and
     * last entries get an image id.
     */
    private List<AvatarColorBean> getColorBeans(AvatarColorType type){
        List<AvatarColorBean> result = new ArrayList<>();
        AvatarColorBean colorBean = new AvatarColorBean();
        colorBean.imgId = R.drawable.wu;
        result.add(colorBean);
        for (Integer color : AvatarConst.getColorsByType(type)){
            colorBean = new AvatarColorBean();
            colorBean.color = color;
            result.add(colorBean);
        }
        colorBean = new AvatarColorBean();
        colorBean.imgId = R.drawable.ic_cam_color_pick;
        result.add(colorBean);
        return result;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (colorAdapter.selectedPosition != position){
            colorAdapter.selectedPosition = position;
            colorAdapter.notifyDataSetChanged();
        }
        // The picker entry is recognised by its image id; its color is never set, so it is not
        // forwarded.
        if (colorAdapter.getItem(position).imgId == R.drawable.ic_cam_color_pick){
            showColorPicker();
            return;
        }
        // For the first entry this sends a color field that getColorBeans never set.
        onSelColor(colorAdapter.getItem(position).color);
    }

    public static ColorListFragment newInstance(@NonNull AvatarColorType colorType){
        ColorListFragment fragment = new ColorListFragment();
        // The type goes in the arguments, so a fragment restored after recreation has it too.
        Bundle args = new Bundle();
        args.putSerializable("colorType", colorType);
        fragment.setArguments(args);
        return fragment;
    }
    private void onSelColor(int color){
        // Outside HeadMakeActivity a click only moves the highlight.
        if (getActivity() instanceof HeadMakeActivity){
            HeadMakeActivity activity = (HeadMakeActivity)getActivity();
            activity.setColor(mColorType,color);
        }
    }
    private ColorPicker mColorPicker;

    private void showColorPicker() {
        // The picker is made once and reused. Its listener sends every picked color on without
        // changing the highlight.
        if (mColorPicker == null) {
            mColorPicker = new ColorPicker(mContext);
            mColorPicker.setListener(color -> onSelColor(color));
        }
        mColorPicker.show();
    }
    @Override
    public void initData()
    {

    }

    @Override
    public void initView()
    {
        mColorType = (AvatarColorType) getArguments().getSerializable("colorType");
        mDataBinding.colorList.setLayoutManager(new GridLayoutManager(mContext,4));
        colorAdapter = new CarColorAdapter();
        mDataBinding.colorList.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
        colorAdapter.setNewInstance(getColorBeans(mColorType));
    }

    @Override
    public int onCreate()
    {
        return R.layout.fragment_color_list;
    }
}
