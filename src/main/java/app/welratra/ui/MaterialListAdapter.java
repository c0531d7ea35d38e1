/*
 * Shows material items in a RecyclerView, lets the user narrow them by text, and downloads a
 * chosen file to external storage. onBindViewHolder fills each row from filteredItems and wires
 * click listeners carrying the row position, which indexes filteredItems as it was when the row
 * was bound. MaterialFilter replaces filteredItems with a subset of originalItems. DownloadTask
 * copies the file off the UI thread behind a progress dialog, then records it through dbHelper
 * and, for a fresh download, reports it to the server with a Volley request. openFile hands a
 * saved file to another app for viewing.
 */
package app.welratra.ui;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.welratra.database.DatabaseHelper;
import app.welratra.model.MaterialItem;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.peace.nhm.welratra.MainActivity;
import com.peace.nhm.welratra.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Adapter for holding the materials
 */

public class MaterialListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * The list the rows show; the constructor points it at the same object as originalItems, and
     * publishResults later replaces it.
     */
    public List<MaterialItem> filteredItems;
    /**
     * Full list that every filter pass searches; an empty query hands back this same object rather
     * than a copy.
     */
    public List<MaterialItem> originalItems;
    public Context context;
    /**
     * Mode string checked in onBindViewHolder; the value Download swaps each row's download button
     * for a share button.
     */
    public String action;
    public DatabaseHelper dbHelper;
    /**
     * Created by each DownloadTask in onPreExecute and used by that task's later callbacks, so it
     * holds the dialog of the latest task started.
     */
    public ProgressDialog progressDialog;

    /**
     * Both list fields start as the caller's list itself, not a copy, and a DatabaseHelper is
     * built from the same context for later downloads.
     */
    public MaterialListAdapter(List<MaterialItem> materialList, Context context, String action) {
        this.originalItems = materialList;
        this.filteredItems = materialList;
        this.context = context;
        this.action = action;
        dbHelper = new DatabaseHelper(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View messageView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.material_item, parent, false);

        return new MaterialViewHolder(messageView);
    }

    /**
     * Called for each visible row; position indexes filteredItems, so after a filter it refers to
     * the filtered subset, not originalItems. The card and download listeners are replaced on
     * every bind, so a recycled holder does not keep the previous row's position.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MaterialListAdapter.MaterialViewHolder materialViewHolder = (MaterialListAdapter.MaterialViewHolder)holder;
        materialViewHolder.titleView.setText(filteredItems.get(position).title);
        materialViewHolder.descriptionView.setText(filteredItems.get(position).description);
        // fileType must be non-null here; a type of pdf is displayed as PDF.
        materialViewHolder.typeView.setText(filteredItems.get(position).fileType.toUpperCase());

        // A date that does not match yyyy-MM-dd leaves d null, and the calendar below keeps the
        // current time, so the row then shows today's date.
        Date d = null;
        try {
            d = new SimpleDateFormat("yyyy-MM-dd").parse(filteredItems.get(position).date);
        } catch (ParseException e) {
        }

        Calendar cal = Calendar.getInstance();

        if (d != null)
            cal.setTime(d);

        // Calendar.MONTH counts from zero, so March reads 2 and is shown as 3; day and month are
        // printed without leading zeros, in day/month/year order.
        int month = cal.get(Calendar.MONTH) + 1;
        materialViewHolder.dateView.setText(cal.get(Calendar.DAY_OF_MONTH) + "/" + month + "/" + cal.get(Calendar.YEAR));
        // Only this mode changes the buttons; in any other mode they keep the visibility the row
        // layout gives them.
        if (action.equals("Download")){
            materialViewHolder.downloadButton.setVisibility(View.GONE);
            materialViewHolder.shareButton.setVisibility(View.VISIBLE);
            materialViewHolder.shareButton.setOnClickListener(new ShareClickListener(this,position));
        }
        // Both listeners capture the position at bind time and receive the adapter, whose lists
        // and context are public fields.
        materialViewHolder.cardView.setOnClickListener(new MaterialClickListener(this, position));
        materialViewHolder.downloadButton.setOnClickListener(new DownloadClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Counts filteredItems, so the row total follows the latest published filter.
        return filteredItems.size();
    }


    @Override
    public Filter getFilter() {
        // Returns a new filter object on each call; Filter runs performFiltering off the UI thread
        // and then publishResults on it.
        return new MaterialFilter();
    }

    public class MaterialFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // An empty query restores the full list. The title match ignores case, but the
            // description match is case-sensitive.
            // It runs on a worker thread, so it leaves the shown list to publishResults.
            String charString = constraint.toString();
            List<MaterialItem> matches;
            if (charString.isEmpty()) {
                matches = originalItems;
            } else {
                ArrayList<MaterialItem> filteredList = new ArrayList<>();
                for (MaterialItem item : originalItems) {

                    // Example: query Ma matches a title Maths, since both sides are lower-cased to
                    // ma, but it matches a description only if that description holds Ma exactly.
                    if (item.title.toLowerCase().contains(charString.toLowerCase()) || item.description.contains(constraint)) {

                        filteredList.add(item);
                    }
                }

                matches = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = matches;
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; the new list replaces the shown one and notifyDataSetChanged
            // redraws every row, since the change is not tracked item by item.
            filteredItems = (ArrayList<MaterialItem>) results.values;
            notifyDataSetChanged();
        }
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class MaterialViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView descriptionView;
        public CardView cardView;
        public CircleImageView downloadButton;
        public CircleImageView shareButton;
        public TextView dateView;
        public TextView typeView;

        /**
         * Looks up each row view once when the holder is created; onBindViewHolder then reuses
         * these references for every item bound to it.
         */
        public MaterialViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.itemTitle);
            descriptionView = itemView.findViewById(R.id.itemDescription);
            cardView = itemView.findViewById(R.id.materialItem);
            downloadButton = itemView.findViewById(R.id.downloadBtn);
            shareButton = itemView.findViewById(R.id.shareBtn);
            dateView = itemView.findViewById(R.id.itemDateCreated);
            typeView = itemView.findViewById(R.id.itemType);
        }
    }

    /**
     * Static, and given the adapter only for its context. From API 23 the file is wrapped in a
     * content URI whose authority is the package name plus .provider, which must match a
     * FileProvider declared for the app; older versions pass a plain file URI.
     */
    public static void openFile(MaterialListAdapter adapter,String url) {
        File file = new File(url);
        Uri apkURI;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            apkURI = FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", file);
        } else {
            apkURI = Uri.fromFile(file);
        }

        Intent urlIntent = new Intent(Intent.ACTION_VIEW);
        urlIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A PDF is sent as one; any other file as PowerPoint.
        urlIntent.setDataAndType(apkURI, url.endsWith(".pdf") ? "application/pdf" : "application/vnd.ms-powerpoint");
        // The read grant lets the viewing app open the content URI, which its own permissions
        // would not allow.
        urlIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {

            adapter.context.startActivity(urlIntent);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(adapter.context, "Application not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Arguments are, in order, the download URL, the base file name without extension, and the row
     * position as a decimal string. As an inner class it reads the adapter's filteredItems,
     * context, dbHelper and progressDialog. The AsyncTask callbacks run on the UI thread before
     * and after doInBackground.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {
        public int position;
        // Set when the file is already on the external storage
        public boolean fileExists;
        /**
         * Starts empty, then holds the name with its extension; onPostExecute stores it in the
         * database.
         */
        public String fileName= "";

        @Override
        public String doInBackground(String... f_url) {
            try {
                URL url = new URL(f_url[0]);
                fileName = f_url[1];
                // A third argument that is not a number throws here and ends in the Download
                // failed result.
                position=Integer.parseInt(f_url[2]);
                // A fileType containing pdf gets .pdf, while ppt and pptx must match exactly, and
                // any other type keeps the bare name. Example: name notes with type pptx becomes
                // notes.pptx.
                if (filteredItems.get(position).fileType.contains("pdf")) {
                    fileName += ".pdf";
                } else if (filteredItems.get(position).fileType.equals("ppt")) {
                    fileName += ".ppt";
                } else if (filteredItems.get(position).fileType.equals("pptx")) {
                    fileName += ".pptx";
                }

                File baseDir = Environment.getExternalStorageDirectory();
                File file = new File(baseDir + "/"+fileName);
                // Comparing canonical paths refuses a name that resolves outside the storage root,
                // such as one holding ../ segments, before any file is created.
                if (!file.getCanonicalPath().startsWith(baseDir.getCanonicalPath() + File.separator)) {
                    throw new IOException("Invalid file name: " + fileName);
                }
                // An existing file skips the network entirely, so a file of the same name is
                // treated as already downloaded.
                if (!file.exists()) {
                    // This connection is opened only to read the content length; the bytes come
                    // through url.openStream below, which opens a connection of its own.
                    URLConnection connection = url.openConnection();
                    connection.connect();

                    // Get file size
                    int fileLength = connection.getContentLength();

                    // try-with-resources closes both streams before the catch below runs, so the
                    // output file is already closed when it is deleted.
                    try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                         OutputStream output = new FileOutputStream(file)) {

                        // Copies in 1024-byte chunks, writing only as many bytes as each read
                        // returned.
                        byte data[] = new byte[1024];
                        long total = 0;
                        int count;

                        // Send progress back
                        while ((count = input.read(data)) != -1) {
                            // total is a long so total * 100 cannot overflow; an int would overflow
                            // past about 21 MB. Example: 524288 of 2097152 bytes gives 25. An unknown
                            // length (-1) shows no progress.
                            total += count;
                            if (fileLength > 0) publishProgress("" + (int) ((total * 100) / fileLength));
                            output.write(data, 0, count);
                        }

                        // Flush Stream; both are closed on leaving, also on a failure
                        output.flush();
                    } catch (IOException e) {
                        // A part-written file would pass for a download the next time
                        file.delete();
                        // Rethrown so the outer catch turns it into the Download failed message.
                        throw e;
                    }
                } else {
                    fileExists = true;
                }
            } catch (Exception e) {
                // Any failure, including a refused name, is handed to onPostExecute
                return "Download failed";
            }
            // null tells onPostExecute the file is in place, whether it was downloaded now or
            // found already.
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Display the Download progressDialog
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Downloading file. Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            // Show progressDialog
            progressDialog.show();
        }

        @Override
        public void onProgressUpdate(String... progress) {
            // Set Progress percentage
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }


        @Override
        public void onPostExecute(String message) {
            // Hide Progress progressDialog
            progressDialog.dismiss();
            if (message != null) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                return;
            }
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            // The id is passed as a bound argument, so its text needs no quoting in the SQL.
            Cursor cursor = database.rawQuery("select * from content where id=?",
                    new String[]{filteredItems.get(position).id});
            // A fresh download is always recorded locally and then reported to the server; a file
            // that was already present is recorded only if the table lacks its id.
            if(!fileExists){
                dbHelper.insertContent(filteredItems.get(position).id,
                        filteredItems.get(position).title,
                        filteredItems.get(position).description,
                        filteredItems.get(position).date,
                        filteredItems.get(position).link,
                        fileName,
                        filteredItems.get(position).fileType);
                String path = filteredItems.get(position).path;
                RequestQueue queue = Volley.newRequestQueue(context);
                SharedPreferences pref = context.getSharedPreferences("AppPref",
                        Context.MODE_PRIVATE);
                String authToken = pref.getString("authtoken", "");
                // The request URL joins baseUrl, then download, the stored token, the item id and
                // its path, each separated by a slash.
                String url = MainActivity.baseUrl+"download/"+ authToken + "/" + filteredItems.get(position).id + "/"+path;



                // The answer goes to DownloadSuccessListener or DownloadErrorListener; the local
                // record above is already written whichever one runs.
                JsonArrayRequest getRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                        new DownloadSuccessListener(MaterialListAdapter.this),
                        new DownloadErrorListener(MaterialListAdapter.this));
                queue.add(getRequest);
            }else {
                // getCount is zero when no row has this id, so a file found on disk but missing
                // from the table still gets recorded, while an already recorded one is not
                // inserted twice.
                cursor.moveToFirst();
                if (cursor.getCount()==0){
                    dbHelper.insertContent(filteredItems.get(position).id,
                        filteredItems.get(position).title,
                        filteredItems.get(position).description,
                        filteredItems.get(position).date,
                        filteredItems.get(position).link,
                        fileName,
                        filteredItems.get(position).fileType);
                }
            }
            // Closed on both branches, after the insert decision that needed it.
            cursor.close();
            // The toast and dialog appear for a file found on disk as well as for a fresh
            // download.
            Toast.makeText(context, "File Downloaded", Toast.LENGTH_SHORT).show();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // Both dialog buttons receive this task, whose fileName and position fields are
            // public.
            builder.setMessage("File Downloaded to your Downloads Folder")
                    .setTitle("Download Completed")
                    .setCancelable(true)
                    .setPositiveButton("OK",
                            new DialogClickListener(this))
                    .setNeutralButton("Share", new ShareDialogClickListener(this));

            AlertDialog alert = builder.create();
            alert.show();
        }
    }
}
