package app.welratra.ui;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Share button of the download dialog: shares the file the task has just saved.
 */
public class ShareDialogClickListener implements DialogInterface.OnClickListener {
    public final MaterialListAdapter.DownloadTask task;

    public ShareDialogClickListener(MaterialListAdapter.DownloadTask downloadTask) {
        this.task = downloadTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        ShareClickListener.share(((Dialog) dialog).getContext(), task.fileName);
    }
}
