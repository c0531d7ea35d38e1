/*
 * Turns the question array for one category into checklist items on the activity's shared list and
 * shows them through a newly built adapter and layout manager. Items are appended without clearing
 * the list, so several responses accumulate. Each response replaces the adapter with one that
 * covers all items so far.
 */
package app.welratra;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.welratra.model.ChecklistItem;
import app.welratra.ui.ChecklistAdapter;

import com.android.volley.Response;
import com.peace.nhm.welratra.ChecklistQuarantineActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChecklistQuestionResponseListener implements Response.Listener {

    public final ChecklistQuarantineActivity activity;

    public final String categoryName;
    public ChecklistQuestionResponseListener(ChecklistQuarantineActivity activity, String categoryName) {
        this.activity = activity;
        this.categoryName = categoryName;
    }

    @Override
    public void onResponse(Object o) {
        JSONArray response = (JSONArray) o;

        try {
            for(int i = 0; i < response.length(); ++i)
            {
                JSONObject jsonObject = response.getJSONObject(i);
                String questionID = jsonObject.getString("id");
                String questionName = jsonObject.getString("question");
                // The id also serves as the item's numeric value: id "7" gives 7. A non-numeric id
                // throws NumberFormatException, which the JSONException catch does not stop.
                this.activity.checklistItems.add(new ChecklistItem(questionID,
                        questionName,
                        categoryName,
                        Integer.parseInt(questionID)));
            }
            ChecklistAdapter checkListAdapter = new ChecklistAdapter(this.activity.checklistItems, this.activity.getApplicationContext());
            this.activity.binding.questionsList.setLayoutManager(new LinearLayoutManager(this.activity.getApplicationContext()));
            this.activity.binding.questionsList.setAdapter(checkListAdapter);
        } catch (JSONException e) {
            //Do Nothing
        }
       }
}
