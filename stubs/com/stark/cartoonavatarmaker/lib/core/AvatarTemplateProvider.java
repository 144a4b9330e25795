package com.stark.cartoonavatarmaker.lib.core;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;

import java.util.List;

/** Stand-in for the maker's avatar library: the template categories, read once from assets/avatar/templates.json. */
public class AvatarTemplateProvider {
    private static List<AvatarTemplateCategory> sCategories;

    public static synchronized List<AvatarTemplateCategory> getCategories() {
        if (sCategories == null) {
            sCategories = GsonUtils.fromJson(ResourceUtils.readAssets2String("avatar/templates.json"),
                    GsonUtils.getListType(AvatarTemplateCategory.class));
        }
        return sCategories;
    }
}
