/*
 * Runs the home screen under Robolectric and checks that it opens on the decode fragment and that
 * tapping each bottom tab leaves exactly one visible fragment, of the class that belongs to that
 * tab. Before each test, a resource server is started with port 0 and its base URL is published in
 * the "stk.res.server" system property. After each test, the server is stopped and the property
 * cleared.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import flc.ast.fragment.DecodeFragment;
import flc.ast.fragment.DrawFragment;
import flc.ast.fragment.HeadFragment;
import flc.ast.fragment.PaperFragment;
import stark.common.server.ResServer;

/** Home starts on the decode tab, and each bottom tab shows its own fragment. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private ResServer server;

    /**
     * Runs before each test, so every test gets its own server and the property holds that
     * server's URL.
     */
    @Before
    public void startServer() throws Exception {
        server = new ResServer();
        server.start(0, ResServer.DEFAULT_DATA);
        System.setProperty("stk.res.server", server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("stk.res.server");
    }

    /**
     * Idles the main looper first so that pending fragment transactions have committed. It then
     * collects the classes of the visible fragments and fails unless there is exactly one, so a
     * tab switch that leaves an old fragment showing is caught here.
     */
    private static Class<?> shownFragment(HomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) shown.add(f.getClass());
        }
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    @Test
    public void startsOnDecodeAndEachTabShowsItsFragment() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertSame(DecodeFragment.class, shownFragment(home));

        // The tabs are clicked in the order paper, head, draw, decode. The last click therefore
        // checks that returning to the starting tab works after every other tab has been created.
        TextView[] tabs = {home.mDataBinding.tvTabPaper, home.mDataBinding.tvTabHead,
                home.mDataBinding.tvTabDraw, home.mDataBinding.tvTabDecode};
        Class<?>[] fragments = {PaperFragment.class, HeadFragment.class, DrawFragment.class, DecodeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            assertSame(fragments[i], shownFragment(home));
        }
        // All four fragments are still in the manager although only one is visible. Switching tabs
        // therefore hides fragments rather than removing them.
        assertEquals(4, home.getSupportFragmentManager().getFragments().size());
    }
}
