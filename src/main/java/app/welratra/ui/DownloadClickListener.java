/*
 * Starts the adapter's DownloadTask for the tapped material, passing its link, a file name formed
 * from title plus content id, and the position as text. Before that it resolves the name against
 * external storage and refuses, with a toast, any name whose canonical path falls outside that
 * directory, such as one containing "../".
 */
package app.welratra.ui;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class DownloadClickListener implements View.OnClickListener {
    public final int position;
    public final MaterialListAdapter adapter;

    public DownloadClickListener(MaterialListAdapter materialListAdapter, int position) {
        this.adapter = materialListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        String link = adapter.filteredItems.get(position).link;
        String outputFileName = this.adapter.filteredItems.get(position).title + this.adapter.filteredItems.get(position).contentId;
        try {
            File base = Environment.getExternalStorageDirectory();
            if (!isInsideBase(base, new File(base, outputFileName))) {
                Toast.makeText(this.adapter.context, "Error While Downloading File, Please check Permission is granted or not", Toast.LENGTH_SHORT).show();
                return;
            }
            this.adapter.new DownloadTask().execute(
                    link, outputFileName, position + ""
            );
        } catch (Exception ignored) {
            Toast.makeText(this.adapter.context, "Error While Downloading File, Please check Permission is granted or not", Toast.LENGTH_SHORT).show();
        }
    }

    private static boolean isInsideBase(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // The separator is appended so that a sibling such as /storage/x2 does not pass as being
        // inside /storage/x.
        return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
    }
}
