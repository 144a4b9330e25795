/*
 * Holds final references to four views of one layout: an StkEvent1Container, a LinearLayout, a
 * SmartRefreshLayout and an StkRecycleView, which callers use directly. The constructor sets each
 * field once, after passing the binding component, root view and observable field count up to
 * ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySuggestBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final SmartRefreshLayout refresh1;

  @NonNull
  public final StkRecycleView srNewList;

  public ActivitySuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, LinearLayout ivBack, SmartRefreshLayout refresh1,
      StkRecycleView srNewList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.refresh1 = refresh1;
    this.srNewList = srNewList;
  }
}
