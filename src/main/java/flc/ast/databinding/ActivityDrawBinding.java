/*
 * Exposes every id view of the drawing layout as a typed field. In the Impl's slots they fall into
 * groups: a top row at 1–5, the board area at 6–11, panels at 12–21, tool tabs at 22–36 and the
 * container at 37. ActivityDrawBindingImpl finds them by id and passes them in through the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.TextStickerView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Drawing screen views, fields in name order. All are final and non-null and assigned once.
 */
public abstract class ActivityDrawBinding extends ViewDataBinding {
  /**
   * Filled from slot 37, the last view in layout order; it is the screen's only
   * StkEvent1Container.
   */
  @NonNull
  public final StkEvent1Container container;

  /**
   * Slot 8, with viewLine before it and viewSticker after it, so the sticker view comes later in
   * layout order than the drawing view.
   */
  @NonNull
  public final DrawingView drawView;

  /**
   * Slot 11, directly after llEdit at slot 10.
   */
  @NonNull
  public final EditText etText;

  /**
   * ivDrawBack, ivDrawClear and ivDrawSave are TextViews while the two step views are ImageViews;
   * the casts in the Impl rely on these types.
   */
  @NonNull
  public final TextView ivDrawBack;

  @NonNull
  public final TextView ivDrawClear;

  @NonNull
  public final ImageView ivDrawNextStep;

  @NonNull
  public final TextView ivDrawSave;

  @NonNull
  public final ImageView ivDrawUpStep;

  @NonNull
  public final LinearLayout llColor;

  /**
   * Panel layouts at slots 12, 14, 16, 18 and 20 are each followed in layout order by one control,
   * either a colour list or a seek bar.
   */
  @NonNull
  public final LinearLayout llColorPanel;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llEraser;

  @NonNull
  public final LinearLayout llEraserPanel;

  /**
   * Tool tab layouts llPen, llColor, llEraser, llText and llWell sit at slots 22, 25, 28, 31 and
   * 34, each followed by its tv label and its viewTab view.
   */
  @NonNull
  public final LinearLayout llPen;

  @NonNull
  public final LinearLayout llPenPanel;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final LinearLayout llTextPanel;

  @NonNull
  public final LinearLayout llWell;

  @NonNull
  public final LinearLayout llWellPanel;

  @NonNull
  public final RelativeLayout rlBoard;

  /**
   * The two seek bars come from slot 17 (eraser) and slot 15 (pen).
   */
  @NonNull
  public final SeekBar sbEraser;

  @NonNull
  public final SeekBar sbPen;

  /**
   * The three colour lists are StkRecycleViews, taken from slots 13, 19 and 21.
   */
  @NonNull
  public final StkRecycleView srPenColor;

  @NonNull
  public final StkRecycleView srTextColor;

  @NonNull
  public final StkRecycleView srWellColor;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvEraser;

  @NonNull
  public final TextView tvPen;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvWell;

  /**
   * Slot 7, between rlBoard and drawView.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final TextStickerView viewSticker;

  @NonNull
  public final View viewTabColor;

  @NonNull
  public final View viewTabEraser;

  @NonNull
  public final View viewTabPen;

  @NonNull
  public final View viewTabText;

  @NonNull
  public final View viewTabWell;

  /**
   * Parameters run in field name order, not layout order; the super call must come first, so the
   * fields are set only after ViewDataBinding is built.
   */
  public ActivityDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, DrawingView drawView, EditText etText, TextView ivDrawBack,
      TextView ivDrawClear, ImageView ivDrawNextStep, TextView ivDrawSave, ImageView ivDrawUpStep,
      LinearLayout llColor, LinearLayout llColorPanel, LinearLayout llEdit, LinearLayout llEraser,
      LinearLayout llEraserPanel, LinearLayout llPen, LinearLayout llPenPanel, LinearLayout llText,
      LinearLayout llTextPanel, LinearLayout llWell, LinearLayout llWellPanel,
      RelativeLayout rlBoard, SeekBar sbEraser, SeekBar sbPen, StkRecycleView srPenColor,
      StkRecycleView srTextColor, StkRecycleView srWellColor, TextView tvColor, TextView tvEraser,
      TextView tvPen, TextView tvText, TextView tvWell, View viewLine, TextStickerView viewSticker,
      View viewTabColor, View viewTabEraser, View viewTabPen, View viewTabText, View viewTabWell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.drawView = drawView;
    this.etText = etText;
    this.ivDrawBack = ivDrawBack;
    this.ivDrawClear = ivDrawClear;
    this.ivDrawNextStep = ivDrawNextStep;
    this.ivDrawSave = ivDrawSave;
    this.ivDrawUpStep = ivDrawUpStep;
    this.llColor = llColor;
    this.llColorPanel = llColorPanel;
    this.llEdit = llEdit;
    this.llEraser = llEraser;
    this.llEraserPanel = llEraserPanel;
    this.llPen = llPen;
    this.llPenPanel = llPenPanel;
    this.llText = llText;
    this.llTextPanel = llTextPanel;
    this.llWell = llWell;
    this.llWellPanel = llWellPanel;
    this.rlBoard = rlBoard;
    this.sbEraser = sbEraser;
    this.sbPen = sbPen;
    this.srPenColor = srPenColor;
    this.srTextColor = srTextColor;
    this.srWellColor = srWellColor;
    this.tvColor = tvColor;
    this.tvEraser = tvEraser;
    this.tvPen = tvPen;
    this.tvText = tvText;
    this.tvWell = tvWell;
    this.viewLine = viewLine;
    this.viewSticker = viewSticker;
    this.viewTabColor = viewTabColor;
    this.viewTabEraser = viewTabEraser;
    this.viewTabPen = viewTabPen;
    this.viewTabText = viewTabText;
    this.viewTabWell = viewTabWell;
  }
}
