/*
 * Checks that the background page of HeadMakeActivity imports a picked image. The last row, the
 * add button, starts ACTION_OPEN_DOCUMENT for a result. The returned file is copied and inserted
 * just before the add button and registered with AvatarPartImportManager. A long press deletes
 * only imported entries, after a confirming dialog, removing the row, the registration and the
 * copied file.
 */
package flc.ast.avatar;

import static flc.ast.avatar.AvatarTestSupport.idle;
import static flc.ast.avatar.AvatarTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.cartoonavatarmaker.lib.core.AvatarPartBean;
import com.stark.cartoonavatarmaker.lib.core.AvatarPartImportManager;
import com.stark.cartoonavatarmaker.lib.core.AvatarPartType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import flc.ast.activity.HeadMakeActivity;
import flc.ast.tab.PartListFragment;
import yhdm.bzts.tys.R;

@RunWith(RobolectricTestRunner.class)
public class PartListFragmentTest {

    @Test
    public void importedBackgroundGoesBeforeTheAddButtonAndLongPressDeletesIt() throws Exception {
        HeadMakeActivity.sTemplatePart = null;
        HeadMakeActivity activity = Robolectric.buildActivity(HeadMakeActivity.class).setup().get();
        idle();
        // Page 0 of the pager is the background part list. count includes the add button as the
        // last row.
        PartListFragment background = (PartListFragment)
                ((HeadMakeActivity.HeadPagerAdapter) activity.mDataBinding.viewPager.getAdapter()).getItem(0);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) background.mDataBinding.partList.getAdapter();
        int count = adapter.getItemCount();
        // Tapping the last row, the add button, must start a document picker for a result.
        row(background.mDataBinding.partList, count - 1).performClick();

        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // An 8x8 PNG in the cache directory is delivered as the picker's result, through a file
        // URI.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();

        // With count 6, for example, the import lands at index 5 and the add button moves from 5
        // to 6.
        assertEquals(count + 1, adapter.getItemCount());
        AvatarPartBean imported = (AvatarPartBean) adapter.getItem(count - 1);
        assertTrue(imported.isImport());
        assertEquals(R.drawable.ic_cam_add_72, ((AvatarPartBean) adapter.getItem(count)).getImgId());
        // The entry points to a kept copy whose length matches the picked file.
        File kept = new File(Uri.parse(imported.getImgUri()).getPath());
        assertEquals(picked.length(), kept.length());
        assertEquals(1, AvatarPartImportManager.getsInstance().getImportAvatarPartBeans(AvatarPartType.background).size());

        // A long press on the built-in entry just before the import shows no dialog.
        row(background.mDataBinding.partList, count - 2).performLongClick();
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        // A long press on the imported entry asks first, and the positive button deletes it.
        row(background.mDataBinding.partList, count - 1).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Deleting restores the original count, empties the manager's background imports, and
        // removes the copied file.
        assertEquals(count, adapter.getItemCount());
        assertTrue(AvatarPartImportManager.getsInstance().getImportAvatarPartBeans(AvatarPartType.background).isEmpty());
        assertTrue(!kept.exists());
    }
}
