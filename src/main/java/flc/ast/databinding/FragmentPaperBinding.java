/*
 * Holds final references to a paper fragment's event container, four image views, refresh layout
 * and StkRecycleView list, so fragment code can reach them directly. A subclass finds each view
 * and passes it in once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentPaperBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView ibBlack;

  @NonNull
  public final ImageView ivClassics;

  @NonNull
  public final ImageView ivFigure;

  @NonNull
  public final ImageView ivScenery;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StkRecycleView paperList;

  /**
   * The four ImageView parameters are adjacent, so the caller must keep this exact order. A swap
   * compiles silently and points a field at the wrong image.
   */
  public FragmentPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, ImageView ibBlack, ImageView ivClassics,
      ImageView ivFigure, ImageView ivScenery, SmartRefreshLayout refreshLayout,
      StkRecycleView paperList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ibBlack = ibBlack;
    this.ivClassics = ivClassics;
    this.ivFigure = ivFigure;
    this.ivScenery = ivScenery;
    this.refreshLayout = refreshLayout;
    this.paperList = paperList;
  }
}
