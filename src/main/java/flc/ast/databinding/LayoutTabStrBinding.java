/*
 * Holds final references to a tab layout's line image and its text view, passed in once by a
 * subclass so tab code can update them directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutTabStrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvStrWZ;

  public LayoutTabStrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLine, TextView tvStrWZ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLine = ivLine;
    this.tvStrWZ = tvStrWZ;
  }
}
