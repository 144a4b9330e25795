package flc.ast.bean;

/** A saved avatar: its image file and the date shown under it. */
public class MyHeadBean {
    private String headImg;
    public String nickname;
    public boolean isSelected;

    public MyHeadBean(String headImg, String nickname, boolean isSelected) {
        this.headImg = headImg;
        this.nickname = nickname;
        this.isSelected = isSelected;
    }

    public String getHeadImg() {
        return headImg;
    }
}
