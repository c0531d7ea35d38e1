/*
 * Fills the checklist screen from the category array the server returns. Each category is added to
 * the activity except one named quarantine. Then the question list gets a layout manager and the
 * submit button gets its click handler.
 */
package app.welratra;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.peace.nhm.welratra.ChecklistActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChecklistLoadListener implements Response.Listener {
    public final ChecklistActivity activity;

    public ChecklistLoadListener(ChecklistActivity checklistActivity) {
        activity = checklistActivity;
    }

    @Override
    public void onResponse(Object object) {
        JSONArray result = (JSONArray) object;
        try {
            for (int i = 0; i < result.length(); i++) {
                JSONObject jsonObject = result.getJSONObject(i);
                String detailId = jsonObject.getString("id");
                String detailName = jsonObject.getString("categoryName");
                // The match ignores case, so QUARANTINE or Quarantine is skipped too.
                if (!detailName.equalsIgnoreCase("quarantine"))
                    ChecklistActivity.addCategory(activity, detailName, detailId);
            }
            activity.views.questionsList.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
            // The submit handler is wired only after the whole array parses; a JSONException
            // earlier leaves the button without it.
            activity.views.submitButton.setOnClickListener(new ChecklistSubmitClickListener(this));
        } catch (JSONException ignored) {
        }
    }
}
