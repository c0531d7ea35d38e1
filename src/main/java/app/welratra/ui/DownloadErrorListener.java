/*
 * Volley error callback for the download record request that MaterialListAdapter.DownloadTask
 * sends after saving a file.
 */
package app.welratra.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class DownloadErrorListener implements Response.ErrorListener {

    public DownloadErrorListener(MaterialListAdapter adapter) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors are ignored
    }
}
