/*
 * Cancel handler for the code dialog: it drops whatever was typed and sets the switch from
 * hasStoredCode before closing.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import com.syrerio.nokialockscreenpro.MainActivity;
import com.syrerio.nokialockscreenpro.Ui.SettingActivity;

/**
 * Cancel button of the code dialog: closes it and puts the switch, which the tap that opened the
 * dialog flipped, back to the stored state.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogClickListener(int kind, Dialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Reading hasStoredCode, instead of flipping the switch back, gives the right state
        // whichever way the opening tap moved it.
        SettingActivity.mSwitchPass.setChecked(MainActivity.hasStoredCode);
        dialog.dismiss();
    }
}
