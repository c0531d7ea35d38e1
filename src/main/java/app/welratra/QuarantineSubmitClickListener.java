/*
 * Handles the submit button of the quarantine checklist. It first checks that every question has
 * an answer and totals the score on the activity. It then either posts all answers as one JSON
 * array or shows a dialog asking for the missing answers. The activity's location, authToken,
 * request queue and checklistItems are all read through the parent category listener, so they must
 * be set before the button is tapped.
 */
package app.welratra;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.peace.nhm.welratra.ChecklistQuarantineActivity;
import com.peace.nhm.welratra.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuarantineSubmitClickListener implements View.OnClickListener {

    public final ChecklistCategoryListener parent;

    public QuarantineSubmitClickListener(ChecklistCategoryListener categoryListener) {
        this.parent = categoryListener;
    }

    @Override
    public void onClick(View v) {
        // Score and allAnswered are reset on each tap, so a second tap recomputes them from the
        // current answers instead of adding to the old ones.
        this.parent.activity.score = 0;
        this.parent.activity.allAnswered = true;
        // An empty question list counts as not all answered, so nothing is posted before the
        // questions have loaded.
        if (this.parent.activity.checklistItems.size() == 0) this.parent.activity.allAnswered = false;
        for (int i = 0; i < this.parent.activity.checklistItems.size(); ++i) {
            if (this.parent.activity.checklistItems.get(i).response == -1) {
                this.parent.activity.allAnswered = false;
            }
            // When every question is answered, each response is 0 or 1, so the score is the count
            // of yes answers. For example, the answers 1, 0 and 1 give a score of 2.
            this.parent.activity.score += this.parent.activity.checklistItems.get(i).response;
        }
        if (this.parent.activity.allAnswered) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < this.parent.activity.checklistItems.size(); ++i) {
                try {
                    JSONObject obj = new JSONObject();
                    // Each answer becomes its own object and repeats the location and token, so
                    // the body holds one object per question.
                    obj.put("checkListId", this.parent.activity.checklistItems.get(i).checklistId);
                    obj.put("response", this.parent.activity.checklistItems.get(i).response);
                    obj.put("location", this.parent.activity.location);
                    obj.put("authToken", this.parent.activity.authToken);
                    array.put(obj);
                } catch (JSONException e) {
                    // Do Nothing
                }
            }
            try {
                final String requestBody = array.toString();
                // Checklist Submit location
                String url = MainActivity.baseUrl + "service/api/checklist";
                // The response and error listeners both get the activity, which they need in order
                // to report the outcome.
                ChecklistPostRequest stringRequest = new ChecklistPostRequest(this.parent.activity,
                        Request.Method.POST,
                        url,
                        new ChecklistSubmitResponseListener(this.parent.activity),
                        new ChecklistSubmitErrorListener(this.parent.activity),
                        requestBody
                        );
                this.parent.activity.requestQueue.add(stringRequest);
            } catch (Exception e) { }
        } else {
            // message, title, cancelable flag and positive button of the dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this.parent.activity);
            // This branch runs when any response is still -1 or when no questions are listed.
            builder.setMessage("Please answer all questions");
            builder.setTitle("Required");
            builder.setCancelable(true);
            builder.setPositiveButton("OK", (dialog, id) -> {
                // Only closes the dialog
            });
            builder.create().show();
        }
    }
}
