/*
 * Turns one category's question array into checklist items and appends them to the activity's
 * shared items list. Each item is tagged with the category name given at construction. The
 * question list is then rebound to a new adapter over that whole list.
 */
package app.welratra;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.welratra.model.ChecklistItem;
import app.welratra.ui.ChecklistAdapter;

import com.android.volley.Response;
import com.peace.nhm.welratra.ChecklistActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChecklistQuestionsListener implements Response.Listener {
    public final ChecklistActivity activity;
    public final String categoryName;

    public ChecklistQuestionsListener(ChecklistActivity checklistActivity, String categoryName) {
        activity = checklistActivity;
        this.categoryName = categoryName;
    }

    @Override
    public void onResponse(Object object) {
        JSONArray result = (JSONArray) object;
        try {
            for (int i = 0; i < result.length(); i++) {
                JSONObject jsonObject = result.getJSONObject(i);
                String detailId = jsonObject.getString("id");
                String detailName = jsonObject.getString("question");
                // The id is kept both as text and parsed to an int; a non-numeric id throws
                // NumberFormatException, which the JSONException catch does not handle.
                activity.items.add(new ChecklistItem(detailId,detailName,categoryName,Integer.parseInt(detailId)));
            }
            // This listener only appends, so the adapter covers every item in the activity's list,
            // not just this category's questions.
            ChecklistAdapter checklistAdapter =new ChecklistAdapter(activity.items,activity.getApplicationContext());
            activity.views.questionsList.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
            activity.views.questionsList.setAdapter(checklistAdapter);
        } catch (JSONException ignored) {
        }
    }
}
