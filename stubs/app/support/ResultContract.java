// Stand-in for androidx's result contract base and material's colour helpers, reached here through one name.
package app.support;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public abstract class ResultContract {

    // The colour that a theme attribute resolves to in the view's context.
    public static int resolveColor(View view, int attr) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(attr, value, true);
        // When the theme lacks the attribute, this returns a value instead of throwing, as
        // material's MaterialColors.getColor does.
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    // overlay drawn over base at the given opacity.
    public static int layerColors(int base, int overlay, float alpha) {
        float a = Color.alpha(overlay) * alpha / 255f;
        return Color.argb(
                Math.round(255 * a + Color.alpha(base) * (1 - a)),
                Math.round(Color.red(overlay) * a + Color.red(base) * (1 - a)),
                Math.round(Color.green(overlay) * a + Color.green(base) * (1 - a)),
                Math.round(Color.blue(overlay) * a + Color.blue(base) * (1 - a)));
    }
}
