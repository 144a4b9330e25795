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

  /** ibBlack */
  @NonNull
  public final ImageView firstButton;

  /** ivClassics */
  @NonNull
  public final ImageView secondButton;

  /** ivFigure */
  @NonNull
  public final ImageView thirdButton;

  /** ivScenery */
  @NonNull
  public final ImageView fourthButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StkRecycleView paperList;

  public FragmentPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, ImageView firstButton, ImageView secondButton,
      ImageView thirdButton, ImageView fourthButton, SmartRefreshLayout refreshLayout,
      StkRecycleView paperList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.refreshLayout = refreshLayout;
    this.paperList = paperList;
  }
}
