/*
 * One click listener class serves several views on the setting screen, and the action code given
 * to the constructor picks what a click does. Most codes forward a fixed option number to the
 * activity's onOptionSelected. Code 2 builds a password dialog in one of two modes, chosen by
 * whether a password is stored, and wires its save and cancel buttons before showing it. It then
 * gives a keyboard-tap haptic on the clicked view.
 */
package app.settings.listeners;

import android.app.Dialog;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.dialogs.ChangePasswordClickListener;
import app.dialogs.DialogClickListener;
import app.dialogs.SetPasswordClickListener;

import com.syrerio.nokialockscreenpro.R;
import com.syrerio.nokialockscreenpro.Ui.SettingActivity;

public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Mapping to option numbers: 0 to 5, 1 to 6, 3 to 1, 4 to 2 and 5 to 3. Code 2 opens the
     * password dialog, and any other value, negatives included, sends 4.
     */
    public final int action;
    public final SettingActivity activity;

    public SettingsClickListener(SettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                activity.onOptionSelected(5);
                return;
            }
            case 1: {
                activity.onOptionSelected(6);
                return;
            }
            case 2: {
                SettingActivity activity = this.activity;
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Because the dialog is not cancelable, back presses and taps outside it do not
                // dismiss it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.alert_dialog_password);

                final TextView errorPassLength = dialog.findViewById(R.id.error_pass_length);
                final TextView errorConfirmPassword = dialog.findViewById(R.id.error_confirm_password);
                final TextView errorNoMatch = dialog.findViewById(R.id.errorNoMatchPass);
                Button savePassword = dialog.findViewById(R.id.savePass);
                Button cancelPassword = dialog.findViewById(R.id.Cancel_btn);

                // An empty stored password puts the dialog in set mode. The length and
                // confirmation error views are shown, the mismatch view is hidden, and the save
                // button gets a set-password listener holding the two shown views.
                if (SettingActivity.myDB.getPassword().isEmpty()) {
                    errorPassLength.setVisibility(View.VISIBLE);
                    errorConfirmPassword.setVisibility(View.VISIBLE);
                    errorNoMatch.setVisibility(View.GONE);

                    savePassword.setOnClickListener(new SetPasswordClickListener(errorPassLength, errorConfirmPassword, activity, dialog));
                } else {
                    errorPassLength.setVisibility(View.GONE);
                    errorConfirmPassword.setVisibility(View.GONE);
                    errorNoMatch.setVisibility(View.VISIBLE);

                    savePassword.setOnClickListener(new ChangePasswordClickListener(errorNoMatch, activity, dialog));
                }

                // Code 0 is the action the dialog listener receives for the cancel button.
                cancelPassword.setOnClickListener(new DialogClickListener(0, dialog));

                dialog.show();
                // Haptic feedback is enabled on the clicked view first, so the keyboard-tap
                // request is not ignored for that view.
                v.setHapticFeedbackEnabled(true);
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                return;
            }
            case 3: {
                activity.onOptionSelected(1);
                return;
            }
            case 4: {
                activity.onOptionSelected(2);
                return;
            }
            case 5: {
                activity.onOptionSelected(3);
                return;
            }
            default: {
                activity.onOptionSelected(4);
                return;
            }
        }
    }
}
