/**
 * Stand-in for the drawing library's DrawingView: finger strokes drawn with the current PenBrush
 * (an eraser stroke clears what lies under it), undo / redo / clear, a board colour, and the drawing
 * as JSON data that refreshWithDrawingData turns back into the same picture.
 */
package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import java.util.ArrayList;
import java.util.List;

public class DrawingView extends View {

    public interface UndoRedoStateDelegate {
        void onUndoRedoStateChange(DrawingView view, boolean canUndo, boolean canRedo);
    }

    /** One finger stroke: its brush settings and its points as x0, y0, x1, y1, ... */
    static class Stroke {
        int color;
        float size;
        boolean eraser;
        List<Float> points = new ArrayList<>();
    }

    /** What getDrawingData writes as JSON. */
    static class Data {
        int background;
        List<Stroke> strokes;
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private Stroke current;
    private int background;
    private PenBrush brush = PenBrush.defaultBrush();
    private UndoRedoStateDelegate delegate;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setBrush(PenBrush brush) {
        this.brush = brush;
    }

    /** The board colour; this stand-in has the one background layer, 0. */
    public void setBackgroundColor(int layer, int color) {
        background = color;
        invalidate();
    }

    public void setUndoRedoStateDelegate(UndoRedoStateDelegate delegate) {
        this.delegate = delegate;
        changed();
    }

    public void undo() {
        if (strokes.isEmpty()) return;
        undone.add(strokes.remove(strokes.size() - 1));
        changed();
    }

    public void redo() {
        if (undone.isEmpty()) return;
        strokes.add(undone.remove(undone.size() - 1));
        changed();
    }

    /** Removes every stroke and the board colour. */
    public void clear() {
        strokes.clear();
        undone.clear();
        background = 0;
        changed();
    }

    public String getDrawingData() {
        Data data = new Data();
        data.background = background;
        data.strokes = strokes;
        return GsonUtils.toJson(data);
    }

    public void refreshWithDrawingData(String json) {
        Data data = GsonUtils.fromJson(json, Data.class);
        background = data.background;
        strokes = data.strokes;
        undone.clear();
        changed();
    }

    private void changed() {
        invalidate();
        if (delegate != null) delegate.onUndoRedoStateChange(this, !strokes.isEmpty(), !undone.isEmpty());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke();
                current.color = brush.getColor();
                current.size = brush.getSize();
                current.eraser = brush.isEraser();
                // fall through: the first point
            case MotionEvent.ACTION_MOVE:
                current.points.add(event.getX());
                current.points.add(event.getY());
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                strokes.add(current);
                undone.clear();
                current = null;
                changed();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(background);
        int saved = canvas.saveLayer(null, null);
        for (Stroke stroke : strokes) drawStroke(canvas, stroke);
        if (current != null) drawStroke(canvas, current);
        canvas.restoreToCount(saved);
    }

    private void drawStroke(Canvas canvas, Stroke stroke) {
        paint.setColor(stroke.color);
        paint.setStrokeWidth(stroke.size);
        paint.setXfermode(stroke.eraser ? clearMode : null);
        Path path = new Path();
        path.moveTo(stroke.points.get(0), stroke.points.get(1));
        for (int i = 2; i < stroke.points.size(); i += 2) path.lineTo(stroke.points.get(i), stroke.points.get(i + 1));
        if (stroke.points.size() == 2) path.lineTo(stroke.points.get(0), stroke.points.get(1) + 0.1f);
        canvas.drawPath(path, paint);
    }
}
