/*
 * Exercises the avatar tab of the home screen. Tapping a template opens HeadMakeActivity with that
 * template's parts and skin colour. Saving from the maker stores a PNG under files/MY_HEAD, which
 * the tab then lists with today's date and can copy into the media store. Deleting asks for
 * confirmation and removes both the file and its row.
 */
package flc.ast.avatar;

import static flc.ast.avatar.AvatarTestSupport.openHeadTab;
import static flc.ast.avatar.AvatarTestSupport.idle;
import static flc.ast.avatar.AvatarTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.cartoonavatarmaker.lib.core.AvatarColorType;
import com.stark.cartoonavatarmaker.lib.core.AvatarPartType;
import com.stark.cartoonavatarmaker.lib.core.AvatarTemplatePart;
import com.stark.cartoonavatarmaker.lib.core.AvatarTemplateProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import flc.ast.HomeActivity;
import flc.ast.activity.HeadMakeActivity;
import flc.ast.bean.MyHeadBean;
import flc.ast.fragment.HeadFragment;
import yhdm.bzts.tys.R;

@RunWith(RobolectricTestRunner.class)
public class HeadFragmentTest {

    @Test
    public void templateTapOpensTheMakerWithThatTemplatesParts() {
        HeadFragment fragment = openHeadTab();
        // The template list has three entries, and row 1 is tapped.
        assertEquals(3, fragment.mDataBinding.srLineList.getAdapter().getItemCount());
        row(fragment.mDataBinding.srLineList, 1).performClick();

        Intent started = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(HeadMakeActivity.class.getName(), started.getComponent().getClassName());
        HeadMakeActivity maker = Robolectric.buildActivity(HeadMakeActivity.class, started).setup().get();
        idle();
        AvatarTemplatePart shown = maker.mDataBinding.avatarView.getTemplatePart();
        // Row 1 of the list corresponds to index 1 in the first template category. The maker's
        // avatar view must hold the same parts as that template.
        AvatarTemplatePart template = AvatarTemplateProvider.getCategories().get(0).templates.get(1).part;
        for (AvatarPartType type : AvatarPartType.values()) {
            // String.valueOf lets a part missing on both sides compare as "null" instead of
            // throwing.
            assertEquals(String.valueOf(template.getPart(type) == null ? null : template.getPart(type).getImgUri()),
                    String.valueOf(shown.getPart(type) == null ? null : shown.getPart(type).getImgUri()));
        }
        assertEquals(template.getColor(AvatarColorType.SKIN), shown.getColor(AvatarColorType.SKIN));
        // The skin colour is also checked against a fixed value, so a template without a skin
        // colour cannot pass by matching on both sides.
        assertEquals(0xFFEDB98A, shown.getColor(AvatarColorType.SKIN));
    }

    @Test
    public void savedAvatarIsListedWithItsDate() throws Exception {
        // sTemplatePart is static and survives between tests. Clearing it makes the maker start
        // from the default avatar instead of the last template.
        HeadMakeActivity.sTemplatePart = null;
        HeadMakeActivity maker = Robolectric.buildActivity(HeadMakeActivity.class).setup().get();
        idle();
        AvatarTestSupport.keepDrawingCache(maker);
        // Back asks before leaving. The save-and-exit button of that dialog is clicked next.
        maker.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivSaveExit).performClick();
        // Saving runs in the background, so the test waits until a start of the home screen is
        // recorded.
        AvatarTestSupport.waitFor(() -> shadowOf(maker).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(maker).getNextStartedActivity().getComponent().getClassName());
        // A single non-empty PNG must now be in files/MY_HEAD.
        File[] saved = new File(maker.getFilesDir(), "MY_HEAD").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);
        maker.onBackPressed();
        assertTrue(maker.isFinishing());

        // A fresh home screen is started, so the saved list is read again from disk.
        HeadFragment fragment = openHeadTab();
        assertEquals(View.VISIBLE, fragment.mDataBinding.srColorList.getVisibility());
        assertEquals(View.GONE, fragment.mDataBinding.ivHeadReject.getVisibility());
        MyHeadBean bean = (MyHeadBean) ((BaseQuickAdapter<?, ?>) fragment.mDataBinding.srColorList.getAdapter()).getItem(0);
        assertEquals(saved[0].getPath(), bean.getHeadImg());
        // The row shows its date as yyyy-MM-dd, and the file was written today.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        View shown = row(fragment.mDataBinding.srColorList, 0);
        assertEquals(today, ((android.widget.TextView) shown.findViewById(R.id.tvHeadTime)).getText().toString());

        // save to album: after the media permission, a copy lands in the public images
        shadowOf(maker.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        // The download button is pressed only after READ_MEDIA_IMAGES has been granted. The test
        // then waits for one row to appear in the external images collection.
        shown.findViewById(R.id.ivHeadDown).performClick();
        android.net.Uri images = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        AvatarTestSupport.waitFor(() -> maker.getContentResolver().query(images, null, null, null, null).getCount() == 1);
        assertEquals(1, maker.getContentResolver().query(images, null, null, null, null).getCount());
    }

    @Test
    public void deleteAsksFirstThenRemovesFileAndEntry() throws Exception {
        // Two empty files are placed in files/MY_HEAD before the tab opens, so the list starts
        // with two entries.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "MY_HEAD");
        dir.mkdirs();
        File keep = new File(dir, "1.png");
        File gone = new File(dir, "2.png");
        assertTrue(keep.createNewFile() && gone.createNewFile());

        HeadFragment fragment = openHeadTab();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) fragment.mDataBinding.srColorList.getAdapter();
        // The list order is not assumed, so the row index of the file to delete is looked up.
        int index = ((MyHeadBean) adapter.getItem(0)).getHeadImg().equals(gone.getPath()) ? 0 : 1;

        row(fragment.mDataBinding.srColorList, index).findViewById(R.id.ivHeadDel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel must leave the file in place.
        dialog.findViewById(R.id.ivDelCancel).performClick();
        assertTrue(gone.exists());

        row(fragment.mDataBinding.srColorList, index).findViewById(R.id.ivHeadDel).performClick();
        // The dialog captured after the first tap is the one confirmed after the second tap, so
        // the same dialog object is shown again.
        dialog.findViewById(R.id.ivDelConfirm).performClick();
        // Confirming closes the dialog, deletes only the chosen file, and leaves one adapter
        // entry, which points to the kept file.
        assertFalse(dialog.isShowing());
        assertFalse(gone.exists());
        assertTrue(keep.exists());
        assertEquals(1, adapter.getItemCount());
        assertEquals(keep.getPath(), ((MyHeadBean) adapter.getItem(0)).getHeadImg());
    }
}
