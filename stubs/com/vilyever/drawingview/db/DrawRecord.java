/** Stand-in for the drawing library's saved drawing: its name, the path of its PNG and the DrawingView data to reopen it. */
package com.vilyever.drawingview.db;

public class DrawRecord {
    public String name;
    private String imgFilePath;
    private String drawingData;

    public String getImgFilePath() {
        return imgFilePath;
    }

    public void setImgFilePath(String imgFilePath) {
        this.imgFilePath = imgFilePath;
    }

    public String getDrawingData() {
        return drawingData;
    }

    public void setDrawingData(String drawingData) {
        this.drawingData = drawingData;
    }
}
