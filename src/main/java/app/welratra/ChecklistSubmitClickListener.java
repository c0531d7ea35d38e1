/*
 * Validates and submits the checklist when the submit button is clicked. It resets the activity's
 * score and valid flag and recomputes them from the shared items. If every item is answered, it
 * posts one JSON object per item to the checklist endpoint, with the reply going to the response
 * and detail-error listeners. Otherwise it shows a dialog asking for all answers.
 */
package app.welratra;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.peace.nhm.welratra.ChecklistActivity;
import com.peace.nhm.welratra.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChecklistSubmitClickListener implements View.OnClickListener {
    public final ChecklistLoadListener parent;

    public ChecklistSubmitClickListener(final ChecklistLoadListener checklistLoadListener) {
        parent = checklistLoadListener;
    }

    @Override
    public void onClick(View v) {
        // Score and validity are recomputed from scratch on each click, so repeated clicks do not
        // double-count.
        parent.activity.score=0;
        parent.activity.valid=true;
        // An empty list counts as invalid, so nothing is posted before any questions load.
        if(parent.activity.items.size()==0){
            parent.activity.valid=false;
        }
        // Unanswered items hold -1; the sum still includes them, but such a click posts nothing.
        // Example: responses 1, 0, 1 give a score of 2 and a valid submit.
        for(int i=0;i<parent.activity.items.size();i++){
            if(parent.activity.items.get(i).response==-1)
                parent.activity.valid=false;
            parent.activity.score+=parent.activity.items.get(i).response;
        }
        if(parent.activity.valid){
            JSONArray checklist=new JSONArray();
            for(int i=0;i<parent.activity.items.size();i++){
                try {
                    JSONObject object = new JSONObject();
                    object.put("checkListId",parent.activity.items.get(i).checklistId);
                    object.put("response",parent.activity.items.get(i).response);
                    // The location and auth token are repeated in every element rather than sent
                    // once.
                    object.put("location",parent.activity.location);
                    object.put("authToken",parent.activity.authToken);
                    checklist.put(object);
                }
                catch (JSONException ignored){

                }
            }
            try {
                String requestBody = checklist.toString();
                ChecklistRequest request=new ChecklistRequest(parent.activity,
                        Request.Method.POST,
                        MainActivity.baseUrl + "portal/api/checklist",
                        new ChecklistResponseListener(parent.activity),
                        new ChecklistDetailErrorListener(parent.activity),
                        requestBody);
                parent.activity.requestQueue.add(request);

            }
            catch (Exception ignored){

            }
        }
        else{
            AlertDialog.Builder alert=new AlertDialog.Builder(parent.activity);
            alert.setTitle("Required").setMessage("Please answer all questions")
                    .setCancelable(true).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {

                }
            });
            alert.create().show();
        }
    }
}
