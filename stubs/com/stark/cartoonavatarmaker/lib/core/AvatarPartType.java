package com.stark.cartoonavatarmaker.lib.core;

/**
 * Stand-in for the maker's avatar library: the part kinds, in tab and drawing-layer order. Each
 * has its title and the colour that tints it (null: drawn as it is). Built-in art of a kind lies
 * in assets/avatar/&lt;name&gt;/.
 */
public enum AvatarPartType {
    background("背景", null),
    ear("耳朵", AvatarColorType.SKIN),
    body("脸型", AvatarColorType.SKIN),
    eyeFrame("眼眶", null),
    eyeball("眼球", AvatarColorType.EYE_BALL),
    eyebrow("眉毛", null),
    feature("五官", null),
    hair("头发", AvatarColorType.HAIR),
    glasses("眼镜", null);

    final String title;
    final AvatarColorType colorType;

    AvatarPartType(String title, AvatarColorType colorType) {
        this.title = title;
        this.colorType = colorType;
    }
}
