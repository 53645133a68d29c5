/*
 * Cancels the dialog whose button was pressed; used for the accessibility dialog's negative
 * button.
 */
package app.events;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
   public DialogCancelListener() {
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      dialogInterface.cancel();
   }


}
