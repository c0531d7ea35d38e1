/*
 * Volley error callback for the district request on the registration screen: every failure shows
 * the same short toast saying the districts could not be loaded.
 */
package app.welratra;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peace.nhm.welratra.RegisterActivity;

public class DistrictErrorListener implements Response.ErrorListener {

    public final RegisterActivity activity;

    public DistrictErrorListener(RegisterActivity districtActivity) {
        this.activity = districtActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(this.activity, "Unable to load Districts from server", Toast.LENGTH_SHORT).show();
    }
}
