/*
 * Holds final references to a paper-list screen's event container, back layout, refresh layout,
 * StkRecycleView list and name text, so screen code can use them directly. A subclass finds each
 * view and passes it once to the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPaperBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final SmartRefreshLayout refresh1;

  @NonNull
  public final StkRecycleView srPaperList;

  @NonNull
  public final TextView tvPaperName;

  public ActivityPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, LinearLayout ivBack, SmartRefreshLayout refresh1,
      StkRecycleView srPaperList, TextView tvPaperName) {
    // _localFieldCount sets how many observable objects ViewDataBinding tracks; every other
    // argument is stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.refresh1 = refresh1;
    this.srPaperList = srPaperList;
    this.tvPaperName = tvPaperName;
  }
}
