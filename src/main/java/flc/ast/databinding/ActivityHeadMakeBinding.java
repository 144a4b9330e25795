/*
 * Holds final references to the views of a screen built around an AvatarView, with a TabLayout and
 * a ViewPager, so screen code can use them without looking them up. The concrete subclass finds
 * each view, casts it and passes it to the constructor. The constructor stores each view once, and
 * the base ViewDataBinding keeps the root view and the binding component.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.stark.cartoonavatarmaker.lib.core.AvatarView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityHeadMakeBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView ivColorSel;

  @NonNull
  public final ImageView ivHeadLast;

  @NonNull
  public final ImageView ivHeadNext;

  @NonNull
  public final TextView ivHeadSave;

  @NonNull
  public final View modifiedView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments must come in this exact order, since several neighbouring parameters share a type:
   * three ImageViews, and two TextViews split by them. Swapping two of the same type would still
   * compile, but the fields would point at the wrong views.
   */
  public ActivityHeadMakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatarView, StkEvent1Container container, TextView ivBack, ImageView ivColorSel,
      ImageView ivHeadLast, ImageView ivHeadNext, TextView ivHeadSave, View modifiedView,
      TabLayout tabLayout, ViewPager viewPager) {
    // _localFieldCount tells ViewDataBinding how many observable objects to track; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.container = container;
    this.ivBack = ivBack;
    this.ivColorSel = ivColorSel;
    this.ivHeadLast = ivHeadLast;
    this.ivHeadNext = ivHeadNext;
    this.ivHeadSave = ivHeadSave;
    this.modifiedView = modifiedView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
