/*
 * Interprets a failed registration-screen request by its HTTP status code. 404 means the health
 * worker number is not registered and opens an explanatory dialog. 302 reveals the details form
 * and register button while hiding the validation and role controls. Other codes ask the user to
 * check the input. The validate-mobile request routes all its outcomes here, since its success
 * listener does nothing.
 */
package app.welratra;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peace.nhm.welratra.RegisterActivity;

public class RegistrationErrorListener implements Response.ErrorListener {

    public final RegisterActivity activity;

    public RegistrationErrorListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A timeout or lost connection carries no network response
        if (error.networkResponse == null) {
            Toast.makeText(this.activity, "Unable to connect to server", Toast.LENGTH_SHORT).show();
            return;
        }
        // get status code here
        String statusCode = "" + error.networkResponse.statusCode;

        // Codes are matched as text with contains: status 404 becomes "404" and takes this branch,
        // while 500 falls through to the final toast.
        if (statusCode.contains("404")) {
            Toast.makeText(this.activity , "Health Worker Number Not Yet Registered", Toast.LENGTH_SHORT).show();
            // message, title, cancelable flag and positive button of the dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setMessage("Health Worker Mobile Number Not Registered. If you are a member of ACME please contact the Training Officers to register your mobile number.");
            builder.setTitle("Mobile Number Not Registered");
            builder.setCancelable(true);
            builder.setPositiveButton("OK", (dialog, id) -> {
                // Only closes the dialog
            });
            builder.create().show();
        } else if (statusCode.contains("302")) {
            // This moves the screen from validation to the details step, the same layout
            // RoleRadioClickListener shows for the citizen role.
            this.activity.binding.detailsLayout.setVisibility(View.VISIBLE);
            this.activity.binding.registerButton.setVisibility(View.VISIBLE);
            this.activity.binding.validateButton.setVisibility(View.GONE);
            this.activity.binding.roleGroup.setVisibility(View.GONE);
            this.activity.binding.roleLabel.setVisibility(View.GONE);

        } else {
            Toast.makeText(this.activity, "Kindly check the information ", Toast.LENGTH_SHORT).show();
        }
    }

}
