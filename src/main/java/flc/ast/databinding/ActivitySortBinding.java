/*
 * Holds final references to four views of one layout: a ViewPager, a TabLayout, an
 * StkEvent1Container and a LinearLayout, so callers reach them directly. Each field is assigned
 * once in the constructor, after the binding component, root view and observable field count go up
 * to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivitySortBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager SortContent;

  @NonNull
  public final TabLayout SortTab;

  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final LinearLayout ivBack;

  public ActivitySortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager SortContent, TabLayout SortTab, StkEvent1Container container, LinearLayout ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SortContent = SortContent;
    this.SortTab = SortTab;
    this.container = container;
    this.ivBack = ivBack;
  }
}
