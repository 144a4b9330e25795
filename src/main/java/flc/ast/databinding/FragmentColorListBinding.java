/*
 * Holds the single StkRecycleView of a colour-list fragment layout, passed in once by a subclass
 * and never reassigned.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentColorListBinding extends ViewDataBinding {
  @NonNull
  public final StkRecycleView colorList;

  public FragmentColorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRecycleView colorList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorList = colorList;
  }
}
