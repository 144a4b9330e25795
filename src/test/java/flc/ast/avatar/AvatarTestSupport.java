package flc.ast.avatar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import flc.ast.HomeActivity;
import flc.ast.fragment.HeadFragment;

/** Helpers for the avatar tab's tests. */
class AvatarTestSupport {

    /** Starts the home screen and opens its avatar tab. */
    static HeadFragment openHeadTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.tvTabHead.performClick();
        idle();
        return (HeadFragment) home.getSupportFragmentManager().getFragments().get(1);
    }

    /** Lays the list out and returns the row view at a position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.scrollToPosition(position);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Robolectric's legacy Bitmap.createBitmap(src) hands back src itself, so view2Bitmap's cache
     * teardown would recycle the picture it returns; a cache kept on leaves it whole.
     */
    static void keepDrawingCache(flc.ast.activity.HeadMakeActivity activity) {
        activity.mDataBinding.avatarView.setDrawingCacheEnabled(true);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until background work has handed its result over. */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            idle();
        }
    }
}
