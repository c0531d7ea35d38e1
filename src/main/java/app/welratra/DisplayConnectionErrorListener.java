/*
 * Reports any Volley request failure on the display screen as a short connection toast; the
 * error's status code and cause are not inspected.
 */
package app.welratra;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peace.nhm.welratra.DisplayActivity;

public class DisplayConnectionErrorListener implements Response.ErrorListener {
    public final DisplayActivity activity;

    public DisplayConnectionErrorListener(DisplayActivity displayActivity) {

        this.activity = displayActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(this.activity, "Unable to connect to server", Toast.LENGTH_SHORT).show();
    }
}
