package app.welratra.ui;

import android.content.DialogInterface;

/**
 * OK button of the download dialog; its task argument is unused.
 */
public class DialogClickListener implements DialogInterface.OnClickListener {

    public DialogClickListener(MaterialListAdapter.DownloadTask downloadTask) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Nothing to do, the dialog just closes
    }
}
