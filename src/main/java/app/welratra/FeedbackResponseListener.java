/*
 * Handles the reply to a feedback submission, which arrives as the HTTP status code in text form.
 * On "200" it shows a non-cancellable thank-you dialog whose OK button finishes the activity
 * through FinishOnClickListener, shows a toast, and records the content, category and language ids
 * in the local feedback table; any other status is only logged.
 */
package app.welratra;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.peace.nhm.welratra.FeedbackActivity;

public class FeedbackResponseListener implements Response.Listener{
    public final FeedbackActivity activity;

    public FeedbackResponseListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast needs the request to deliver a String, such as "200", rather than a parsed
        // body; any other type throws ClassCastException.
        String statusCode = (String) response;
        Log.i("VOLLEY SERVER", statusCode);
        if (statusCode.equals("200")){
            AlertDialog.Builder baseBuilder = new AlertDialog.Builder(activity);
            baseBuilder.setMessage("Thank you for your feedback.");
            baseBuilder.setTitle("Thank You");
            baseBuilder.setCancelable(false);
            // OK button
            DialogInterface.OnClickListener ocl = new FinishOnClickListener(this);
            baseBuilder.setPositiveButton("OK", ocl);
            baseBuilder.create().show();
            Toast.makeText(activity, "Feedback sent Successfully", Toast.LENGTH_SHORT).show();
            // Remember the feedback locally
            SQLiteOpenHelper helper = activity.dbHelper;
            SQLiteDatabase db = helper.getWritableDatabase();
            try {
                ContentValues values = new ContentValues();
                values.put("contentId", activity.contentId);
                values.put("categoryId", activity.categoryId);
                values.put("langId", activity.languageId);
                db.insert("feedback", null, values);
            } catch (Exception ignored) {}
        }
    }

}
