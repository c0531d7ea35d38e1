/*
 * Volley success callback receiving the JSON array answer to the download request sent by
 * MaterialListAdapter.DownloadTask.
 */
package app.welratra.ui;

import com.android.volley.Response;

import org.json.JSONArray;

public class DownloadSuccessListener implements Response.Listener<JSONArray> {

    public DownloadSuccessListener(MaterialListAdapter adapter) {

    }

    @Override
    public void onResponse(JSONArray response) {
        // The response is not used
    }
}
