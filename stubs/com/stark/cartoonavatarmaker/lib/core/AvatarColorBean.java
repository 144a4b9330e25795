package com.stark.cartoonavatarmaker.lib.core;

/** Stand-in for the maker's avatar library: a swatch, either an image (imgId) or a colour. */
public class AvatarColorBean {
    public int imgId;
    public int color;
}
