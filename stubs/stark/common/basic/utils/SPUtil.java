package stark.common.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the maker's preferences helper: the app's default shared preferences file. */
public class SPUtil {

    private static SharedPreferences sp(Context context) {
        // Opens the preferences file named by the package name, which is not the file that
        // Android's PreferenceManager.getDefaultSharedPreferences opens.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }
}
