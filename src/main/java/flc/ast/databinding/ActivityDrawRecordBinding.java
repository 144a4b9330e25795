/*
 * Holds the drawing-records screen's five views as final fields, filled by
 * ActivityDrawRecordBindingImpl.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Drawing records screen views. All are final and non-null and assigned once.
 */
public abstract class ActivityDrawRecordBinding extends ViewDataBinding {
  /**
   * Filled from the view with id ivDrawBack.
   */
  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView tvDrawCancel;

  @NonNull
  public final StkEvent1Container container;

  /**
   * Filled from the view with id rvDrawList.
   */
  @NonNull
  public final StkRecycleView drawList;

  @NonNull
  public final TextView tvDrawEdit;

  /**
   * The argument order is backButton, tvDrawCancel, container, drawList, tvDrawEdit, which matches
   * neither name nor layout order, so the Impl must pass its slots to match.
   */
  public ActivityDrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backButton, TextView tvDrawCancel, StkEvent1Container container,
      StkRecycleView drawList, TextView tvDrawEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.tvDrawCancel = tvDrawCancel;
    this.container = container;
    this.drawList = drawList;
    this.tvDrawEdit = tvDrawEdit;
  }
}
