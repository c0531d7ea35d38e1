/*
 * Dialog button handler for the checklist-completed dialog: pressing it finishes the checklist
 * activity, reached through the submit listener that built the dialog.
 */
package app.welratra;

import android.content.DialogInterface;

public class ChecklistCompletedDialogListener implements DialogInterface.OnClickListener {

    public final ChecklistSubmitResponseListener parent;

    public ChecklistCompletedDialogListener(ChecklistSubmitResponseListener synclistener) {
        this.parent = synclistener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.parent.activity.finish();
    }

}
