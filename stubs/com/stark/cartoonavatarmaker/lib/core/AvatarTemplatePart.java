package com.stark.cartoonavatarmaker.lib.core;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the maker's avatar library: a whole avatar, a part per type and a colour per colour type (0: none). */
public class AvatarTemplatePart {
    private HashMap<AvatarPartType, AvatarPartBean> parts = new HashMap<>();
    private HashMap<AvatarColorType, Integer> colors = new HashMap<>();

    public AvatarPartBean getPart(AvatarPartType type) {
        return parts.get(type);
    }

    public int getColor(AvatarColorType type) {
        Integer color = colors.get(type);
        return color == null ? 0 : color;
    }

    void setPart(AvatarPartType type, AvatarPartBean bean) {
        parts.put(type, bean);
    }

    void setColor(AvatarColorType type, int color) {
        colors.put(type, color);
    }

    AvatarTemplatePart copy() {
        AvatarTemplatePart copy = new AvatarTemplatePart();
        copy.parts.putAll(parts);
        copy.colors.putAll(colors);
        return copy;
    }
}
