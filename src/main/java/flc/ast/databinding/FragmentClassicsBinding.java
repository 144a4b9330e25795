/*
 * Holds final references to the two views of one layout, a SmartRefreshLayout and an
 * StkRecycleView, for direct use by callers. Both are set once in the constructor, after
 * ViewDataBinding receives the binding component, root view and observable field count.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentClassicsBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refresh1;

  @NonNull
  public final StkRecycleView srPaperList;

  public FragmentClassicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refresh1, StkRecycleView srPaperList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh1 = refresh1;
    this.srPaperList = srPaperList;
  }
}
