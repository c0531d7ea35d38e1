/*
 * Closes the checklist activity when the completion dialog's button is pressed, reaching the
 * activity through the response listener that built the dialog.
 */
package app.welratra;

import android.content.DialogInterface;

public class ChecklistDialogDismissListener implements DialogInterface.OnClickListener {
    public final ChecklistResponseListener owner;

    public ChecklistDialogDismissListener(ChecklistResponseListener checklistResponseListener) {
        owner = checklistResponseListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
