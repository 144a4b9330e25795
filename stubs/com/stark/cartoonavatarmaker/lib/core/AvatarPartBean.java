package com.stark.cartoonavatarmaker.lib.core;

import com.blankj.utilcode.util.FileUtils;

/**
 * Stand-in for the maker's avatar library: one part's image. Built-in and imported parts have an
 * image uri; a bean made from a resource id only has no art to draw on the avatar.
 */
public class AvatarPartBean {
    private int imgId;
    private String imgUri;
    private boolean isImport;

    public AvatarPartBean(int imgId) {
        this.imgId = imgId;
    }

    AvatarPartBean(String imgUri, boolean isImport) {
        this.imgUri = imgUri;
        this.isImport = isImport;
    }

    public int getImgId() {
        return imgId;
    }

    public String getImgUri() {
        return imgUri;
    }

    public String getImgNameWithNoExtension() {
        return FileUtils.getFileNameNoExtension(imgUri);
    }

    public boolean isImport() {
        return isImport;
    }
}
