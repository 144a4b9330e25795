/*
 * Holds the four views of the resource-details screen as final fields, filled by
 * ActivityDecodeBindingImpl from the view tree; DecodeActivity sets the image, name and
 * description and closes on the back view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDecodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final ImageView ivDecodeImg;

  @NonNull
  public final TextView tvDecodeDes;

  @NonNull
  public final TextView tvDecodeName;

  /**
   * Parameters follow field name order, not layout order.
   */
  public ActivityDecodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ivBack, ImageView ivDecodeImg, TextView tvDecodeDes, TextView tvDecodeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivDecodeImg = ivDecodeImg;
    this.tvDecodeDes = tvDecodeDes;
    this.tvDecodeName = tvDecodeName;
  }
}
