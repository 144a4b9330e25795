package stark.common.basic.utils;

import android.content.Context;

import com.blankj.utilcode.util.ImageUtils;

/** Stand-in for the maker's private-to-public file helper, handing on to utilcode's album save. */
public class FileP2pUtil {
    public static void copyPrivateImgToPublic(Context context, String path) {
        ImageUtils.save2Album(ImageUtils.getBitmap(path), android.graphics.Bitmap.CompressFormat.PNG);
    }
}
