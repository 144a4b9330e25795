package stark.common.basic.utils;

import android.app.Activity;

/** Stand-in for the maker's status bar helper: a translucent status bar with the given system UI flags. */
public class StatusBarUtils {
    public static void setStatusBarTranslate(Activity activity, int systemUiVisibility) {
        activity.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
    }
}
