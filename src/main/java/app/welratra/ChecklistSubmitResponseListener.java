/*
 * Handles the submit reply, which arrives as an HTTP status code string. On "200" it shows a
 * completion dialog that cannot be cancelled and whose OK button finishes the activity. It also
 * shows a toast and records the completion time and score as a new row in the local
 * quarantinechecklist table. Any other code does nothing.
 */
package app.welratra;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.peace.nhm.welratra.ChecklistQuarantineActivity;

public class ChecklistSubmitResponseListener implements Response.Listener {
    public final ChecklistQuarantineActivity activity;

    public ChecklistSubmitResponseListener(ChecklistQuarantineActivity checklistQuarantineActivity) {
        this.activity = checklistQuarantineActivity;
    }

    @Override
    public void onResponse(Object response) {
            // The cast needs a request whose parsed result is a String, as ChecklistPostRequest
            // produces.
            final String statusCode = (String) response ;
            Log.i( "VOLLEY SERVER",statusCode);
            if (statusCode.equals("200")) {
                // message, title, cancelable flag and positive button of the dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Thank you!");
                builder.setTitle("Checklist Completed");
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new ChecklistCompletedDialogListener(this));
                builder.create().show();
                Toast.makeText(activity, "Checklist Completed", Toast.LENGTH_SHORT).show();

                final SQLiteOpenHelper dbHelper = this.activity.dbHelper;
                final String completedOn = this.activity.completedOn;
                // The score is stored as text, so a score of 3 is written as "3".
                final String score = "" + this.activity.score ;
                SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
                try {

                    ContentValues contentValues = new ContentValues();
                    contentValues.put("completedOn", completedOn);
                    contentValues.put("score", score);

                    // Insert errors are swallowed, so a failed write leaves no row and no message
                    // while the dialog still shows.
                    sqLiteDatabase.insert("quarantinechecklist", null, contentValues);

                } catch (Exception e) { }
            }
    }

}
