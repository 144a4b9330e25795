package bean;

/** A line template: the image used behind the board (cardImg, also its id), its card image, collected and in-use flags. */
public class LineItem {
    public int cardImg;
    public int imgResId;
    public boolean isColl;
    public boolean isUse;

    public LineItem(int cardImg, int imgResId, boolean isColl, boolean isUse) {
        this.cardImg = cardImg;
        this.imgResId = imgResId;
        this.isColl = isColl;
        this.isUse = isUse;
    }
}
