/*
 * Validates the feedback form and, when it passes, saves profile fields and sends up to three POST
 * requests. The checks run in order. Users whose type lacks CITIZEN must give a designation and a
 * posting, everyone needs a training title, and every question must be answered. A valid form
 * posts optional remarks, the feedback array and, for non-citizens, a profile edit, each through
 * the activity's request queue with its own request and listener types. Failed field checks end in
 * a toast; unanswered questions end in a dialog.
 */
package app.welratra;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.peace.nhm.welratra.FeedbackActivity;
import com.peace.nhm.welratra.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackSubmitClickListener implements View.OnClickListener {
    /**
     * Gives access to the owning activity, whose views, questions, preferences editor and request
     * queue this handler reads and writes.
     */
    public final FeedbackActivity.FeedbackViews parent;

    public FeedbackSubmitClickListener(final FeedbackActivity.FeedbackViews feedbackViews) {
        parent = feedbackViews;
    }

    @Override
    public void onClick(View v) {
        // Holds the toast text; only the designation, posting and training branches set it, since
        // the other branches return before the toast.
        String error="";

        parent.activity.valid = true;

        // userType is matched with contains, so any type text that includes CITIZEN skips the
        // profile fields.
        if (!parent.activity.userType.contains("CITIZEN") && parent.activity.views.designationInput.getText().toString().equals("")) {
            parent.activity.views.designationLayout.setError("Enter Your Designation");
            parent.activity.views.designationInput.requestFocus();
            error = "Enter Designation";
        } else if (!parent.activity.userType.contains("CITIZEN") && parent.activity.views.postingInput.getText().toString().equals("")) {
            parent.activity.views.postingLayout.setError("Enter Your Place of Posting");
            parent.activity.views.postingInput.requestFocus();
            error = "Enter Place of Posting";
        }
        else if (!parent.activity.views.trainingInput.getText().toString().equals("")) {
            // Validity is worked out again on each click: no questions, or any question still at
            // -1, blocks submission.
            if (parent.activity.questions.size() == 0) {
                parent.activity.valid = false;
            }
            for (int i = 0; i < parent.activity.questions.size(); i++) {
                if (parent.activity.questions.get(i).response == -1)
                    parent.activity.valid = false;
            }
            if (parent.activity.valid) {
                parent.activity.remarks = "";
                if ((parent.activity.views.designationInput.getText().equals(""))||(parent.activity.views.postingInput.getText().equals("")) ||
                        (parent.activity.views.trainingInput.getText().equals(""))) {
                    return;
                }
                // Remarks are posted only when typed; otherwise remarks stays empty and only the
                // feedback array goes out.
                if (!parent.activity.views.remarksInput.getText().toString().equals("")) {
                    parent.activity.remarks = parent.activity.views.remarksInput.getText().toString();

                    JSONObject remarksObject = new JSONObject();
                    try {
                        // contentId and languageId are held as text on the activity and sent as
                        // integers; a non-numeric value throws NumberFormatException, which this
                        // catch does not handle.
                        remarksObject.put("contentId", Integer.parseInt(parent.activity.contentId));
                        remarksObject.put("languageId", Integer.parseInt(parent.activity.languageId));
                        remarksObject.put("remarks", parent.activity.remarks);
                        remarksObject.put("authToken", parent.activity.authToken);
                        String requestBody = remarksObject.toString();
                        RemarksRequest request = new RemarksRequest(parent.activity,
                                Request.Method.POST,
                                MainActivity.baseUrl + "portal/api/remarks",
                                new RemarksResponseListener(parent.activity),
                                new FeedbackErrorHandler(parent.activity),
                                requestBody);
                        parent.activity.requestQueue.add(request);
                    } catch (JSONException ignored) {
                    }

                }
                // Profile values are written to preferences before any reply arrives, so they are
                // saved even if the posts fail.
                parent.activity.editor.putString("name", parent.activity.name);
                // Designation and posting are taken from the inputs only when the activity's
                // stored value is empty, so an existing value is kept even if the field was
                // edited.
                if(parent.activity.designation.equals("")){
                    parent.activity.editor.putString("designation",parent.activity.views.designationInput.getText().toString());
                    parent.activity.designation=parent.activity.views.designationInput.getText().toString();
                }
                if(parent.activity.posting.equals("")){
                    parent.activity.editor.putString("posting",parent.activity.views.postingInput.getText().toString());
                    parent.activity.posting=parent.activity.views.postingInput.getText().toString();
                }
                // commit writes synchronously on the calling thread, unlike apply.
                parent.activity.editor.commit();

                JSONArray feedback = new JSONArray();
                try {
                    // Non-citizen users also answer the extra question held by the activity
                    if (!parent.activity.userType.contains("CITIZEN")) {
                        // This extra element comes first in the array and uses userQuestionId
                        // directly, without parsing.
                        JSONObject object = new JSONObject();
                        object.put("contentId", Integer.parseInt(parent.activity.contentId));
                        object.put("languageId", Integer.parseInt(parent.activity.languageId));
                        object.put("questionId", parent.activity.userQuestionId);
                        object.put("response", parent.activity.userQuestionResponse);
                        object.put("authToken", parent.activity.authToken);
                        feedback.put(object);
                    }
                    // One element per question follows, each repeating content, language and auth
                    // token; three questions from a non-citizen give four elements.
                    for (int i = 0; i < parent.activity.questions.size(); i++) {
                        JSONObject object = new JSONObject();
                        object.put("contentId", Integer.parseInt(parent.activity.contentId));
                        object.put("languageId", Integer.parseInt(parent.activity.languageId));
                        object.put("questionId", Integer.parseInt(parent.activity.questions.get(i).id));
                        object.put("response", parent.activity.questions.get(i).response);
                        object.put("authToken", parent.activity.authToken);
                        // Found by a substring of the question text, so only a question containing
                        // this exact wording gets the remark read from the remark preference.
                        if (parent.activity.questions.get(i).question
                                .contains("Whether more training material is required apart from the material provided on this subject")) {
                            parent.activity.trainingRemark = parent.activity.preferences.getString("remark", "");
                            object.put("remarks", parent.activity.trainingRemark);
                        }
                        feedback.put(object);
                    }
                } catch (JSONException ignored) {
                }
                // The array is sent even if a JSONException cut it short above, since the catch
                // only ends the building step.
                try {
                    String requestBody = feedback.toString();
                    FeedbackJsonRequest request = new FeedbackJsonRequest(parent.activity,
                            Request.Method.POST,
                            MainActivity.baseUrl + "portal/api/feedback",
                            new FeedbackResponseListener(parent.activity),
                            new FeedbackErrorListener(parent.activity),
                            requestBody);
                    parent.activity.requestQueue.add(request);
                } catch (Exception ignored) {
                }
                // The profile edit sends the stored designation and posting, which the block above
                // may have just filled.
                if(!parent.activity.userType.contains("CITIZEN")) {

                    JSONObject profileObject = new JSONObject();
                    try {
                        profileObject.put("designation", parent.activity.designation);
                        profileObject.put("placeOfPosting", parent.activity.posting);
                        profileObject.put("authToken", parent.activity.authToken);
                        String requestBody = profileObject.toString();
                        UserEditRequest request = new UserEditRequest(parent.activity,
                                Request.Method.POST,
                                MainActivity.baseUrl + "portal/api/user/edit",
                                new UserEditResponseListener(parent.activity),
                                new UserEditErrorListener(parent.activity),
                                requestBody);
                        parent.activity.requestQueue.add(request);
                    } catch (JSONException ignored) {
                    }

                }
                // Returning here skips the error toast at the end.
                return;

            } else {

                AlertDialog.Builder alert = new AlertDialog.Builder(parent.activity);
                alert.setTitle("Feedback Required").setMessage("Please answer all questions")
                        .setCancelable(true).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {

                    }
                });
                alert.create().show();
                // Returns so the empty error text is not toasted.
                return;

            }
        } else {
            parent.activity.views.trainingLayout.setError("Enter Title of Training");
            parent.activity.views.trainingInput.requestFocus();
            error = "Enter training attended";
        }
        // Reached only from the three field checks, each of which has set the error text.
        Toast.makeText(parent.activity, error, Toast.LENGTH_SHORT).show();
    }
}
