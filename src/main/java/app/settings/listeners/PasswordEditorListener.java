/*
 * When the keyboard's Done action fires, the listener reads the setting activity's name field and
 * checks it against the name stored in the shared database object. If the name is non-empty and
 * differs, it is saved and a short toast is shown. When the main activity's accessibility flag is
 * set, the name is also written into the lock-screen overlay's owner text.
 */
package app.settings.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.syrerio.nokialockscreenpro.MainActivity;
import com.syrerio.nokialockscreenpro.R;
import com.syrerio.nokialockscreenpro.Service.LockScreen;
import com.syrerio.nokialockscreenpro.Ui.SettingActivity;

public final class PasswordEditorListener implements TextView.OnEditorActionListener {

    public final SettingActivity activity;

    public PasswordEditorListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            SettingActivity ctx = this.activity;
            String name = ctx.nameText.getText().toString();

            // Entering the stored name again skips the save, the overlay update and the toast.
            if (!name.isEmpty() && !ctx.nameText.getText().toString().equals(SettingActivity.myDB.getNamePhone())) {
                SettingActivity.myDB.saveNamePhone(ctx.nameText.getText().toString());
                String newName = ctx.nameText.getText().toString();
                if (MainActivity.accessibilityGranted) {
                    LockScreen.ownerNameText.setText(newName);
                    // Handing the overlay back to the window manager with its params makes the
                    // visible overlay lay out again with the new text.
                    if (LockScreen.overlayView.isShown()) {
                        LockScreen.windowManager.updateViewLayout(LockScreen.overlayView, LockScreen.overlayParams);
                    }
                }
                Toast.makeText(ctx.getBaseContext(), ctx.getResources().getString(R.string.save_pwd_Toast), Toast.LENGTH_SHORT).show();
            }
        }
        // Returning false leaves the action unconsumed, so the framework's default handling for
        // Done still runs.
        return false;
    }
}
