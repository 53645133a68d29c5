/*
 * Dialog subclass that drops the title bar in its constructor, before any content view is set.
 * isOpen and close wrap isShowing and dismiss.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A plain dialog without a title, as the pro offer shows it.
 */
public final class PopupDialog extends Dialog {
    public PopupDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public boolean isOpen() {
        return isShowing();
    }

    public void close() {
        dismiss();
    }
}
