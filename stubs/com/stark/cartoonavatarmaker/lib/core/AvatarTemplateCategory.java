package com.stark.cartoonavatarmaker.lib.core;

import java.util.List;

/** Stand-in for the maker's avatar library: a group of templates. */
public class AvatarTemplateCategory {
    public List<AvatarTemplate> templates;
}
