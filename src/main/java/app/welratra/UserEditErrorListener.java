package app.welratra;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peace.nhm.welratra.FeedbackActivity;

import java.io.UnsupportedEncodingException;

public class UserEditErrorListener implements Response.ErrorListener {

    public UserEditErrorListener(FeedbackActivity feedbackActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String json = null;
        NetworkResponse response = error.networkResponse;
        if (response == null) {
            return;
        }
        try {
            json = new String(response.data, "utf-8");
        } catch (UnsupportedEncodingException ignored) {

        }
        String responseCode = "" + error.networkResponse.statusCode;
        if (responseCode.contains("404")) {

        }
    }
}
