/*
 * Handles the login lookup reply. A user object with a non-null name opens the display screen,
 * passing the user's details and both tokens as extras, then closes the login screen. A null or
 * missing name marks the phone number as unregistered.
 */
package app.welratra;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.peace.nhm.welratra.DisplayActivity;
import com.peace.nhm.welratra.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponseListener implements Response.Listener {

    public final MainActivity activity;

    public LoginResponseListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject userObject = (JSONObject) response;
        try {
            if (!userObject.isNull("name")) {
                String name = userObject.getString("name");
                // Every field after name is required; a missing one throws JSONException, and the
                // user sees the connection message instead of moving on.
                String role = userObject.getString("role");
                String location = userObject.getString("location");
                String pincode = userObject.getString("pincode");
                String DistrictCode = userObject.getString("districtcode");
                String BlockCode = userObject.getString("blockcode");
                String authToken = userObject.getString("authToken");
                Intent intent = new Intent(
                        activity.getApplicationContext(), DisplayActivity.class);
                // The token extra comes from a static field on the login activity, not from this
                // reply, while authToken comes from the reply.
                intent.putExtra("token", MainActivity.token);
                intent.putExtra("authToken",authToken);
                intent.putExtra("name", name);
                intent.putExtra("role", role);
                intent.putExtra("location", location);
                intent.putExtra("pincode", pincode);
                intent.putExtra("districtcode", DistrictCode);
                intent.putExtra("blockcode", BlockCode);
                activity.startActivity(intent);
                // Finishing removes the login screen from the back stack, so Back from the display
                // screen does not return to it.
                activity.finish();
            } else {
                activity.binding.phoneInput.setError("Phone number not Registered");
                Toast.makeText(activity, "Phone Number not Registered. Please Register to continue", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            Toast.makeText(activity, "Unable to connect to server", Toast.LENGTH_SHORT).show();
        }
    }
}
