/*
 * Reports any Volley request failure on the display screen with a generic "Error" toast, without
 * looking at the status code or cause.
 */
package app.welratra;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peace.nhm.welratra.DisplayActivity;

public class DisplayErrorListener implements Response.ErrorListener {

    public final DisplayActivity activity;

    public DisplayErrorListener(DisplayActivity displayActivity) {
        this.activity = displayActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(this.activity, "Error", Toast.LENGTH_SHORT).show();
    }
}
