/*
 * Opens the tapped material either from a downloaded copy in external storage or online. A file
 * named title plus content id plus "." plus file type that exists inside the storage directory is
 * opened locally: PDFs in PdfViewerActivity in offline mode, PPT files through
 * MaterialListAdapter.openFile. Otherwise PDFs go to PdfViewerActivity and PPT files to
 * WebViewActivity in online mode with the remote link. Title, content id, category id and language
 * id travel as extras, and any exception is swallowed.
 */
package app.welratra.ui;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.peace.nhm.welratra.PdfViewerActivity;
import com.peace.nhm.welratra.WebViewActivity;

import java.io.File;
import java.io.IOException;

public class MaterialClickListener implements View.OnClickListener {
    public final int position;
    public final MaterialListAdapter adapter;

    public MaterialClickListener(MaterialListAdapter materialListAdapter, int position) {
        this.adapter = materialListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        boolean openfile = false;
        String link = adapter.filteredItems.get(position).link;
        Intent viewIntent ;
        try {
            File base = Environment.getExternalStorageDirectory();
            // Example: the title "Guide", content id 7 and type pdf give <storage>/Guide7.pdf, the
            // title-plus-id base name DownloadClickListener builds, with the type appended.
            String mypath = base.toString() + "/" + this.adapter.filteredItems.get(position).title + this.adapter.filteredItems.get(position).contentId + "." + this.adapter.filteredItems.get(position).fileType;

            File fileCheck = new File(mypath);
            // Open the downloaded copy if present, otherwise view it online
            if (fileCheck.exists() && isInsideBase(base, fileCheck)) {
                if (this.adapter.filteredItems.get(position).fileType.contains("pdf")) {
                    viewIntent = new Intent(this.adapter.context, PdfViewerActivity.class);
                    viewIntent.putExtra("mode","offline");
                    viewIntent.putExtra("link", mypath);
                    viewIntent.putExtra("title", this.adapter.filteredItems.get(position).title);
                    viewIntent.putExtra("contentId", this.adapter.filteredItems.get(position).contentId);
                    viewIntent.putExtra("categoryId", this.adapter.filteredItems.get(position).categoryId);
                    viewIntent.putExtra("langId", this.adapter.filteredItems.get(position).langId);
                    this.adapter.context.startActivity(viewIntent);
                } else if (this.adapter.filteredItems.get(position).fileType.contains("ppt")) {
                    MaterialListAdapter.openFile(this.adapter, mypath);
                }
                // Set even when the type is neither pdf nor ppt, so an existing local file of
                // another type opens nothing and is not tried online.
                openfile = true;
            }
            if (!openfile) {
                if (this.adapter.filteredItems.get(position).fileType.contains("pdf")) {
                    viewIntent = new Intent(this.adapter.context, PdfViewerActivity.class);
                } else if (this.adapter.filteredItems.get(position).fileType.contains("ppt")) {
                    viewIntent = new Intent(this.adapter.context, WebViewActivity.class);
                } else
                    viewIntent = null;
                viewIntent.putExtra("mode","online");
                viewIntent.putExtra("link", link);
                viewIntent.putExtra("title", this.adapter.filteredItems.get(position).title);
                viewIntent.putExtra("contentId", this.adapter.filteredItems.get(position).contentId);
                viewIntent.putExtra("categoryId", this.adapter.filteredItems.get(position).categoryId);
                viewIntent.putExtra("langId", this.adapter.filteredItems.get(position).langId);


                this.adapter.context.startActivity(viewIntent);
            }
        }
        catch(Exception ignored){}

    }

    /**
     * Canonical paths resolve "..", so a title such as "../x" cannot point the check outside
     * storage.
     */
    private static boolean isInsideBase(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
    }
}
