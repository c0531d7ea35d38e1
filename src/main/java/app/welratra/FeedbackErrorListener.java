/*
 * Handles a failed feedback post by logging the error, the decoded error body and the status code.
 * It then shows a fixed connection message whatever the cause.
 */
package app.welratra;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peace.nhm.welratra.FeedbackActivity;

import java.io.UnsupportedEncodingException;

public class FeedbackErrorListener implements Response.ErrorListener {
    public final FeedbackActivity activity;

    public FeedbackErrorListener(final FeedbackActivity feedbackActivity) {
        activity = feedbackActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Starts as null rather than empty and is decoded only when both the response and its data
        // exist, so the log shows null in those cases.
        String json = null;
        NetworkResponse response = error.networkResponse;
        try {
            if (response != null && response.data != null)

                json = new String(response.data,"utf-8");
        } catch (UnsupportedEncodingException ignored) {

        }
        Log.e("VOLLEY Error",error+" - "+json+" - "+ (response != null ? response.statusCode : null));
        Toast.makeText(activity, "Unable to connect to server", Toast.LENGTH_SHORT).show();
    }
}
