/*
 * Reports any Volley request failure on the checklist quarantine activity as a short connection
 * toast; the error's status code and cause are not inspected.
 */
package app.welratra;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peace.nhm.welratra.ChecklistQuarantineActivity;

public class ChecklistLoadErrorListener implements Response.ErrorListener {
    public final ChecklistQuarantineActivity activity;
    public ChecklistLoadErrorListener(ChecklistQuarantineActivity checklistQuarantineActivity) {
        this.activity = checklistQuarantineActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(this.activity, "Unable to connect to server", Toast.LENGTH_SHORT).show();
    }

}
