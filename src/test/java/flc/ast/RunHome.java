/*
 * Launches the home screen under Robolectric with a local resource server and prints to standard
 * output what each of the four tabs shows after it is tapped. For each tab, the run sleeps and
 * idles the main looper repeatedly so that background loading can finish, measuring and laying out
 * the window at 1080x1920 each round. print then walks the visible view tree of the fragment
 * container, and texts flattens each list row into a single line of text.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stark.common.server.ResServer;

/**
 * The README's start command (not part of the test suite): starts the resource server stand-in on
 * loopback, launches HomeActivity under Robolectric and prints what each home tab shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RunHome {

    @Test
    public void run() throws Exception {
        // Port 0 is passed to start; getBaseUrl supplies the address that the app then reads from
        // the system property.
        ResServer server = new ResServer();
        server.start(0, ResServer.DEFAULT_DATA);
        System.setProperty("stk.res.server", server.getBaseUrl());
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            TextView[] tabs = {home.mDataBinding.tvTabDecode, home.mDataBinding.tvTabPaper,
                    home.mDataBinding.tvTabHead, home.mDataBinding.tvTabDraw};
            // Each tab is clicked in turn, starting with decode, which is already showing at
            // launch.
            for (TextView tab : tabs) {
                tab.performClick();
                View root = home.getWindow().getDecorView();
                // Forty rounds of 50 ms give background work about two seconds of real time. Each
                // round drains main-thread posts and re-runs layout, so rows that arrive late get
                // sizes before printing.
                for (int i = 0; i < 40; i++) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idle();
                    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                    root.layout(0, 0, 1080, 1920);
                }
                System.out.println("== " + tab.getText() + " ==");
                print(home.mDataBinding.fragmentContainer);
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Skips any view that is not VISIBLE or has an empty on-screen rectangle, so hidden tabs and
     * off-screen parts print nothing. A RecyclerView prints the adapter's full item count, but
     * only its attached child rows. A row with no text, for example an image-only tile, prints as
     * "(image)".
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            System.out.println("  list of " + list.getAdapter().getItemCount() + ":");
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                texts(list.getChildAt(i), texts);
                System.out.println("    " + (texts.isEmpty() ? "(image)" : String.join(" | ", texts)));
            }
        } else if (view instanceof ViewGroup) {
            // Plain groups are recursed into child by child, so text is printed in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
    }

    /**
     * Collects, depth first, the non-empty text of every TextView under a view, in child order.
     * The caller joins the results with " | ".
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
    }
}
