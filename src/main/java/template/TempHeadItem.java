package template;

import com.stark.cartoonavatarmaker.lib.core.AvatarTemplate;

/** A template in the avatar tab's template list. */
public class TempHeadItem {
    public AvatarTemplate template;
    public boolean isSelected;

    public TempHeadItem(AvatarTemplate template, boolean isSelected) {
        this.template = template;
        this.isSelected = isSelected;
    }
}
