/*
 * Holds final references to the home layout's fragment container and its four tab text views, so
 * screen code can use them directly. The concrete subclass finds each view and passes it in once
 * through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView tvTabDecode;

  @NonNull
  public final TextView tvTabDraw;

  @NonNull
  public final TextView tvTabHead;

  @NonNull
  public final TextView tvTabPaper;

  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, TextView tvTabDecode, TextView tvTabDraw, TextView tvTabHead,
      TextView tvTabPaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.tvTabDecode = tvTabDecode;
    this.tvTabDraw = tvTabDraw;
    this.tvTabHead = tvTabHead;
    this.tvTabPaper = tvTabPaper;
  }
}
