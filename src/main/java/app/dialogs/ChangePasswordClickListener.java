/*
 * Handles the code dialog's save tap while a code exists. The entry is compared with the code the
 * database returns, and a match deletes the stored code, clears MainActivity's in-memory copy and
 * turns the settings switch off. A mismatch changes nothing and shows an error under the field.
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
 * Save button of the code dialog while a code is stored: the stored code, entered again, clears
 * it; any other entry keeps it.
 */
public final class ChangePasswordClickListener implements View.OnClickListener {
    public final TextView errorNoMatch;
    public final SettingActivity activity;
    public final Dialog dialog;

    public ChangePasswordClickListener(TextView errorNoMatch, SettingActivity activity, Dialog dialog) {
        this.errorNoMatch = errorNoMatch;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String code = ((EditText) dialog.findViewById(R.id.passNew)).getText().toString();
        if (!code.equals(SettingActivity.myDB.getPassword())) {
            errorNoMatch.setText(R.string.code_no_match_error);
            return;
        }
        // Deleting every row of data_password removes the code; the two static fields below then
        // hold the same empty state in memory.
        SettingActivity.myDB.getWritableDatabase().delete("data_password", null, null);
        MainActivity.storedCode = "";
        MainActivity.hasStoredCode = false;
        SettingActivity.mSwitchPass.setChecked(false);
        // The dialog closes only on a match; after a mismatch it stays open for another try.
        dialog.dismiss();
    }
}
