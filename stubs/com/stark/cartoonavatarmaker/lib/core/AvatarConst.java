package com.stark.cartoonavatarmaker.lib.core;

import java.util.Arrays;
import java.util.List;

/** Stand-in for the maker's avatar library: part titles and the swatches of each colour. */
public class AvatarConst {

    public static String getAvatarPartTitle(AvatarPartType type) {
        return type.title;
    }

    public static List<Integer> getColorsByType(AvatarColorType type) {
        switch (type) {
            case SKIN:
                return Arrays.asList(0xFFFFE0C4, 0xFFF9CFA8, 0xFFEDB98A, 0xFFD39B6A, 0xFFB07A4B, 0xFF8D5A35, 0xFF643F24, 0xFFF2C6C2);
            case EYE_BALL:
                return Arrays.asList(0xFF1B1B1C, 0xFF5B3A1E, 0xFF2E6FD8, 0xFF3A9B5C, 0xFF8A8A8A, 0xFFB0306A, 0xFF7B4FC9, 0xFFD9A21B);
            default:
                return Arrays.asList(0xFF1B1B1C, 0xFF5B3A1E, 0xFFA0522D, 0xFFE8C66A, 0xFFB23A2F, 0xFFC8C8C8, 0xFF3D5BD8, 0xFFE86FA8);
        }
    }
}
