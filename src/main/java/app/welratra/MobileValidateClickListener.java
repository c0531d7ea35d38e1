/*
 * Checks the mobile number field on the registration screen. When it holds exactly ten characters,
 * it sends a GET request to the validate-mobile service with that number. Success is ignored; the
 * outcome is handled by RegistrationErrorListener, which reads the HTTP status code.
 */
package app.welratra;

import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.peace.nhm.welratra.MainActivity;

public class MobileValidateClickListener implements View.OnClickListener {

    public final RoleResponseListener parent;

    public MobileValidateClickListener(RoleResponseListener roleResponseListener) {
        this.parent = roleResponseListener;
    }

    @Override
    public void onClick(View v) {
        // Any length other than 10 sets a field error and sends nothing; for example, a nine-digit
        // entry stops here.
        if(this.parent.activity.binding.mobileNumberInput.getText().equals("") || this.parent.activity.binding.mobileNumberInput.length() != 10) {
            this.parent.activity.binding.mobileNumberLayout.setError("Enter Your 10 digit Mobile Number");
        } else {
            this.parent.activity.mobileNumber = "";
            this.parent.activity.mobileNumber = this.parent.activity.binding.mobileNumberInput.getText().toString();
            
            // The number is the last path segment of the request URL.
            String url = MainActivity.baseUrl + "service/api/validatemobile/YOUR_SECRET_KEY/" + this.parent.activity.mobileNumber;
            JsonArrayRequest jsonObjectRequest = new JsonArrayRequest(
                    Request.Method.GET,
                    url,
                    null,
                    new RegisterNoOpResponseListener(this.parent.activity),
                    new RegistrationErrorListener(this.parent.activity)
                   );
            this.parent.activity.requestQueue.add(jsonObjectRequest);
        }
    }

}
