/*
 * Holds final references to seven views of one layout: three StkEvent1Containers, two ImageViews
 * and two StkRecycleViews, for callers to use without looking them up by id. Each field is
 * assigned exactly once in the constructor, after the binding component, root view and observable
 * field count are handed to ViewDataBinding. The parameter order is the order in which a subclass
 * must supply the views, so it has to change together with any such subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentHeadBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container1;

  @NonNull
  public final StkEvent1Container container11;

  @NonNull
  public final StkEvent1Container container12;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadReject;

  @NonNull
  public final StkRecycleView srColorList;

  @NonNull
  public final StkRecycleView srLineList;

  public FragmentHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container1, StkEvent1Container container11,
      StkEvent1Container container12, ImageView ivHead, ImageView ivHeadReject,
      StkRecycleView srColorList, StkRecycleView srLineList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container1 = container1;
    this.container11 = container11;
    this.container12 = container12;
    this.ivHead = ivHead;
    this.ivHeadReject = ivHeadReject;
    this.srColorList = srColorList;
    this.srLineList = srLineList;
  }
}
