// Stand-in for material's exposed-dropdown helper: only the fields this project reads.
package app.dropdown;

import android.view.View;
import android.widget.AutoCompleteTextView;

public final class DropdownHelper {
    public AutoCompleteTextView autoCompleteView;
    public View anchorView;
}
