/*
 * Robolectric tests that drive the drawing screen, its saved-record grid, the home screen's draw
 * tab and the collected-lines screen through real clicks and touch events. Each test opens its
 * activities and draws with synthetic strokes. It then checks view state, the records in
 * DrawRecordDbUtil, the stroke JSON from getDrawingData and values kept through SPUtil. The
 * helpers share one pattern: change something, idle the main looper so posted work runs, then lay
 * out a RecyclerView before reading its rows.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.vilyever.drawingview.db.DrawRecord;
import com.vilyever.drawingview.db.DrawRecordDbUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import flc.ast.activity.DrawActivity;
import flc.ast.activity.DrawCollActivity;
import flc.ast.activity.DrawRecordActivity;
import flc.ast.databinding.ActivityDrawBinding;
import flc.ast.fragment.DrawFragment;
import stark.common.basic.utils.SPUtil;
import yhdm.bzts.tys.R;

@RunWith(RobolectricTestRunner.class)
public class DrawTabTest {

    /**
     * Polls up to 200 times, sleeping 20 ms and running pending main-looper tasks each time. About
     * 4 seconds without success makes the final assert fail the test instead of letting it hang.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static View item(RecyclerView rv, int position, int id) {
        // Forces a 1080 by 4000 layout so the list creates view holders; without it
        // findViewHolderForAdapterPosition finds no holder for the row. An id of 0 returns the
        // whole row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? row : row.findViewById(id);
    }

    private static void stroke(View board, float x, float y) {
        // One short stroke: down at (x, y), a move 40 px right and down, then up there, 10 ms
        // apart. For example, stroke(board, 10, 10) runs from (10, 10) to (50, 50).
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + 40, y + 40, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + 40, y + 40, 0));
    }

    private static JsonArray strokes(String drawingData) {
        // Pulls the "strokes" array out of a drawing's JSON; the tests count strokes by its size.
        return JsonParser.parseString(drawingData).getAsJsonObject().getAsJsonArray("strokes");
    }

    private static int shownRes(ImageView view) {
        // Gives the drawable resource id the image was created from, per Robolectric's shadow, so
        // icons can be compared by resource.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static DrawActivity openDraw(DrawRecord record) {
        // The record goes into DrawActivity's static field before the activity is built; the tests
        // pass null for a blank drawing.
        DrawActivity.mRecord = record;
        DrawActivity activity = Robolectric.buildActivity(DrawActivity.class).setup().get();
        // Runs any tasks the activity posted while setting up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void save(DrawActivity activity, int expectedCount) throws InterruptedException {
        // Robolectric's Bitmap.createBitmap(src) hands back src itself, so utilcode's view2Bitmap
        // would return the drawing cache it then recycles; an enabled cache is left alone.
        activity.mDataBinding.rlBoard.setDrawingCacheEnabled(true);
        // The click is not awaited by itself; waitFor below polls for the success toast before the
        // record count is checked.
        activity.mDataBinding.ivDrawSave.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null && "保存成功".equals(((TextView) ShadowToast
                .getLatestToast().getView().findViewById(android.R.id.message)).getText().toString()));
        assertEquals(expectedCount, DrawRecordDbUtil.getDrawRecordsCount());
        // Clears the toast so a later save cannot match this one's message and stop waiting too
        // early.
        ShadowToast.reset();
    }

    // Draw, undo / redo, pen colour and width, save; back then leaves without asking.
    @Test
    public void drawUndoRedoPickPenAndSave() throws Exception {
        DrawActivity activity = openDraw(null);
        ActivityDrawBinding b = activity.mDataBinding;
        // A fresh board has nothing to undo, so the undo button starts disabled.
        assertFalse(b.ivDrawUpStep.isEnabled());
        stroke(b.drawView, 10, 10);
        stroke(b.drawView, 60, 60);
        assertTrue(b.ivDrawUpStep.isEnabled());
        assertEquals(R.drawable.icon_syb1, shownRes(b.ivDrawUpStep));

        // Undoing the second stroke makes redo available; redoing it leaves nothing to redo, so
        // redo is disabled again.
        b.ivDrawUpStep.performClick();
        assertTrue(b.ivDrawNextStep.isEnabled());
        assertEquals(R.drawable.icon_xyb, shownRes(b.ivDrawNextStep));
        b.ivDrawNextStep.performClick();
        assertFalse(b.ivDrawNextStep.isEnabled());

        b.llColor.performClick();
        assertEquals(View.VISIBLE, b.llColorPanel.getVisibility());
        // Picks the fifth colour; only that row shows the selection marker, while row 2 stays
        // INVISIBLE.
        item(b.srPenColor, 4, 0).performClick();
        assertEquals(View.VISIBLE, item(b.srPenColor, 4, R.id.ivColorSel).getVisibility());
        assertEquals(View.INVISIBLE, item(b.srPenColor, 2, R.id.ivColorSel).getVisibility());
        b.llPen.performClick();
        // The pen width comes from this seek bar; the checks below expect progress 10 to be saved
        // as stroke size 25.
        b.sbPen.setProgress(10);
        stroke(b.drawView, 100, 100);

        save(activity, 1);
        DrawRecord record = DrawRecordDbUtil.getDrawRecords(0, 1).get(0);
        assertTrue(new File(record.getImgFilePath()).length() > 0);
        JsonArray saved = strokes(record.getDrawingData());
        // Three strokes: the two from before, kept through undo and redo, and the third in the new
        // colour and width.
        assertEquals(3, saved.size());
        assertEquals(Color.parseColor("#FF9595"), saved.get(2).getAsJsonObject().get("color").getAsInt());
        assertEquals(25, saved.get(2).getAsJsonObject().get("size").getAsInt());

        // The drawing was just saved, so back finishes at once with no dialog.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unsavedBackAsksBeforeLeaving() {
        DrawActivity activity = openDraw(null);
        // One unsaved stroke is enough to make back ask first.
        stroke(activity.mDataBinding.drawView, 10, 10);
        activity.onBackPressed();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertFalse(activity.isFinishing());
        // Choosing to leave finishes the activity without saving, so the record count stays 0.
        tip.findViewById(R.id.ivSignOut).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(0, DrawRecordDbUtil.getDrawRecordsCount());
    }

    @Test
    public void clearAsksFirst() {
        ActivityDrawBinding b = openDraw(null).mDataBinding;
        stroke(b.drawView, 10, 10);
        b.ivDrawClear.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and keeps the stroke, so undo stays enabled.
        dialog.findViewById(R.id.ivReCancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(b.ivDrawUpStep.isEnabled());
        b.ivDrawClear.performClick();
        // Uses the dialog reference fetched above for the second clear; confirming removes every
        // stroke and the undo history.
        dialog.findViewById(R.id.ivReConfirm).performClick();
        assertFalse(b.ivDrawUpStep.isEnabled());
        assertEquals(0, strokes(b.drawView.getDrawingData()).size());
    }

    @Test
    public void eraserTurnsOffWhenAnotherTabIsChosen() {
        ActivityDrawBinding b = openDraw(null).mDataBinding;
        // The eraser tab swaps the pen panel for the eraser panel, and the next stroke is recorded
        // with eraser set.
        b.llEraser.performClick();
        assertEquals(View.VISIBLE, b.llEraserPanel.getVisibility());
        assertEquals(View.GONE, b.llPenPanel.getVisibility());
        stroke(b.drawView, 10, 10);
        // Choosing the text tab turns the eraser off, so the stroke after it is recorded as a
        // normal one.
        b.llText.performClick();
        assertEquals(View.VISIBLE, b.llEdit.getVisibility());
        stroke(b.drawView, 60, 60);
        JsonArray drawn = strokes(b.drawView.getDrawingData());
        assertTrue(drawn.get(0).getAsJsonObject().get("eraser").getAsBoolean());
        assertFalse(drawn.get(1).getAsJsonObject().get("eraser").getAsBoolean());
    }

    // Reopen a record from the grid, add a stroke, save over it.
    @Test
    public void reopenRecordAndSaveOver() throws Exception {
        DrawActivity first = openDraw(null);
        stroke(first.mDataBinding.drawView, 10, 10);
        save(first, 1);
        // The name is kept to show that the later save updates this record rather than adding a
        // new one.
        String name = DrawRecordDbUtil.getDrawRecords(0, 1).get(0).name;

        DrawRecordActivity records = Robolectric.buildActivity(DrawRecordActivity.class).setup().get();
        RecyclerView grid = records.mDataBinding.drawList;
        assertEquals(1, grid.getAdapter().getItemCount());
        // Tapping the thumbnail starts DrawActivity; the started intent is read from the shadow
        // and used to build the next activity.
        item(grid, 0, R.id.ivPaintImg).performClick();
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), next.getComponent().getClassName());

        DrawActivity again = Robolectric.buildActivity(DrawActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Undo is enabled because the reopened drawing brings back its saved stroke.
        assertTrue(again.mDataBinding.ivDrawUpStep.isEnabled());
        stroke(again.mDataBinding.drawView, 60, 60);
        // The count stays 1 and the name matches, so the record was updated in place, now holding
        // 2 strokes.
        save(again, 1);
        DrawRecord record = DrawRecordDbUtil.getDrawRecords(0, 1).get(0);
        assertEquals(name, record.name);
        assertEquals(2, strokes(record.getDrawingData()).size());
    }

    // A reopened drawing saved with text: the text box's grey frame is not in the picture.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void reopenedDrawingSavesTextWithoutItsFrame() throws Exception {
        // NATIVE graphics mode makes Robolectric draw real pixels, so the saved PNG can be
        // scanned.
        DrawActivity first = openDraw(null);
        stroke(first.mDataBinding.drawView, 10, 10);
        save(first, 1);
        // The saved record goes straight to openDraw here, not through the grid.
        DrawActivity again = openDraw(DrawRecordDbUtil.getDrawRecords(0, 1).get(0));
        again.mDataBinding.etText.setText("Hi");
        save(again, 1);

        Bitmap png = BitmapFactory.decodeFile(DrawRecordDbUtil.getDrawRecords(0, 1).get(0).getImgFilePath());
        // The longest run of pure grey 0xFF808080 pixels in any one row. run starts at 0 on each
        // row and resets at every non-grey pixel.
        int longestGreyRun = 0;
        for (int y = 0; y < png.getHeight(); y++) {
            for (int x = 0, run = 0; x < png.getWidth(); x++) {
                run = png.getPixel(x, y) == 0xFF808080 ? run + 1 : 0;
                longestGreyRun = Math.max(longestGreyRun, run);
            }
        }
        // Runs under 16 pixels are allowed, but a frame edge drawn across the text box would make
        // a long horizontal grey run; a 100-pixel edge, for example, fails.
        assertTrue(longestGreyRun < 16);
    }

    @Test
    public void editModeDeletesAfterConfirmation() throws Exception {
        // Two drawings are saved one after the other, so each save expects the count to have
        // reached i: first 1, then 2.
        for (int i = 1; i <= 2; i++) {
            DrawActivity draw = openDraw(null);
            stroke(draw.mDataBinding.drawView, 10, 10);
            save(draw, i);
        }
        DrawRecordActivity records = Robolectric.buildActivity(DrawRecordActivity.class).setup().get();
        RecyclerView grid = records.mDataBinding.drawList;
        // Outside edit mode the delete icon on each cell is hidden.
        assertEquals(View.GONE, item(grid, 0, R.id.ivPaintBot).getVisibility());
        records.mDataBinding.tvDrawEdit.performClick();
        assertEquals(View.VISIBLE, records.mDataBinding.tvDrawCancel.getVisibility());
        View delete = item(grid, 0, R.id.ivPaintBot);
        assertEquals(View.VISIBLE, delete.getVisibility());

        delete.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除这幅画吗？", ((TextView) dialog.findViewById(R.id.tvDelCon)).getText().toString());
        // Cancelling must keep both records.
        dialog.findViewById(R.id.ivDelCancel).performClick();
        assertEquals(2, DrawRecordDbUtil.getDrawRecordsCount());

        // The same delete view and dialog reference are used again; confirming removes one record
        // from the database and one row from the grid's adapter.
        delete.performClick();
        dialog.findViewById(R.id.ivDelConfirm).performClick();
        assertEquals(1, DrawRecordDbUtil.getDrawRecordsCount());
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    private static DrawFragment openDrawTab(HomeActivity home) {
        home.mDataBinding.tvTabDraw.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the second fragment the manager holds after the tab click as the draw tab.
        return (DrawFragment) home.getSupportFragmentManager().getFragments().get(1);
    }

    // Use a line template, it shows behind the board; collect two, uncollect one.
    @Test
    public void lineTemplateUseAndCollect() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DrawFragment tab = openDrawTab(home);
        RecyclerView lines = tab.mDataBinding.srLineList;
        // The draw tab lists 12 line templates.
        assertEquals(12, lines.getAdapter().getItemCount());

        // Using template 2 changes its button label. Starting a drawing then shows R.drawable.mb3
        // as the line view's background and hides llWell.
        item(lines, 2, R.id.tvLineUse).performClick();
        assertEquals("已使用", ((TextView) item(lines, 2, R.id.tvLineUse)).getText().toString());
        tab.mDataBinding.ivStartDraw.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        DrawActivity draw = Robolectric.buildActivity(DrawActivity.class, next).setup().get();
        assertEquals(R.drawable.mb3, shadowOf(draw.mDataBinding.viewLine.getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, draw.mDataBinding.llWell.getVisibility());

        // Collects rows 0 and 1, then taps row 0 again to uncollect it. The two rows then show
        // different icons, and the stored LineColl JSON array holds one entry.
        item(lines, 0, R.id.ivLineColl).performClick();
        item(lines, 1, R.id.ivLineColl).performClick();
        item(lines, 0, R.id.ivLineColl).performClick();
        assertEquals(R.drawable.scmb1, shownRes((ImageView) item(lines, 0, R.id.ivLineColl)));
        assertEquals(R.drawable.schba, shownRes((ImageView) item(lines, 1, R.id.ivLineColl)));
        String coll = SPUtil.getString(home, "LineColl", "");
        assertEquals(1, JsonParser.parseString(coll).getAsJsonArray().size());
    }

    // The collected lines, the one in use marked; unuse, remove one.
    @Test
    public void collectedLinesUseAndRemove() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        DrawFragment tab = openDrawTab(home.get());
        RecyclerView lines = tab.mDataBinding.srLineList;
        item(lines, 0, R.id.ivLineColl).performClick();
        item(lines, 1, R.id.ivLineColl).performClick();
        // Collects rows 0 and 1 and marks row 1 as in use before opening the collection screen.
        item(lines, 1, R.id.tvLineUse).performClick();

        tab.mDataBinding.ivDrawColl.performClick();
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        // Pausing home now lets home.resume() at the end play out a return to the tab.
        home.pause();
        DrawCollActivity coll = Robolectric.buildActivity(DrawCollActivity.class, next).setup().get();
        RecyclerView list = coll.mDataBinding.lineList;
        // Both collected lines are listed, and only row 1, the one in use, carries the in-use
        // label.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("使用", ((TextView) item(list, 0, R.id.tvLineUse)).getText().toString());
        assertEquals("已使用", ((TextView) item(list, 1, R.id.tvLineUse)).getText().toString());

        // Using row 0 stores R.drawable.mb1 as LineUseId and clears the label on row 1. Tapping
        // row 0 again unuses it and stores 0.
        item(list, 0, R.id.tvLineUse).performClick();
        assertEquals(R.drawable.mb1, SPUtil.getInt(coll, "LineUseId", 0));
        assertEquals("使用", ((TextView) item(list, 1, R.id.tvLineUse)).getText().toString());
        item(list, 0, R.id.tvLineUse).performClick();
        // The default of -1 shows that 0 was actually written, not just absent.
        assertEquals(0, SPUtil.getInt(coll, "LineUseId", -1));
        assertEquals("使用", ((TextView) item(list, 0, R.id.tvLineUse)).getText().toString());

        // Uncollecting row 0 removes it from the list and from LineColl, leaving one entry in
        // each.
        item(list, 0, R.id.ivLineColl).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, JsonParser.parseString(SPUtil.getString(coll, "LineColl", "")).getAsJsonArray().size());

        // Back on the tab, no line shows as in use any more.
        home.resume();
        assertEquals("使用", ((TextView) item(lines, 1, R.id.tvLineUse)).getText().toString());
    }
}
