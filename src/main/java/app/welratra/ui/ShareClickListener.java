package app.welratra.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import app.welratra.model.MaterialItem;

import java.io.File;

/**
 * Shares a downloaded material's file, named as DownloadTask saved it, through the FileProvider.
 */
public class ShareClickListener implements View.OnClickListener {
    public final int position;
    public final MaterialListAdapter adapter;

    public ShareClickListener(MaterialListAdapter materialListAdapter, int position) {
        this.adapter = materialListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MaterialItem item = adapter.filteredItems.get(position);
        share(adapter.context, item.title + item.contentId + "." + item.fileType);
    }

    /**
     * Offers the file of that name in external storage to the apps that take a shared file.
     */
    public static void share(Context context, String fileName) {
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(context.getContentResolver().getType(uri));
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent, "Share"));
    }
}
