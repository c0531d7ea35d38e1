/*
 * Handles the checklist submission's reply, which arrives as the status code in text form. On
 * exactly 200 it shows a non-cancelable completion dialog whose OK button finishes the activity.
 * It also shows a toast and records the completion time and score in the local checklist table.
 */
package app.welratra;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.peace.nhm.welratra.ChecklistActivity;

public class ChecklistResponseListener implements Response.Listener {
    public final ChecklistActivity activity;

    public ChecklistResponseListener(ChecklistActivity checklistActivity) {
        activity = checklistActivity;
    }

    @Override
    public void onResponse(Object object) {
        String result = (String) object;
        Log.i("VOLLEY SERVER", result);
        // Any other text, such as 201, leads to no action at all.
        if (result.equals("200")) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            alertDialog.setTitle("Checklist Completed").setMessage("Thank you!")
                    .setCancelable(false).setPositiveButton("OK", new ChecklistDialogDismissListener(this));
            alertDialog.create().show();
            Toast.makeText(activity, "Checklist Completed", Toast.LENGTH_SHORT).show();
            SQLiteDatabase database = activity.dbHelper.getWritableDatabase();
            // The dialog and toast appear before the insert, and any exception from the insert is
            // swallowed, so the user sees completion either way.
            try {
                ContentValues values = new ContentValues();
                values.put("completedOn", activity.completedOn);
                // The score is stored as text built from the activity's running total.
                values.put("score", "" + activity.score);
                database.insert("checklist", null, values);
            } catch (Exception ignored) {
            }
        }
    }
}
