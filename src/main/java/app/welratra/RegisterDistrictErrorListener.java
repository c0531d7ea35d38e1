/*
 * Shows a fixed short toast on the registration activity when loading the district list fails,
 * whatever the cause of the error.
 */
package app.welratra;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peace.nhm.welratra.RegisterActivity;

public class RegisterDistrictErrorListener implements Response.ErrorListener {
    public final RegisterActivity activity;

    public RegisterDistrictErrorListener(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity,"Unable to load Districts from server",Toast.LENGTH_SHORT).show();
    }
}
