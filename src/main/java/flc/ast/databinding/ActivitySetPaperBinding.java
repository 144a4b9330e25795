/*
 * Holds final references to six views of one layout: two ImageViews, a RelativeLayout and three
 * LinearLayouts, for callers to use without finding them by id. The constructor sets each field
 * once, after handing the binding component, root view and observable field count to
 * ViewDataBinding. The order of the constructor parameters is the order a subclass must pass views
 * in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySetPaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWellBack;

  @NonNull
  public final ImageView ivlPaperImg;

  @NonNull
  public final RelativeLayout llPaperImg;

  @NonNull
  public final LinearLayout tvWellDown;

  @NonNull
  public final LinearLayout tvWellLook;

  @NonNull
  public final LinearLayout tvWellSet;

  public ActivitySetPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivWellBack, ImageView ivlPaperImg, RelativeLayout llPaperImg,
      LinearLayout tvWellDown, LinearLayout tvWellLook, LinearLayout tvWellSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWellBack = ivWellBack;
    this.ivlPaperImg = ivlPaperImg;
    this.llPaperImg = llPaperImg;
    this.tvWellDown = tvWellDown;
    this.tvWellLook = tvWellLook;
    this.tvWellSet = tvWellSet;
  }
}
