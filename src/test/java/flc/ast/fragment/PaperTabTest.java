/*
 * Drives the home screen's wallpaper tab and the screens it opens, end to end under Robolectric.
 * Before each test a local ResServer is started and the stk.res.server system property is pointed
 * at its base URL, so every activity built afterwards talks to it; the property is cleared after
 * the test. A test opens HomeActivity, switches to the wallpaper tab, waits for data by polling
 * while running the main looper, then taps a row or button and follows the launched intent into
 * the next screen. openPaperTab fills the host and fragment fields, so it must run before any
 * helper that reads them.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import flc.ast.HomeActivity;
import flc.ast.activity.ClassicsActivity;
import flc.ast.activity.LookPaperActivity;
import flc.ast.activity.PaperActivity;
import flc.ast.activity.SetPaperActivity;
import stark.common.server.ResServer;
import yhdm.bzts.tys.R;

/** The wallpaper tab and the screens it opens, against the resource server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaperTabTest {
    /**
     * A fresh server for each test, made in startServer and stopped in stopServer.
     */
    private ResServer server;
    /**
     * Set by openPaperTab and null until then; started(host, ...) and every fragment lookup depend
     * on it having run.
     */
    private AppCompatActivity host;
    private PaperFragment fragment;

    @Before
    public void startServer() throws Exception {
        server = new ResServer();
        // The item counts, tag names and image paths asserted below all come from this default
        // data set.
        server.start(0, ResServer.DEFAULT_DATA);
        // Set before any activity is built so screens made later read this address; a test may
        // overwrite it before opening the tab.
        System.setProperty("stk.res.server", server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so the address, including one a test overwrote, does not leak into the next
        // test.
        System.clearProperty("stk.res.server");
    }

    /**
     * Polls up to 100 times. Each round sleeps 30 ms of real time so background requests can
     * finish, then runs main-looper tasks due within 100 ms of fake clock so their posted
     * callbacks are delivered. That gives about 100 × 30 = 3000 ms of real waiting in all.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Checked once more so a timeout fails here rather than in a later, less clear assertion.
        assertTrue(done.getAsBoolean());
    }

    /** The text of the latest toast (utilcode's ToastUtils shows it in its own view). */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown yet, which waitFor treats as not done.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static void tapRow(RecyclerView rv, int row) {
        // A RecyclerView that has not been measured and laid out has no child views; laying it out
        // in a fixed 1080 × 5000 area binds the rows that fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        // getChildAt counts visible children from the unscrolled top; it gives null, and the click
        // throws, if that row did not fit in the area.
        rv.getChildAt(row).performClick();
    }

    private static <A extends Activity> A started(Activity from, Class<A> screen) {
        // Pops the next started intent, so each launch is consumed once; a NullPointerException
        // here means nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Builds the screen from that same intent so its extras reach it; setup runs it through
        // create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void openPaperTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.tvTabPaper.performClick();
        // Idling lets the fragment switch commit before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        host = home;
        // Takes the second fragment as the wallpaper tab; a ClassCastException here means another
        // fragment holds that slot.
        fragment = (PaperFragment) home.getSupportFragmentManager().getFragments().get(1);
    }

    /** Opens the wallpaper tab and taps its first wallpaper. */
    private SetPaperActivity openFirstWallpaper() throws InterruptedException {
        openPaperTab();
        RecyclerView grid = fragment.mDataBinding.paperList;
        // A first page of 10 items marks the initial load as done.
        waitFor(() -> grid.getAdapter().getItemCount() == 10);
        tapRow(grid, 0);
        return started(host, SetPaperActivity.class);
    }

    @Test
    public void wallpaperGridPagesAndTapOpensWallpaperPage() throws Exception {
        openPaperTab();
        RecyclerView grid = fragment.mDataBinding.paperList;
        waitFor(() -> grid.getAdapter().getItemCount() == 10);
        // autoLoadMore(0) asks for the next page with no delay; 10 growing to 20 shows the new
        // page is appended, not swapped in.
        fragment.mDataBinding.refreshLayout.autoLoadMore(0);
        waitFor(() -> grid.getAdapter().getItemCount() == 20);

        // Child 12 is the 13th item, the third of the second page, which is why the expected image
        // is 13.png.
        tapRow(grid, 12);
        SetPaperActivity page = started(host, SetPaperActivity.class);
        // The picked item is read from the static SetPaperActivity.stkResBean.
        assertEquals(server.getBaseUrl() + "/img/7pdkldEEj3Y/13.png", SetPaperActivity.stkResBean.getThumbUrl());
        // A drawable appearing shows the thumb URL loaded.
        waitFor(() -> page.mDataBinding.ivlPaperImg.getDrawable() != null);
    }

    @Test
    public void categoryButtonsOpenTheirTagWithItsTitle() throws Exception {
        openPaperTab();
        // Parallel arrays: button i must open tag tags[i] under title titles[i].
        int[] buttons = {R.id.ivFigure, R.id.ibBlack, R.id.ivScenery};
        String[] tags = {"ehGAkWvj7FA", "c9QeWJKY40u", "vSwMFLZDe1f"};
        String[] titles = {"人物", "古风", "风景"};
        View first = fragment.mDataBinding.getRoot().findViewById(buttons[0]);
        // Clicks again each round because the buttons do nothing until the tag list has arrived;
        // the loop stops at the first launch.
        waitFor(() -> {
            first.performClick();
            return shadowOf(host).peekNextStartedActivity() != null;
        });
        // Drops that one launch so each started call below sees only its own button's launch.
        shadowOf(host).getNextStartedActivity();
        for (int i = 0; i < 3; i++) {
            fragment.mDataBinding.getRoot().findViewById(buttons[i]).performClick();
            PaperActivity paper = started(host, PaperActivity.class);
            assertEquals("http://api.example/api/tag/getTagResourceList/" + tags[i], PaperActivity.pKind);
            assertEquals(titles[i], paper.mDataBinding.tvPaperName.getText().toString());
            // Paging is checked for the first tag only; the other buttons only check launch, tag
            // and title.
            if (i == 0) {
                RecyclerView grid = paper.mDataBinding.srPaperList;
                waitFor(() -> grid.getAdapter().getItemCount() == 10);
                paper.mDataBinding.refresh1.autoLoadMore(0);
                waitFor(() -> grid.getAdapter().getItemCount() == 20);
            }
        }
    }

    @Test
    public void tagButtonsDoNothingBeforeTheTagsArrive() throws Exception {
        // Points requests at an address this test starts no server on, so the loads fail.
        System.setProperty("stk.res.server", "http://127.0.0.1:1");
        openPaperTab();
        // Gives the failing requests real time to end and their callbacks a second of looper time
        // before the clicks.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int id : new int[]{R.id.ivFigure, R.id.ibBlack, R.id.ivScenery}) {
            fragment.mDataBinding.getRoot().findViewById(id).performClick();
        }
        // No launch and an empty grid show the buttons stay inert when the tags never arrive.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(0, fragment.mDataBinding.paperList.getAdapter().getItemCount());
    }

    @Test
    public void classicsShowsOneTabPerTagWithItsWallpapers() throws Exception {
        openPaperTab();
        fragment.mDataBinding.getRoot().findViewById(R.id.ivClassics).performClick();
        ClassicsActivity classics = started(host, ClassicsActivity.class);
        // Four tabs, one per tag in the default data, in the order checked by names.
        waitFor(() -> classics.mDataBinding.SortTab.getTabCount() == 4);
        String[] names = {"动漫", "萌宠", "简约", "星空"};
        for (int i = 0; i < 4; i++) {
            TextView name = classics.mDataBinding.SortTab.getTabAt(i).getCustomView().findViewById(R.id.tvStrWZ);
            assertEquals(names[i], name.getText().toString());
        }
        // The grid is looked up by id each round because the page holding it may not exist yet; a
        // null grid counts as not ready.
        waitFor(() -> {
            RecyclerView grid = classics.findViewById(R.id.srPaperList);
            return grid != null && grid.getAdapter().getItemCount() == 10;
        });
        // Child 1 is the second item of the first tab, hence the expected 2.png.
        tapRow(classics.findViewById(R.id.srPaperList), 1);
        started(classics, SetPaperActivity.class);
        assertEquals(server.getBaseUrl() + "/img/8rESQedUStP/2.png", SetPaperActivity.stkResBean.getThumbUrl());
    }

    /**
     * Robolectric 4.18.1's own WallpaperManager shadow names a class of SDK 36 and cannot load on
     * SDK 35: this one keeps the home screen bitmap set through the real WallpaperManager.
     */
    @Implements(WallpaperManager.class)
    public static class HomeWallpaperShadow {
        /**
         * Static so the test can read it after the activity set it; it is not reset between tests.
         */
        static Bitmap home;

        @Implementation
        protected int setBitmap(Bitmap image, Rect visibleCropHint, boolean allowBackup, int which) {
            // Records the bitmap only when the FLAG_SYSTEM bit of which is set; a lock-screen-only
            // call leaves home unchanged.
            if ((which & WallpaperManager.FLAG_SYSTEM) != 0) home = image;
            // WallpaperManager uses a non-zero result for success and zero for failure.
            return 1;
        }
    }

    @Test
    @Config(shadows = HomeWallpaperShadow.class)
    public void setAsWallpaperPutsTheImageIntoWallpaperManager() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the shadow application so the wallpaper call is not refused for a missing
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.SET_WALLPAPER);
        SetPaperActivity page = openFirstWallpaper();
        // Waits until the picture is shown before tapping set.
        waitFor(() -> page.mDataBinding.ivlPaperImg.getDrawable() != null);
        page.mDataBinding.tvWellSet.performClick();
        waitFor(() -> "壁纸设置成功".equals(toast()));
        assertNotNull(HomeWallpaperShadow.home);
    }

    @Test
    public void downloadWritesTheImageOnceThenSaysAlreadyDownloaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Collects the bytes the app writes into the first MediaStore image row.
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // the first row the shadow resolver inserts gets id 1
        shadowOf(app.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        SetPaperActivity page = openFirstWallpaper();

        page.mDataBinding.tvWellDown.performClick();
        waitFor(() -> "下载成功".equals(toast()));
        // Decoding as ISO-8859-1 maps each byte to one char, so the first four chars are the first
        // four bytes: the start of the PNG signature.
        assertEquals("\u0089PNG", saved.toString("ISO-8859-1").substring(0, 4));
        String name = shadowOf(app.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        assertTrue(name, name.endsWith(".png"));

        // A second tap must not write again; the toast is checked at once, with no waiting, and
        // the insert count stays at 1.
        page.mDataBinding.tvWellDown.performClick();
        assertEquals("已经下载过了", toast());
        assertEquals(1, shadowOf(app.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void lookShowsTheFullImage() throws Exception {
        SetPaperActivity page = openFirstWallpaper();
        page.mDataBinding.tvWellLook.performClick();
        LookPaperActivity look = started(page, LookPaperActivity.class);
        // The full-image screen gets the same URL the wallpaper page showed, through the static
        // imgPath.
        assertEquals(SetPaperActivity.stkResBean.getThumbUrl(), LookPaperActivity.imgPath);
        waitFor(() -> look.mDataBinding.paperImage.getDrawable() != null);
    }
}
