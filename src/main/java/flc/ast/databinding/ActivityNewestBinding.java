/*
 * Holds final references to a list screen's back layout, event container, pull-to-refresh layout
 * and StkRecycleView list, so screen code can reach them directly. The concrete subclass finds
 * each view and passes it in once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityNewestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final StkRecycleView newestList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityNewestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backLayout, StkEvent1Container container, StkRecycleView newestList,
      SmartRefreshLayout refreshLayout) {
    // The implementation passes 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.container = container;
    this.newestList = newestList;
    this.refreshLayout = refreshLayout;
  }
}
