package com.stark.cartoonavatarmaker.lib.core;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the maker's avatar library: the built-in parts, read from assets/avatar/&lt;type&gt;/. */
public class AvatarDataProvider {
    static final String ASSET_URI = "file:///android_asset/";

    public static List<AvatarPartBean> getAvatarPart(AvatarPartType type) {
        List<AvatarPartBean> beans = new ArrayList<>();
        String dir = "avatar/" + type.name();
        try {
            String[] names = Utils.getApp().getAssets().list(dir);
            Arrays.sort(names);
            for (String name : names) {
                beans.add(new AvatarPartBean(ASSET_URI + dir + "/" + name, false));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return beans;
    }
}
