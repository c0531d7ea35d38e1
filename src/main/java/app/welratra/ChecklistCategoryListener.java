/*
 * Handles the category array for the checklist screen. Each category named quarantine, in any
 * letter case, starts a question load. After that the question list gets its layout manager and
 * the submit button gets its click handler.
 */
package app.welratra;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.peace.nhm.welratra.ChecklistQuarantineActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChecklistCategoryListener implements Response.Listener {
    public final ChecklistQuarantineActivity activity;

    public ChecklistCategoryListener(ChecklistQuarantineActivity checklistQuarantineActivity) {
        this.activity = checklistQuarantineActivity;
    }

    @Override
    public void onResponse(Object o) {
        JSONArray response = (JSONArray) o;
        // A JSONException on any entry skips the remaining entries and leaves the submit button
        // without a handler.
        try {
            for(int i = 0; i < response.length(); ++i)
            {
                JSONObject jsonObject = response.getJSONObject(i);


                String categoryID = jsonObject.getString("id");

                String categoryName = jsonObject.getString("categoryName");
                // Example: an entry with id "2" and categoryName "Quarantine" calls loadQuestions
                // with "Quarantine" and "2"; a second matching entry would start another load.
                if(categoryName.equalsIgnoreCase("quarantine")){
                    ChecklistQuarantineActivity.loadQuestions(this.activity, categoryName, categoryID);
                }
            }

            this.activity.binding.questionsList.setLayoutManager(new LinearLayoutManager(this.activity.getApplicationContext()));

            this.activity.binding.submitButton.setOnClickListener(new QuarantineSubmitClickListener(this));
        } catch (JSONException e) {
            //Do Nothing
        }
    }

}
