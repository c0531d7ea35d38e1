/*
 * Handles failures of a registration request on RegisterActivity. With no network response it only
 * shows a connection toast; otherwise it logs the error, body and status, then picks a reaction by
 * status: 404 shows a toast and a cancellable dialog saying the health worker number is not
 * registered, 302 treats the number as already registered and opens MainActivity with the typed
 * mobile number before finishing this screen, and any other status asks the user to check the
 * entered information.
 */
package app.welratra;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peace.nhm.welratra.MainActivity;
import com.peace.nhm.welratra.RegisterActivity;

import java.io.UnsupportedEncodingException;

public class RegisterErrorListener implements Response.ErrorListener {
    public final RegisterActivity activity;
    public RegisterErrorListener(RegisterActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // A timeout or lost connection carries no network response
        if (error.networkResponse == null) {
            Toast.makeText(this.activity, "Unable to connect to server", Toast.LENGTH_SHORT).show();
            return;
        }
        String body = null;
        try {

            // If UTF-8 decoding fails, the body stays null and the log line shows "null".
            body = new String(error.networkResponse.data, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }

        Log.e("VOLLEY Error", error + " - " + body + " - " + error.networkResponse.statusCode);
        // Turned into text so that contains can test it; with a three-digit code such as 404 this
        // acts as an exact match.
        String statusCode = ""+error.networkResponse.statusCode;


        if (statusCode.contains("404")) {
            Toast.makeText(this.activity, "Health Worker Number Not Yet Registered", Toast.LENGTH_SHORT).show();
            AlertDialog.Builder baseBuilder = new AlertDialog.Builder(activity);
            baseBuilder.setMessage("Health Worker Mobile Number Not Registered. If you are a member of Lakeside Health please contact the Training Officers to register your mobile number.");
            baseBuilder.setTitle("Mobile Number Not Registered");
            baseBuilder.setCancelable(true);
            // OK button
            DialogInterface.OnClickListener ocl = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // User clicked OK button
                }
            };
            baseBuilder.setPositiveButton("OK", ocl);
            baseBuilder.create().show();
        }
        else if (statusCode.contains("302")) {
            Toast.makeText(this.activity, "Mobile Number Already Registered", Toast.LENGTH_SHORT).show();
            // The typed number travels as the mobileNumber extra so that the main screen receives
            // it; finish then removes this screen from the back stack.
            Intent main = new Intent(activity.getApplicationContext(), MainActivity.class);
            main.putExtra("mobileNumber", activity.binding.mobileNumberInput.getText().toString());
            activity.startActivity(main);
            activity.finish();
        }
        else {
            Toast.makeText(this.activity, "Kindly check the information ", Toast.LENGTH_SHORT).show();
        }


    }
}
