package flc.ast.bean;

/** A colour swatch: its "#RRGGBB" value ("" for the custom-colour slot) and whether it is selected. */
public class ColorBean {
    public String colorBJ;
    public boolean selected;

    public ColorBean(String colorBJ, boolean selected) {
        this.colorBJ = colorBJ;
        this.selected = selected;
    }
}
