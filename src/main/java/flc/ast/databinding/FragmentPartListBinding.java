/*
 * Holds the single StkRecycleView of a part-list fragment layout, passed in once by a subclass and
 * never reassigned.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentPartListBinding extends ViewDataBinding {
  @NonNull
  public final StkRecycleView partList;

  public FragmentPartListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRecycleView partList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partList = partList;
  }
}
