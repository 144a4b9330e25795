/** Stand-in for the drawing library's pen brush: colour, stroke width and eraser flag of the strokes a DrawingView draws. */
package com.vilyever.drawingview.brush.drawing;

public class PenBrush {
    private int color = 0xFF000000;
    private float size = 5;
    private boolean isEraser;

    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public boolean isEraser() {
        return isEraser;
    }

    public void setIsEraser(boolean isEraser) {
        this.isEraser = isEraser;
    }
}
