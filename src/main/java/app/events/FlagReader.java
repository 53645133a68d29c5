/*
 * Reads a static field chosen by kind, the main screen's accessibility flag for 0 and the settings
 * dialog title otherwise. The value is held only in a local variable.
 */
package app.events;

import android.widget.TextView;

import com.syrerio.nokialockscreenpro.MainActivity;
import com.syrerio.nokialockscreenpro.Ui.SettingActivity;

public final class FlagReader {
   public final int kind;

   public FlagReader(int kind) {
      this.kind = kind;
   }

   public final void read() {
      switch (this.kind) {
         case 0:
            boolean granted = MainActivity.accessibilityGranted;
            break;
         default:
            TextView label = SettingActivity.titleAdDialog;
      }
   }


}
