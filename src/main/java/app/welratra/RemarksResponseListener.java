/*
 * Logs the status text returned by the remarks post; neither 200 nor any other value leads to
 * further action, and no activity reference is kept.
 */
package app.welratra;

import android.util.Log;

import com.android.volley.Response;
import com.peace.nhm.welratra.FeedbackActivity;

public class RemarksResponseListener implements Response.Listener {

    public RemarksResponseListener(FeedbackActivity feedbackActivity) {

    }

    @Override
    public void onResponse(Object response) {
        String webResponse=(String)response;
        Log.i("VOLLEY SERVER",webResponse);
        if(webResponse.equals("200")){

        }

    }
}
