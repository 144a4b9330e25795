package com.stark.cartoonavatarmaker.lib.core;

import android.net.Uri;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the maker's avatar library: parts the user imported, per type. Each picked image
 * is copied to files/avatar_import/&lt;type&gt;/, so the folder keeps them across restarts.
 */
public class AvatarPartImportManager {
    private static AvatarPartImportManager sInstance;
    private final Map<AvatarPartType, List<AvatarPartBean>> imported = new EnumMap<>(AvatarPartType.class);

    public static synchronized AvatarPartImportManager getsInstance() {
        if (sInstance == null) sInstance = new AvatarPartImportManager();
        return sInstance;
    }

    private static File dirOf(AvatarPartType type) {
        return new File(Utils.getApp().getFilesDir(), "avatar_import/" + type.name());
    }

    public static AvatarPartBean createImportAvatarPartBean(AvatarPartType type, Uri uri) {
        long name = System.currentTimeMillis();
        File file;
        while ((file = new File(dirOf(type), name + ".png")).exists()) name++;
        try {
            FileIOUtils.writeFileFromIS(file, Utils.getApp().getContentResolver().openInputStream(uri));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new AvatarPartBean(Uri.fromFile(file).toString(), true);
    }

    public synchronized List<AvatarPartBean> getImportAvatarPartBeans(AvatarPartType type) {
        List<AvatarPartBean> beans = imported.get(type);
        if (beans == null) {
            beans = new ArrayList<>();
            for (File file : FileUtils.listFilesInDir(dirOf(type), (a, b) -> a.getName().compareTo(b.getName()))) {
                beans.add(new AvatarPartBean(Uri.fromFile(file).toString(), true));
            }
            imported.put(type, beans);
        }
        return beans;
    }

    public synchronized void addAvatarPartBeans(AvatarPartType type, List<AvatarPartBean> beans) {
        getImportAvatarPartBeans(type).addAll(beans);
    }

    public synchronized void delAvatarPartBean(AvatarPartType type, AvatarPartBean bean) {
        getImportAvatarPartBeans(type).remove(bean);
        FileUtils.delete(Uri.parse(bean.getImgUri()).getPath());
    }
}
