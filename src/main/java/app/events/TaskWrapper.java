/*
 * Forwards a consent form error event to the task's refreshMenu; the error itself is not read.
 */
package app.events;

import form.ConsentFormError;

public final class TaskWrapper {
   public final TransportTask task;

   public TaskWrapper(TransportTask task) {
      this.task = task;
   }

   public final void dispatch(ConsentFormError event) {
      this.task.refreshMenu();
   }


}
