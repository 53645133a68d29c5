// Stand-in for the appcompat check box: only the members this project calls.
package app.widget.compat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * A plain CheckBox here, without the tinting and theme handling that appcompat's AppCompatCheckBox
 * applies.
 */
public class CompatCheckBox extends CheckBox {
    public CompatCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
