/*
 * Holds final references to a fragment layout's two event containers, four image buttons, a Banner
 * and a StkRecycleView hot list. Screen code reaches them without lookups. A subclass finds each
 * view and passes it in once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentDecodeBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container1;

  @NonNull
  public final StkEvent1Container container2;

  @NonNull
  public final ImageView ivNewest;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivSuggest;

  @NonNull
  public final Banner banner;

  @NonNull
  public final StkRecycleView rvHotList;

  /**
   * The order must match the fields. Two StkEvent1Container parameters and four ImageView
   * parameters sit side by side, so a swap would compile but bind the wrong views.
   */
  public FragmentDecodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container1, StkEvent1Container container2, ImageView ivNewest,
      ImageView ivRank, ImageView ivSort, ImageView ivSuggest, Banner banner,
      StkRecycleView rvHotList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container1 = container1;
    this.container2 = container2;
    this.ivNewest = ivNewest;
    this.ivRank = ivRank;
    this.ivSort = ivSort;
    this.ivSuggest = ivSuggest;
    this.banner = banner;
    this.rvHotList = rvHotList;
  }
}
