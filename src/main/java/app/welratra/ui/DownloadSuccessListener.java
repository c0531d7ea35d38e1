package app.welratra.ui;

import c.a.b.q;

import org.json.JSONArray;

/**
 * Receives the download request's reply; nothing uses it, and the adapter is ignored.
 */
public class DownloadSuccessListener implements q.b_2<JSONArray> {

    public DownloadSuccessListener(MaterialListAdapter adapter) {

    }

    @Override
    public void a(JSONArray response) {
        // The response is not used
    }
}
