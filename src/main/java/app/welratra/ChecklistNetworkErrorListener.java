/*
 * Shows a fixed short toast on the checklist activity whenever a Volley request it is attached to
 * fails, without reading the error.
 */
package app.welratra;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peace.nhm.welratra.ChecklistActivity;

public class ChecklistNetworkErrorListener implements Response.ErrorListener {
    public final ChecklistActivity activity;

    public ChecklistNetworkErrorListener(ChecklistActivity checklistActivity) {
        activity = checklistActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Neither the status code nor the response body is consulted.
        Toast.makeText(activity,"Unable to connect to server",Toast.LENGTH_SHORT).show();
    }
}
