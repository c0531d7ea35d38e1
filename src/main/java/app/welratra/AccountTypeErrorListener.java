/*
 * Volley error callback for the account type request on the registration screen: every failure,
 * whatever its cause, shows the same short toast over that activity.
 */
package app.welratra;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peace.nhm.welratra.RegisterActivity;

public class AccountTypeErrorListener implements Response.ErrorListener {

    public final RegisterActivity activity;

    public AccountTypeErrorListener(RegisterActivity accountTypeActivity) {
        this.activity = accountTypeActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(this.activity, "Unable to load Account Type from server", Toast.LENGTH_SHORT).show();
    }
}
