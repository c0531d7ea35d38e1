/*
 * Receives failures of the profile edit post. It returns at once when there is no network response
 * and otherwise reads the status code, but it reports nothing to the user.
 */
package app.welratra;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peace.nhm.welratra.FeedbackActivity;

public class UserEditErrorListener implements Response.ErrorListener {

    public UserEditErrorListener(FeedbackActivity feedbackActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (response == null) {
            return;
        }
        String responseCode = "" + error.networkResponse.statusCode;
        if (responseCode.contains("404")) {

        }
    }
}
