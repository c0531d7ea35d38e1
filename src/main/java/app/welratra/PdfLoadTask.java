package app.welratra;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertController;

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
            URL url = new URL(strings[0]);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();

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
        b.b.k.g.a_2 builder = this.activity.dialogBuilder;
        AlertController.b_2 params = builder.a;
        params.h = "Please wait...";
        params.f = "Loading PDF File";
        params.o = true;
        this.activity.progressDialog = builder.a();
        this.activity.progressDialog.show();

    }

    @Override
    public void onPostExecute(InputStream inputStream) {
        //set pdf to pdfview
        PDFView.b_2 configurator = this.activity.binding.pdfView.new b_2(new c.b.a.a.k.c_2(inputStream), null);
        configurator.c = true;
        configurator.i = false;
        configurator.d = true;
        configurator.h = 0;
        configurator.j = true;
        configurator.n = 10;
        configurator.f = this.activity;
        configurator.g = this.activity;
        // dismisses the progress dialog
        configurator.e = nbPages -> PdfLoadTask.this.activity.progressDialog.dismiss();
        configurator.a();

    }
}
