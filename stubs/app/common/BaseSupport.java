// Stand-in for the support base that ClientBuilder extends, with material's dropdown editable check.
package app.common;

import android.text.InputType;
import android.widget.EditText;

public abstract class BaseSupport {

    // A field without an input type takes no typing.
    public static boolean isEditable(EditText view) {
        return view.getInputType() != InputType.TYPE_NULL;
    }
}
