/*
 * Drives HeadMakeActivity, the avatar editor, under Robolectric. Each tab of its tab layout is
 * matched to a page of HeadPagerAdapter. Part pages change the avatar's parts, colour pages change
 * its colours, and undo/redo buttons step through the changes while switching their icons. The
 * tests cover undo and redo, a colour picker that only applies to colour tabs, the tab titles and
 * their "none" entries, leaving without saving, saving to files and to the media store, and
 * keeping a page's list when the activity is recreated.
 */
package flc.ast.avatar;

import static flc.ast.avatar.AvatarTestSupport.idle;
import static flc.ast.avatar.AvatarTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.stark.cartoonavatarmaker.lib.core.AvatarColorType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.cartoonavatarmaker.lib.core.AvatarConst;
import com.stark.cartoonavatarmaker.lib.core.AvatarPartBean;
import com.stark.cartoonavatarmaker.lib.core.AvatarPartType;
import com.stark.cartoonavatarmaker.lib.core.AvatarTemplatePart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.HeadMakeActivity;
import flc.ast.tab.ColorListFragment;
import flc.ast.tab.PartListFragment;
import yhdm.bzts.tys.R;

@RunWith(RobolectricTestRunner.class)
public class HeadMakeActivityTest {

    /**
     * Clears the static template so that every test starts from the default avatar.
     */
    private HeadMakeActivity start() {
        HeadMakeActivity.sTemplatePart = null;
        HeadMakeActivity activity = Robolectric.buildActivity(HeadMakeActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Finds a tab by its visible title, selects it, and returns the pager page at the same index.
     * It fails with the title as the message if no tab has that title.
     */
    private Fragment page(HeadMakeActivity activity, String title) {
        for (int i = 0; i < activity.mDataBinding.tabLayout.getTabCount(); i++) {
            if (title.equals(activity.mDataBinding.tabLayout.getTabAt(i).getText().toString())) {
                activity.mDataBinding.tabLayout.getTabAt(i).select();
                idle();
                return ((HeadMakeActivity.HeadPagerAdapter) activity.mDataBinding.viewPager.getAdapter()).getItem(i);
            }
        }
        throw new AssertionError(title);
    }

    /**
     * Returns the resource id that Robolectric recorded for the image view's current drawable, so
     * icons can be compared by resource.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private AvatarTemplatePart avatar(HeadMakeActivity activity) {
        return activity.mDataBinding.avatarView.getTemplatePart();
    }

    /**
     * At start the undo button shows icon_syb. Two changes are made: hair row 2 sets hair_2, and
     * hair-colour row 1 sets the first colour in the HAIR list. Two undos clear the hair part and
     * return the undo icon to icon_syb. One redo brings back hair_2 while the hair colour stays 0.
     * The undo icon then becomes icon_syb1, and the redo icon stays icon_xyb because one step is
     * left.
     */
    @Test
    public void partThenColourThenUndoTwiceAndRedoOnce() {
        HeadMakeActivity activity = start();
        assertEquals(R.drawable.icon_syb, icon(activity.mDataBinding.ivHeadLast));
        PartListFragment hair = (PartListFragment) page(activity, "头发");
        row(hair.mDataBinding.partList, 2).performClick();
        assertTrue(avatar(activity).getPart(AvatarPartType.hair).getImgUri().endsWith("hair_2.png"));

        ColorListFragment hairColour = (ColorListFragment) page(activity, "发色");
        row(hairColour.mDataBinding.colorList, 1).performClick();
        int first = AvatarConst.getColorsByType(AvatarColorType.HAIR).get(0);
        assertEquals(first, avatar(activity).getColor(AvatarColorType.HAIR));

        activity.mDataBinding.ivHeadLast.performClick();
        activity.mDataBinding.ivHeadLast.performClick();
        assertNull(avatar(activity).getPart(AvatarPartType.hair));
        assertEquals(R.drawable.icon_syb, icon(activity.mDataBinding.ivHeadLast));
        assertEquals(R.drawable.icon_xyb, icon(activity.mDataBinding.ivHeadNext));

        activity.mDataBinding.ivHeadNext.performClick();
        assertTrue(avatar(activity).getPart(AvatarPartType.hair).getImgUri().endsWith("hair_2.png"));
        assertEquals(0, avatar(activity).getColor(AvatarColorType.HAIR));
        assertEquals(R.drawable.icon_syb1, icon(activity.mDataBinding.ivHeadLast));
        assertEquals(R.drawable.icon_xyb, icon(activity.mDataBinding.ivHeadNext));
    }

    /**
     * On the 眼球色 colour tab, the picker button shows yanse. Confirming the dialog applies
     * 0xFFFF0000 to EYE_BALL only, leaving SKIN and HAIR at 0.
     */
    @Test
    public void pickerColourGoesOnlyToTheSelectedColourTab() {
        HeadMakeActivity activity = start();
        page(activity, "眼球色");
        assertEquals(R.drawable.yanse, icon(activity.mDataBinding.ivColorSel));
        activity.mDataBinding.ivColorSel.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0xFFFF0000, avatar(activity).getColor(AvatarColorType.EYE_BALL));
        assertEquals(0, avatar(activity).getColor(AvatarColorType.SKIN));
        assertEquals(0, avatar(activity).getColor(AvatarColorType.HAIR));

        // On the 眼镜 part tab, the button shows yanse1. The picker has been dismissed beforehand,
        // so the check is that clicking does not show it again.
        page(activity, "眼镜");
        assertEquals(R.drawable.yanse1, icon(activity.mDataBinding.ivColorSel));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.dismiss();
        activity.mDataBinding.ivColorSel.performClick();
        assertFalse(picker.isShowing());
    }

    /**
     * There are twelve tabs, in this order. Colour pages are skipped. Every part page except 脸型
     * and 眼球 must start with the wu entry.
     */
    @Test
    public void tabsFollowThePartsAndOnlyBodyAndEyeballHaveNoNoneEntry() {
        HeadMakeActivity activity = start();
        List<String> titles = Arrays.asList("背景", "耳朵", "脸型", "肤色", "眼眶", "眼球", "眼球色", "眉毛", "五官", "头发", "发色", "眼镜");
        assertEquals(titles.size(), activity.mDataBinding.tabLayout.getTabCount());
        for (String title : titles) {
            Fragment page = page(activity, title);
            assertEquals(title, activity.mDataBinding.tabLayout.getTabAt(titles.indexOf(title)).getText().toString());
            if (page instanceof PartListFragment) {
                PartListFragment parts = (PartListFragment) page;
                boolean startsWithNone = ((AvatarPartBean)
                        ((BaseQuickAdapter<?, ?>) parts.mDataBinding.partList.getAdapter()).getItem(0)).getImgId() == R.drawable.wu;
                assertEquals(title, !title.equals("脸型") && !title.equals("眼球"), startsWithNone);
            }
        }
    }

    /**
     * The first back tap only shows a dialog. Signing out from that dialog finishes the activity
     * without creating files/MY_HEAD.
     */
    @Test
    public void backAsksFirstAndSignOutLeavesWithoutSaving() {
        HeadMakeActivity activity = start();
        activity.mDataBinding.ivBack.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ivSignOut).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(new File(activity.getFilesDir(), "MY_HEAD").exists());
    }

    /**
     * The save button saves directly. After the started screen is recorded, one file exists in
     * MY_HEAD and one row exists in the external images collection.
     */
    @Test
    public void saveKeepsTheAvatarAndACopyInTheAlbum() throws Exception {
        HeadMakeActivity activity = start();
        AvatarTestSupport.keepDrawingCache(activity);
        activity.mDataBinding.ivHeadSave.performClick();
        AvatarTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(1, new File(activity.getFilesDir(), "MY_HEAD").listFiles().length);
        assertEquals(1, activity.getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null).getCount());
    }

    /**
     * Recreating the activity must give the restored first page its list of five items back, not
     * an empty list.
     */
    @Test
    public void recreatedMakerKeepsEachTabsList() {
        ActivityController<HeadMakeActivity> controller = Robolectric.buildActivity(HeadMakeActivity.class).setup();
        idle();
        controller.recreate();
        idle();
        PartListFragment restored = (PartListFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(5, restored.mDataBinding.partList.getAdapter().getItemCount());
    }
}
