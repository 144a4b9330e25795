/*
 * Holds final references to one layout's back-button image and paper image; the concrete subclass
 * finds both views and passes them in once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLookPaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView paperImage;

  public ActivityLookPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView paperImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.paperImage = paperImage;
  }
}
