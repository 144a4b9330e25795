/*
 * Runs the decode tab and the screens it opens against a local resource server started before each
 * test. The fragment loads its hot grid, banner and tag lists from the server URL in the
 * "stk.res.server" system property. Its four entry buttons only start NewestActivity,
 * SuggestActivity, RankActivity or SortActivity once the tags have arrived. Rows open a web page
 * whose URL and title travel as the "url" and "title" extras, and sort items open DecodeActivity.
 * Helpers sleep in real time and advance the main looper so that replies from background threads
 * get delivered.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import flc.ast.HomeActivity;
import flc.ast.activity.DecodeActivity;
import flc.ast.activity.NewestActivity;
import flc.ast.activity.RankActivity;
import flc.ast.activity.SortActivity;
import flc.ast.activity.SuggestActivity;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.server.ResServer;
import yhdm.bzts.tys.R;

/** The decode tab and the screens it opens, against the resource server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DecodeTabTest {
    /**
     * host and fragment are set by openDecodeTab and used by enter and the tests.
     */
    private ResServer server;
    private AppCompatActivity host;
    private DecodeFragment fragment;

    @Before
    public void startServer() throws Exception {
        server = new ResServer();
        server.start(0, ResServer.DEFAULT_DATA);
        System.setProperty("stk.res.server", server.getBaseUrl());
    }

    /**
     * Also resets RxJavaPlugins, because one test installs a global error handler that would
     * otherwise carry over into later tests.
     */
    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("stk.res.server");
        RxJavaPlugins.reset();
    }

    /**
     * Runs up to 100 rounds of a 30 ms real sleep plus 100 ms of looper time, so that both network
     * replies and delayed main-thread posts get through. It ends with an assertion, so a timeout
     * fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * A 5000-pixel height keeps many rows attached. In an unscrolled list, getChildAt(row) is then
     * the row at that adapter position.
     */
    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 5000);
    }

    private static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Taps row `row` and returns the web page it opens. */
    private static Intent tapRow(Activity activity, RecyclerView rv, int row) {
        // The list is laid out first so that the row exists as a child. The started screen must be
        // BaseWebviewActivity.
        layOut(rv);
        rv.getChildAt(row).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), web.getComponent().getClassName());
        return web;
    }

    /**
     * The home screen opens on the decode tab, so the decode fragment is the first fragment in the
     * manager.
     */
    private void openDecodeTab() {
        host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        fragment = (DecodeFragment) host.getSupportFragmentManager().getFragments().get(0);
    }

    /** Opens the decode tab, waits for its tags and taps an entry button; returns the started screen. */
    private <A extends Activity> A enter(int buttonId, Class<A> screen) throws InterruptedException {
        // The button is clicked again in every wait round, because clicks before the tags arrive
        // start nothing. Once they arrive, several rounds may each record a start, and only the
        // first is used here.
        openDecodeTab();
        View button = fragment.mDataBinding.getRoot().findViewById(buttonId);
        waitFor(() -> {
            button.performClick();
            return shadowOf(host).peekNextStartedActivity() != null;
        });
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /**
     * A zero delay starts the load-more or refresh at once. Two seconds of looper time then let
     * the layout's delayed steps run.
     */
    private static void pull(SmartRefreshLayout layout, boolean loadMore) {
        if (loadMore) layout.autoLoadMore(0); else layout.autoRefresh(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * The hot grid is expected to hold 8 items and the banner 5 real pages. Row 2 opens the page
     * for the third item, whose URL ends in "/3".
     */
    @Test
    public void decodeTabFillsHotGridAndBannerAndOpensItemPage() throws Exception {
        openDecodeTab();
        RecyclerView hot = fragment.mDataBinding.rvHotList;
        waitFor(() -> hot.getAdapter().getItemCount() == 8
                && fragment.mDataBinding.banner.getAdapter() != null);
        assertEquals(5, fragment.mDataBinding.banner.getAdapter().getRealCount());

        Intent web = tapRow(host, hot, 2);
        assertEquals(server.getBaseUrl() + "/page/4RIdaeVBB1l/3", web.getStringExtra("url"));
        assertEquals("热门解读3", web.getStringExtra("title"));
        assertEquals("大家都在看的解读", text(hot, 0, R.id.tvDecodeDes));
        // item 4 has no description: the name with "..." stands in
        assertEquals("热门解读4...", text(hot, 3, R.id.tvDecodeDes));
    }

    /**
     * Port 1 on loopback does not answer. After the failed loads, none of the four entry buttons
     * starts a screen, and the hot grid stays empty.
     */
    @Test
    public void failedAnswersLeaveTheTabEmptyAndEntryButtonsInert() throws Exception {
        System.setProperty("stk.res.server", "http://127.0.0.1:1");
        openDecodeTab();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int id : new int[]{R.id.ivNewest, R.id.ivSuggest, R.id.ivRank, R.id.ivSort}) {
            fragment.mDataBinding.getRoot().findViewById(id).performClick();
        }
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(0, fragment.mDataBinding.rvHotList.getAdapter().getItemCount());
    }

    @Test
    public void threeTagsOpenNewestAndSuggestButNotRankOrSortTabs() throws Exception {
        // every tag list cut to three entries: rank and sort need four
        JsonObject data = JsonParser.parseString(Files.readString(Path.of(ResServer.DEFAULT_DATA))).getAsJsonObject();
        // Each tag array loses its fourth element, and the server is restarted on this data. The
        // property is updated because the restarted server may listen on a different port.
        for (Map.Entry<String, JsonElement> tags : data.getAsJsonObject("tags").entrySet()) {
            tags.getValue().getAsJsonArray().remove(3);
        }
        File file = File.createTempFile("res-data", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), data.toString());
        server.stop();
        server.start(0, file.getPath());
        System.setProperty("stk.res.server", server.getBaseUrl());

        enter(R.id.ivNewest, NewestActivity.class);
        // Empties the queue of starts that enter's repeated clicks left behind, so the next check
        // sees only the suggest tap.
        while (shadowOf(host).getNextStartedActivity() != null) {
            // drops the starts of enter's repeated taps
        }
        // With three tags, suggest still opens, while rank starts nothing.
        fragment.mDataBinding.ivSuggest.performClick();
        assertEquals(SuggestActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        fragment.mDataBinding.ivRank.performClick();
        assertNull(shadowOf(host).getNextStartedActivity());

        // an error in a reply's callback would reach the thread's handler and end the app
        List<Throwable> crashes = new ArrayList<>();
        // Sort does open, but with too few tags it must show no tabs, and no error may reach the
        // RxJava handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        fragment.mDataBinding.ivSort.performClick();
        SortActivity sort = Robolectric.buildActivity(SortActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(), crashes);
        assertEquals(0, sort.mDataBinding.SortTab.getTabCount());
    }

    /**
     * Pages hold 10 items. Loading more gives 20, and refreshing goes back to 10. Row 0 links to
     * the page ending "/1".
     */
    @Test
    public void newestPagesWithLoadMoreAndRefreshAndOpensItemPage() throws Exception {
        NewestActivity newest = enter(R.id.ivNewest, NewestActivity.class);
        RecyclerView list = newest.mDataBinding.newestList;
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        pull(newest.mDataBinding.refreshLayout, true);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        pull(newest.mDataBinding.refreshLayout, false);
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        Intent web = tapRow(newest, list, 0);
        assertEquals(server.getBaseUrl() + "/page/u8jzPde0Igx/1", web.getStringExtra("url"));
        assertEquals("最新解读1", web.getStringExtra("title"));
    }

    /**
     * Two load-more pulls after the first page give 10 + 10 + 3 = 23 items.
     */
    @Test
    public void suggestedPagesUntilAnEmptyPageAndOpensItemPage() throws Exception {
        SuggestActivity suggest = enter(R.id.ivSuggest, SuggestActivity.class);
        RecyclerView list = suggest.mDataBinding.srNewList;
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        pull(suggest.mDataBinding.refresh1, true);
        pull(suggest.mDataBinding.refresh1, true);
        waitFor(() -> list.getAdapter().getItemCount() == 23);
        // page 4 is empty: the list stays as it is
        pull(suggest.mDataBinding.refresh1, true);
        // There is no change to wait for, so a fixed sleep and one second of looper time pass
        // before the count is checked again.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(23, list.getAdapter().getItemCount());

        // Row 4, the fifth item, links to the page ending "/5".
        Intent web = tapRow(suggest, list, 4);
        assertEquals(server.getBaseUrl() + "/page/Ld6GncfBAep/5", web.getStringExtra("url"));
    }

    /**
     * The first four rows show the numbers 1 to 4 in four fixed colours.
     */
    @Test
    public void rankShowsNumbersColoursAndViewCounts() throws Exception {
        RankActivity rank = enter(R.id.ivRank, RankActivity.class);
        RecyclerView list = rank.mDataBinding.srRankList;
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        Intent web = tapRow(rank, list, 0);
        assertEquals("排行解读1", web.getStringExtra("title"));

        String[] colours = {"#FF6D24", "#91C3D9", "#E4B39A", "#181818"};
        for (int row = 0; row < 4; row++) {
            TextView num = list.getChildAt(row).findViewById(R.id.tvRankNum);
            assertEquals(String.valueOf(row + 1), num.getText().toString());
            assertEquals(Color.parseColor(colours[row]), num.getCurrentTextColor());
        }
        // ids 501 and 502: 94905 views, then 285
        assertEquals("9.4万人看过", text(list, 0, R.id.tvRankScore));
        // 94905 appears as "9.4万" and 21516 as "2.1万", so the count of ten-thousands is cut to one
        // decimal place rather than rounded, since rounding 9.49 would give 9.5.
        assertEquals("285人看过", text(list, 1, R.id.tvRankScore));
        // id 400000: 400000 * 5379 no longer fits in an int, 21516 views
        assertEquals("2.1万人看过", text(list, 2, R.id.tvRankScore));
    }

    /**
     * The four tab titles come from the tabs' custom views. The grid lives in a page fragment, so
     * it is looked up through the activity until it exists with 15 items.
     */
    @Test
    public void sortShowsFourTagTabsAndOpensDetails() throws Exception {
        SortActivity sort = enter(R.id.ivSort, SortActivity.class);
        waitFor(() -> sort.mDataBinding.SortTab.getTabCount() == 4);
        String[] titles = {"全部", "女生", "男生", "浪漫"};
        for (int i = 0; i < 4; i++) {
            TextView title = sort.mDataBinding.SortTab.getTabAt(i).getCustomView().findViewById(R.id.tvStrWZ);
            assertEquals(titles[i], title.getText().toString());
        }

        waitFor(() -> {
            RecyclerView grid = sort.findViewById(R.id.srSortList);
            return grid != null && grid.getAdapter().getItemCount() == 15;
        });
        RecyclerView grid = sort.findViewById(R.id.srSortList);
        layOut(grid);
        // item 4 has no description: a fixed fallback
        assertEquals("\u6682\u65E0\u7B80\u4ECB", text(grid, 3, R.id.tvSortDes));
        // Unlike the other lists, a sort item opens DecodeActivity, which shows the item's name
        // and description. Its back button finishes the screen.
        grid.getChildAt(1).performClick();
        Intent details = shadowOf(sort).getNextStartedActivity();
        assertEquals(DecodeActivity.class.getName(), details.getComponent().getClassName());

        DecodeActivity decode = Robolectric.buildActivity(DecodeActivity.class, details).setup().get();
        assertEquals("全部故事2", decode.mDataBinding.tvDecodeName.getText().toString());
        assertEquals("精彩故事", decode.mDataBinding.tvDecodeDes.getText().toString());
        decode.mDataBinding.ivBack.performClick();
        assertTrue(decode.isFinishing());
    }
}
