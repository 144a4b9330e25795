/*
 * Holds the collected-lines screen's back view, event container and list as final fields, filled
 * by ActivityDrawCollBindingImpl.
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
 * Collected lines screen views. All are final and non-null and assigned once.
 */
public abstract class ActivityDrawCollBinding extends ViewDataBinding {
  /**
   * Filled from the view with id ivCollBack, so the field name and the id differ.
   */
  @NonNull
  public final TextView backButton;

  @NonNull
  public final StkEvent1Container container;

  /**
   * Filled from the view with id rvCollList.
   */
  @NonNull
  public final StkRecycleView lineList;

  /**
   * Arguments arrive in field name order.
   */
  public ActivityDrawCollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backButton, StkEvent1Container container, StkRecycleView lineList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.container = container;
    this.lineList = lineList;
  }
}
