/*
 * Holds final references to six views of one layout: two StkEvent1Containers, three ImageViews and
 * an StkRecycleView, which callers reach directly instead of searching by id. The constructor
 * assigns each field once, after ViewDataBinding receives the binding component, root view and
 * observable field count. Subclasses must pass the views in the order of the constructor
 * parameters.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentDrawBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container11;

  @NonNull
  public final StkEvent1Container container12;

  @NonNull
  public final ImageView ivDrawColl;

  @NonNull
  public final ImageView ivDrawRecord;

  @NonNull
  public final ImageView ivStartDraw;

  @NonNull
  public final StkRecycleView srLineList;

  public FragmentDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container11, StkEvent1Container container12, ImageView ivDrawColl,
      ImageView ivDrawRecord, ImageView ivStartDraw, StkRecycleView srLineList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container11 = container11;
    this.container12 = container12;
    this.ivDrawColl = ivDrawColl;
    this.ivDrawRecord = ivDrawRecord;
    this.ivStartDraw = ivStartDraw;
    this.srLineList = srLineList;
  }
}
