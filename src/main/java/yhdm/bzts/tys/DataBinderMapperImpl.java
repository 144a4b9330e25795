/*
 * Turns a tagged layout root into its binding object by reflection, with no fixed table of
 * layouts. getDataBinder reads the root's tag and checks it against the requested layout id
 * through getLayoutId. It then builds a class name from the tag and calls that class's
 * (DataBindingComponent, View) constructor. layoutName is the shared step that strips the tag's
 * prefix and suffix.
 */
package yhdm.bzts.tys;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The app's mapper: a bound layout's root carries the tag "layout/<name>_0", and its binding is
 * flc.ast.databinding.<Name>BindingImpl (name in camel case), as the data-binding compiler names them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // A root without a layout tag is not a data-binding layout, so null is returned rather
        // than an error.
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) return null;
        String name = layoutName((String) tag);
        // getLayoutId yields 0 for an unknown name, so an unknown tag with a nonzero layoutId also
        // ends in this exception.
        if (getLayoutId((String) tag) != layoutId) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        StringBuilder cls = new StringBuilder("flc.ast.databinding.");
        // Example: "activity_head_make" splits into activity, head and make, which become
        // ActivityHeadMake. Adding BindingImpl gives
        // flc.ast.databinding.ActivityHeadMakeBindingImpl.
        for (String part : name.split("_")) {
            cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return (ViewDataBinding) Class.forName(cls.append("BindingImpl").toString())
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            // A missing class or constructor, or a failure inside the constructor, surfaces as an
            // unchecked exception rather than a null binding.
            throw new RuntimeException(e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null; // only for <merge> roots
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/")) return 0;
        try {
            // Reads the static int field of R.layout named after the layout, e.g.
            // R.layout.activity_home for tag "layout/activity_home_0". getInt(null) works because
            // the field is static.
            return R.layout.class.getField(layoutName(tag)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    private static String layoutName(String tag) {
        // Cuts off the "layout/" prefix and everything from the last underscore on, so
        // "layout/activity_home_0" gives "activity_home". The tag needs an underscore after the
        // prefix, or substring throws.
        return tag.substring("layout/".length(), tag.lastIndexOf('_'));
    }
}
