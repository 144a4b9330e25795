package com.stark.cartoonavatarmaker.lib.core;

/** Stand-in for the maker's avatar library: a ready-made avatar, its picture and its parts. */
public class AvatarTemplate {
    private String imgUri;
    public AvatarTemplatePart part;

    public String getImgUri() {
        return imgUri;
    }
}
