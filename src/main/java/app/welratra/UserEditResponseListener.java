/*
 * Receives the status text of the profile edit post; neither 200 nor any other value triggers an
 * action or a log entry here.
 */
package app.welratra;

import com.android.volley.Response;
import com.peace.nhm.welratra.FeedbackActivity;

public class UserEditResponseListener implements Response.Listener {

    public UserEditResponseListener(FeedbackActivity feedbackActivity) {
    }

    @Override
    public void onResponse(Object response) {
        String webResponse=(String)response;
        if(webResponse.equals("200")){

        }

    }
}
