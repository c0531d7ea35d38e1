/*
 * Error callback for the phone number check on the main screen. An HTTP 500 reply means the number
 * is not registered and is shown as a toast and a field error. Any other failure, including no
 * reply at all, shows a connection toast.
 */
package app.welratra;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peace.nhm.welratra.MainActivity;

public class PhoneNumberErrorListener implements Response.ErrorListener {

    public final MainActivity activity;

    public PhoneNumberErrorListener(MainActivity phoneNumberActivity) {
        this.activity = phoneNumberActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        try {
            if (error.networkResponse != null && ("" + error.networkResponse.statusCode).equals("500")) {
                Toast.makeText(activity , "Phone number not Registered", Toast.LENGTH_SHORT).show();
                this.activity.binding.phoneNumberLayout.setError("Phone number not Registered");
            } else {
                Toast.makeText(activity, "Unable to connect to server", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
    }

}
