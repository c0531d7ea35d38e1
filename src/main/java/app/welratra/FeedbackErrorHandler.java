/*
 * Handles a failed remarks post. It decodes any error body as UTF-8 and logs it with the status
 * code. It then toasts the body text unless the status contains 404.
 */
package app.welratra;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peace.nhm.welratra.FeedbackActivity;

import java.io.UnsupportedEncodingException;

public class FeedbackErrorHandler implements Response.ErrorListener {
    public final FeedbackActivity activity;

    public FeedbackErrorHandler(final FeedbackActivity feedbackActivity) {
        activity = feedbackActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String json = "";
        NetworkResponse response = error.networkResponse;
        try {
            if (response != null)

                json = new String(response.data,"utf-8");
        } catch (UnsupportedEncodingException ignored) {

        }
        Log.e("VOLLEY Error",error+" - "+json+" - "+ (response != null ? response.statusCode : null));
        // With no response the status becomes the text null, which never contains 404, so a
        // timeout shows an empty toast.
        String status=""+ (response != null ? response.statusCode : null);
        if(status.contains("404")){

        }
        else {
            Toast.makeText(activity, "" + json, Toast.LENGTH_SHORT).show();
        }
    }
}
