/*
 * Handles a failed checklist submission. It decodes the server's error body as UTF-8, logs it with
 * the error and the status code, then toasts the raw body text to the user.
 */
package app.welratra;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peace.nhm.welratra.ChecklistActivity;

import java.io.UnsupportedEncodingException;

public class ChecklistDetailErrorListener implements Response.ErrorListener {
    public final ChecklistActivity activity;

    public ChecklistDetailErrorListener(ChecklistActivity checklistActivity) {
        activity = checklistActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Stays empty when there is no network response, such as on a timeout, so the toast then
        // shows an empty message.
        String json = "";
        NetworkResponse response = error.networkResponse;
        try {
            if (response != null)

                json = new String(response.data, "utf-8");
        } catch (UnsupportedEncodingException ignored) {

        }
        Log.e("VOLLEY Error", error + " - " + json + " - " + (response != null ? response.statusCode : null));
        Toast.makeText(activity, "" + json, Toast.LENGTH_SHORT).show();
    }
}
