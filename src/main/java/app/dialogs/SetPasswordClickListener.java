/*
 * Checks a new code from the dialog's two fields. When it is exactly six characters and both
 * fields match, the code is saved to the database, copied into MainActivity's static fields, and
 * the settings switch is turned on. Each failed check writes one error text and keeps the dialog
 * open.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrerio.nokialockscreenpro.MainActivity;
import com.syrerio.nokialockscreenpro.R;
import com.syrerio.nokialockscreenpro.Ui.SettingActivity;

/**
 * Save button of the code dialog while no code is stored: a 6-digit code, entered twice, becomes
 * the lock code.
 */
public final class SetPasswordClickListener implements View.OnClickListener {
    public final TextView errorPassLength;
    public final TextView errorConfirmPassword;
    public final SettingActivity activity;
    public final Dialog dialog;

    public SetPasswordClickListener(TextView errorPassLength, TextView errorConfirmPassword, SettingActivity activity, Dialog dialog) {
        this.errorPassLength = errorPassLength;
        this.errorConfirmPassword = errorConfirmPassword;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String code = ((EditText) dialog.findViewById(R.id.passNew)).getText().toString();
        String confirm = ((EditText) dialog.findViewById(R.id.passConfirm)).getText().toString();
        // Both errors are cleared first, so only the check that fails on this tap shows a message;
        // a length error from the last tap disappears when a mismatch follows.
        errorPassLength.setText("");
        errorConfirmPassword.setText("");
        // LockScreen takes only a 6-character code as set.
        if (code.length() != 6) {
            errorPassLength.setText(R.string.code_length_error);
            return;
        }
        // Length is checked before the match, so typing 12345 in both fields shows only the length
        // error.
        if (!code.equals(confirm)) {
            errorConfirmPassword.setText(R.string.code_confirm_error);
            return;
        }
        // The database is written first, so the code that hasStoredCode and storedCode now report
        // is also stored.
        SettingActivity.myDB.savePassword(code);
        MainActivity.storedCode = code;
        MainActivity.hasStoredCode = true;
        SettingActivity.mSwitchPass.setChecked(true);
        dialog.dismiss();
    }
}
