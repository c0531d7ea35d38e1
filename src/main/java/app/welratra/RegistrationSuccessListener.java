/*
 * Handles the registration reply as a status code string. On "200" it opens the main screen with
 * the entered mobile number as the mobileNumber extra, closes the registration screen and confirms
 * with a toast. Any other code is only logged.
 */
package app.welratra;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.peace.nhm.welratra.MainActivity;
import com.peace.nhm.welratra.RegisterActivity;

public class RegistrationSuccessListener implements Response.Listener {
    public final RegisterActivity activity;

    public RegistrationSuccessListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void onResponse(Object response) {
            // The response must be a String, so the request has to deliver its result as text.
            final String statusCode = (String) response;
            Log.i( "VOLLEY SERVER",statusCode);
        if (statusCode.equals("200")) {
            Intent intent = new Intent(this.activity.getApplicationContext(), MainActivity.class);
            intent.putExtra("mobileNumber", this.activity.binding.mobileNumberInput.getText().toString());
            this.activity.startActivity(intent);
            this.activity.finish();
            Toast.makeText(this.activity, "Registered Successfully", Toast.LENGTH_SHORT).show();
        }
    }

}
