/*
 * Success callback that ignores its response; for validate-mobile requests the outcomes are
 * handled by the error listener instead.
 */
package app.welratra;

import com.android.volley.Response;
import com.peace.nhm.welratra.RegisterActivity;

public class RegisterNoOpResponseListener implements Response.Listener {

    public RegisterNoOpResponseListener(RegisterActivity activity) {

    }

    @Override
    public void onResponse(Object response) {
        // Nothing to do on success
    }

}
