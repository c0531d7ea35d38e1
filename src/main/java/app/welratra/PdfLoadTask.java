/*
 * Downloads a PDF over HTTP on a background thread and shows it in the activity's PDF view.
 * AsyncTask runs onPreExecute on the UI thread to show a progress dialog and doInBackground on a
 * worker thread to open the stream. It then runs onPostExecute back on the UI thread to configure
 * and load the view. The dialog is dismissed once the document has loaded.
 */
package app.welratra;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;

import com.github.barteksc.pdfviewer.PDFView;
import com.peace.nhm.welratra.PdfViewerActivity;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@SuppressLint("StaticFieldLeak")
public class PdfLoadTask extends AsyncTask<String, Void, InputStream> {
    public final PdfViewerActivity activity;

    public PdfLoadTask(PdfViewerActivity pdfViewerActivity) {
        this.activity = pdfViewerActivity;
    }

    @Override
    public InputStream doInBackground(String... strings) {
        InputStream inputStream = null;
        try {
            // Only the first argument is read as the URL, so execute needs at least one.
            URL url = new URL(strings[0]);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();

            // Any status other than 200, or an IOException, leaves the stream null, and that null
            // is what onPostExecute hands to the view.
            if (urlConnection.getResponseCode() == 200) {
                //if response code = 200 ok
                inputStream = new BufferedInputStream(urlConnection.getInputStream());
            }
        } catch (IOException e) {
            //Do Nothing
        }
        return inputStream;
    }

    @Override
    public void onPreExecute() {

        // show a progress dialog while the PDF is downloaded
        AlertDialog.Builder builder = this.activity.dialogBuilder;
        builder.setMessage("Please wait...");
        builder.setTitle("Loading PDF File");
        builder.setCancelable(true);
        // The dialog is stored on the activity so the load callback can dismiss it later.
        this.activity.progressDialog = builder.create();
        this.activity.progressDialog.show();

    }

    @Override
    public void onPostExecute(InputStream inputStream) {
        //set pdf to pdfview
        PDFView.Configurator configurator = this.activity.binding.pdfView.fromStream(inputStream);
        configurator.enableSwipe(true);
        configurator.swipeHorizontal(false);
        configurator.enableDoubletap(true);
        configurator.defaultPage(0);
        configurator.enableAnnotationRendering(true);
        configurator.spacing(10);
        configurator.onPageChange(this.activity);
        configurator.onPageError(this.activity);
        // dismisses the progress dialog
        configurator.onLoad(nbPages -> activity.progressDialog.dismiss());
        configurator.load();

    }
}
