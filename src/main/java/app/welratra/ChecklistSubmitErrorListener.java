/*
 * Reports any failure of the checklist submission as a short connection toast on the checklist
 * activity, without inspecting the status code or cause.
 */
package app.welratra;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peace.nhm.welratra.ChecklistQuarantineActivity;

public class ChecklistSubmitErrorListener implements Response.ErrorListener {
    public final ChecklistQuarantineActivity activity;

    public ChecklistSubmitErrorListener(ChecklistQuarantineActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(this.activity, "Unable to connect to server", Toast.LENGTH_SHORT).show();
    }
}
