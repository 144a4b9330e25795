package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/** Stand-in for the maker's file helper. */
public class FileUtil {
    /** A new file path under the app's files dir + dir, named by the current time. */
    public static String generateFilePath(String dir, String ext) {
        File folder = new File(Utils.getApp().getFilesDir(), dir);
        folder.mkdirs();
        return new File(folder, System.currentTimeMillis() + ext).getAbsolutePath();
    }
}
