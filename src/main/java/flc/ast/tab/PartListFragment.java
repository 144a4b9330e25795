/*
 * Shows the avatar parts of one part type in a four-column grid and forwards the chosen part to
 * the hosting HeadMakeActivity. initView reads the type from the arguments and fills the adapter
 * from loadData, which joins built-in parts and earlier imports, adding a none entry for some
 * types and an add button for backgrounds. The add button opens the system document picker;
 * onActivityResult collects the returned images, and handleImportAvatarPart stores them through
 * AvatarPartImportManager and shows them. Long-pressing an imported part offers to delete it from
 * both the list and the manager.
 */
package flc.ast.tab;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.stark.cartoonavatarmaker.lib.core.AvatarDataProvider;
import com.stark.cartoonavatarmaker.lib.core.AvatarPartBean;
import com.stark.cartoonavatarmaker.lib.core.AvatarPartImportManager;
import com.stark.cartoonavatarmaker.lib.core.AvatarPartType;

import flc.ast.activity.HeadMakeActivity;
import flc.ast.adapter.CarPartAdapter;
import flc.ast.databinding.FragmentPartListBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.GeneralEvtDialog;

import yhdm.bzts.tys.R;

public class PartListFragment extends BaseNoModelFragment<FragmentPartListBinding>
implements OnItemLongClickListener {
    /**
     * Request code matched in onActivityResult for the image picker.
     */
    private static final int REQ_IMPORT_AVATAR_PART = 1;
    /**
     * Read from the arguments in initView; every other method uses it to pick data and to tell the
     * activity which part changed.
     */
    private AvatarPartType mPartType;
    private CarPartAdapter partAdapter;
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        AvatarPartBean partBean = partAdapter.getItem(position);
        // Checked before the highlight moves, so tapping the add button never becomes the
        // selection.
        if (mPartType == AvatarPartType.background && partBean.getImgId()==R.drawable.ic_cam_add_72){
            handleClickImport();
            return;
        }
        if (partAdapter.selectedPosition != position){
            partAdapter.selectedPosition = position;
            partAdapter.notifyDataSetChanged();
        }
        onSelAvatarPartBean(partAdapter.getItem(position));
    }
    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        AvatarPartBean item = partAdapter.getItem(position);
        // Only imported parts can be deleted; returning false for the others leaves the long press
        // unhandled.
        if (item.isImport()) {
            showDelDialog(item);
            return true;
        }
        return false;
    }
    private void handleClickImport() {
        // Opens the system document picker for openable images, with several allowed; the result
        // arrives in onActivityResult under REQ_IMPORT_AVATAR_PART.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQ_IMPORT_AVATAR_PART);
    }
    private void handleImportAvatarPart(List<Uri> uris) {
        List<AvatarPartBean> avatarPartBeans = new ArrayList<>();
        // Each uri becomes one part bean of the current type, and the beans are saved with the
        // manager before the adapter shows them.
        for (Uri uri : uris) {
            AvatarPartBean avatarPartBean = AvatarPartImportManager.createImportAvatarPartBean(mPartType, uri);
            avatarPartBeans.add(avatarPartBean);
        }
        AvatarPartImportManager.getsInstance().addAvatarPartBeans(mPartType, avatarPartBeans);
        // Insert before the trailing add button
        partAdapter.addData(partAdapter.getData().size() - 1, avatarPartBeans);
        partAdapter.notifyDataSetChanged();
    }
    /**
     * Builds the shown list. E.g. a background with 10 built-in and 2 imported parts gives 14
     * entries: none at 0, built-in at 1 to 10, imported at 11 and 12, add button at 13.
     */
    private List<AvatarPartBean> loadData(){
        // Copied into a new list so the extra entries are not inserted into the provider's list
        // object.
        List<AvatarPartBean> beans = new ArrayList<>(AvatarDataProvider.getAvatarPart(mPartType));
        boolean partNeedNone;
        switch (mPartType) {
            case background:
            case ear:
            case feature:
            case eyeFrame:
            case eyebrow:
            case glasses:
            case hair:
                partNeedNone = true;
                break;
            default:
                partNeedNone = false;
                break;
        }
        // The none entry goes first only for the seven types listed above.
        if (partNeedNone) {
            beans.add(0, new AvatarPartBean(R.drawable.wu));
        }
        // Add import avatarParts
        List<AvatarPartBean> importAvatarPartBeans = AvatarPartImportManager.getsInstance().getImportAvatarPartBeans(mPartType);
        // A null result adds nothing.
        if (importAvatarPartBeans != null) {
            beans.addAll(importAvatarPartBeans);
        }
        // Only the background list gets the add button, and it stays last; handleImportAvatarPart
        // relies on that when inserting at size minus one.
        if (mPartType == AvatarPartType.background) {
            beans.add(new AvatarPartBean(R.drawable.ic_cam_add_72));
        }
        return beans;
    }
    public static PartListFragment newInstance(@NonNull AvatarPartType partType){
        PartListFragment fragment = new PartListFragment();
        Bundle args = new Bundle();
        args.putSerializable("partType", partType);
        fragment.setArguments(args);
        return fragment;
    }

    private void onSelAvatarPartBean(AvatarPartBean bean) {
        if (getActivity() instanceof HeadMakeActivity) {
            HeadMakeActivity activity = (HeadMakeActivity) getActivity();
            activity.setAvatarPart(mPartType, bean);
        }
    }
    private void showDelDialog(AvatarPartBean bean) {
        GeneralEvtDialog dialog = new GeneralEvtDialog.Builder(getActivity())
                .content(getString(R.string.sure_del_this_record))
                .rightBtnListener(view -> {
                    // Removes the part from the manager's store as well as from the shown list.
                    partAdapter.remove(bean);
                    AvatarPartImportManager.getsInstance().delAvatarPartBean(mPartType, bean);
                })
                .build();
        dialog.show();
    }
    @Override
    public void initData(){

    }

    @Override
    public void initView(){
        mPartType = (AvatarPartType) getArguments().getSerializable("partType");
        mDataBinding.partList.setLayoutManager(new GridLayoutManager(mContext,4));
        partAdapter = new CarPartAdapter(mPartType);
        mDataBinding.partList.setAdapter(partAdapter);
        partAdapter.setOnItemClickListener(this);
        partAdapter.setOnItemLongClickListener(this);
        partAdapter.setNewInstance(loadData());
    }

    @Override
    public int onCreate()
    {
        return R.layout.fragment_part_list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does nothing.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQ_IMPORT_AVATAR_PART: {
                if (data == null) return;
                Uri uri = data.getData();
                List<Uri> uris = new ArrayList<>();
                // A single pick comes back in getData; a multiple pick comes back as ClipData,
                // read item by item. With neither, nothing is imported.
                if (uri != null) {
                    uris.add(uri);
                    handleImportAvatarPart(uris);
                } else {
                    ClipData clipData = data.getClipData();
                    if (clipData == null) return;
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        uri = clipData.getItemAt(i).getUri();
                        uris.add(uri);
                    }
                    handleImportAvatarPart(uris);
                }
                break;
            }
        }
    }
}
