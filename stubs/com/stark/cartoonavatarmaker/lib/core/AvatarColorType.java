package com.stark.cartoonavatarmaker.lib.core;

/** Stand-in for the maker's avatar library: the colours a user can change. */
public enum AvatarColorType {
    SKIN, EYE_BALL, HAIR
}
