/*
 * Shows two lists: the user's saved avatar images, read from the app-private MY_HEAD folder into a
 * two-column grid, and every avatar template from AvatarTemplateProvider in a horizontal strip.
 * The saved list is re-read on every onResume and after each deletion. Tapping a template or the
 * make button opens HeadMakeActivity after setting its static sTemplatePart field, which is how
 * the chosen part is handed over. Deleting goes through one reusable confirmation dialog, with the
 * chosen item held in myHeadBean until the dialog closes. Saving to the album first asks for
 * permission, then copies the file on a background thread.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.cartoonavatarmaker.lib.core.AvatarTemplate;
import com.stark.cartoonavatarmaker.lib.core.AvatarTemplateProvider;

import util.FileListFilter;

import flc.ast.activity.HeadMakeActivity;
import flc.ast.adapter.MyHeadAdapter;
import flc.ast.adapter.TempHeadAdapter;
import flc.ast.bean.MyHeadBean;
import flc.ast.databinding.FragmentHeadBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import template.TempHeadItem;

import yhdm.bzts.tys.R;

public class HeadFragment extends BaseNoModelFragment<FragmentHeadBinding> {
    private MyHeadAdapter headAdapter;
    private TempHeadAdapter tempAdapter;
    private Dialog myDelDialog;
    private MyHeadBean myHeadBean = null;

    /**
     * Hides the grid and shows the empty placeholder first, then swaps them back only when at
     * least one file was found; with no files the adapter keeps its previous items, but they stay
     * hidden behind the placeholder.
     */
    private void getRecord(){
        ArrayList<MyHeadBean> myHeadBeans = new ArrayList<>();
        mDataBinding.ivHeadReject.setVisibility(View.VISIBLE);
        mDataBinding.srColorList.setVisibility(View.GONE);
        // The false argument keeps the listing to the folder's top level, so subfolders are not
        // searched.
        List<File> files = FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/MY_HEAD"), new FileListFilter(), false);
        for (File file1:files){
            File file = FileUtils.getFileByPath(file1.getPath());
            // A null File falls back to -1 ms, which formats as a day next to the epoch rather
            // than throwing.
            long lastModifiedTime = file == null ? -1 : file.lastModified();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            myHeadBeans.add(new MyHeadBean(file1.getPath(),dateFormat.format(new Date(lastModifiedTime)),false));
        }
        if (myHeadBeans.size() > 0) {
            headAdapter.setList(myHeadBeans);
            mDataBinding.srColorList.setVisibility(View.VISIBLE);
            mDataBinding.ivHeadReject.setVisibility(View.GONE);
        }
    }
    private void getUpdateTemp(TempHeadItem tempHeadItem){
        for (int i = 0; i < tempAdapter.getValidData().size(); i++) {
            Objects.requireNonNull(tempAdapter.getItem(i));
            if (tempHeadItem != null && tempHeadItem.template.getImgUri().equals(tempAdapter.getItem(i).template.getImgUri())) {
                Objects.requireNonNull(tempAdapter.getItem(i));
            }
        }
        tempAdapter.notifyDataSetChanged();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_head;
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container1);
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container11);
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container12);
        mDataBinding.ivHead.setOnClickListener(this);
        mDataBinding.srColorList.setLayoutManager(new GridLayoutManager(mContext, 2));
        headAdapter = new MyHeadAdapter();
        mDataBinding.srColorList.setAdapter(headAdapter);
        // These child ids must be registered for taps on the download and delete icons to reach
        // the item callback as child clicks.
        headAdapter.addChildClickViewIds(R.id.ivHeadDown,R.id.ivHeadDel);
        headAdapter.setOnItemClickListener(this);
        headAdapter.setOnItemChildClickListener(this);
        mDataBinding.srLineList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        tempAdapter = new TempHeadAdapter();
        mDataBinding.srLineList.setAdapter(tempAdapter);
        tempAdapter.setOnItemClickListener(this);
        // The delete dialog is built once here and only shown or dismissed later, so its listeners
        // are bound to this fragment a single time.
        DelDrawDialog();
    }

    @Override
    public void initData() {
        ArrayList<TempHeadItem> tempHeadItems = new ArrayList<>();
        for (int i = 0; i < AvatarTemplateProvider.getCategories().size(); i++) {
            for (int j = 0; j < AvatarTemplateProvider.getCategories().get(i).templates.size(); j++) {
                AvatarTemplate avatarTemplate = AvatarTemplateProvider.getCategories().get(i).templates.get(j);
                tempHeadItems.add(new TempHeadItem(avatarTemplate,false));
            }
        }
        if (tempHeadItems.size() > 0) {
            tempAdapter.setList(tempHeadItems);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here makes an avatar saved in HeadMakeActivity appear as soon as the user
        // comes back.
        getRecord();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Saved items are routed by the tapped view's id, so only the delete and download icons
        // act; a template tap always opens the maker.
        if (adapter == headAdapter) {
            int id = view.getId();
            if (id == R.id.ivHeadDel) {
                myHeadBean = headAdapter.getItem(position);
                myDelDialog.show();
            }else if(id == R.id.ivHeadDown){
                getPermission(headAdapter.getItem(position).getHeadImg());
            }
        } else if (adapter == tempAdapter) {
            // The template's part travels through a static field that HeadMakeActivity reads, so
            // it must be set before startActivity.
            HeadMakeActivity.sTemplatePart = tempAdapter.getItem(position).template.part;
            startActivity(HeadMakeActivity.class);

        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivHeadMake:
                // Cleared so the maker does not reuse a part left over from an earlier template
                // tap.
                HeadMakeActivity.sTemplatePart = null;
                startActivity(HeadMakeActivity.class);
                break;
            case R.id.ivDelCancel:
                myHeadBean = null;
                myDelDialog.dismiss();
                break;
            case R.id.ivDelConfirm:
                // myHeadBean was stored when the delete icon was tapped; the list is re-read only
                // after the file is gone, so the removed entry drops out, and the selection is
                // cleared last.
                FileUtils.delete(myHeadBean.getHeadImg());
                myDelDialog.dismiss();
                getRecord();
                myHeadBean = null;
                break;
            default:
                break;
        }
    }

    private void DelDrawDialog() {
        myDelDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_del_draw, null);
        myDelDialog.setContentView(inflate);
        // Not cancelable, so back or an outside tap cannot close it; only the cancel and confirm
        // buttons do, and both reset myHeadBean.
        myDelDialog.setCancelable(false);
        Window window = myDelDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams mParams = window.getAttributes();
        // The dialog takes 80% of the screen width, e.g. 1080 px becomes 864 px.
        mParams.width = (int)(displayMetrics.widthPixels * 0.8);
        window.setAttributes(mParams);
        TextView tvDelTitle = inflate.findViewById(R.id.tvDelTitle);
        TextView tvDelCon = inflate.findViewById(R.id.tvDelCon);
        tvDelCon.setText(R.string.SureDeleteHead);
        tvDelTitle.setText(R.string.DeleteHead);
        TextView ivDelCancel = inflate.findViewById(R.id.ivDelCancel);
        TextView ivDelConfirm = inflate.findViewById(R.id.ivDelConfirm);
        ivDelCancel.setOnClickListener(this);
        ivDelConfirm.setOnClickListener(this);
    }

    private void SaveAlbum(String s) {
        showDialog(getString(R.string.save_ing));
        // The progress dialog appears at once; the copy runs in doBackground, and accept receives
        // the emitted path afterwards to close the progress dialog and show the toast.
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter e) {
                FileP2pUtil.copyPrivateImgToPublic(mContext, s);
                e.onNext(s);
            }

            @Override
            public void accept(String bean) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.SuccessSaved));
            }
        });
    }

    private void getPermission(String s) {
        // SaveAlbum runs only from onGranted; a denial leaves nothing to do here.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.get_permission_save_to_album)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                SaveAlbum(s);
            }
        }).request();
    }
}
