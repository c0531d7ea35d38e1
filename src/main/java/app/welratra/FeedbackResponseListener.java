package app.welratra;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import com.peace.nhm.welratra.FeedbackActivity;

/**
 * Handles the feedback submission result. Only the exact string "200" counts as success; anything
 * else is ignored.
 */
public class FeedbackResponseListener implements c.a.b.q.b_2{
    public final FeedbackActivity activity;

    public FeedbackResponseListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        String statusCode = (String) response;
        Log.i("VOLLEY SERVER", statusCode);
        if (statusCode.equals("200")){
            b.b.k.g.a_2 baseBuilder = new b.b.k.g.a_2(activity);
            baseBuilder.a.h = "Thank you for your feedback.";
            AlertController.AlertParams params = baseBuilder.a;
            params.f = "Thank You";
            params.o = false;
            // OK button
            DialogInterface.OnClickListener ocl = new FinishOnClickListener(this);
            params.i = "OK";
            params.j = ocl;
            baseBuilder.a().show();
            Toast.makeText(activity, "Feedback sent Successfully", Toast.LENGTH_SHORT).show();
            // Remember the feedback locally
            SQLiteOpenHelper helper = activity.dbHelper;
            // The row records which content, category and language was rated. Insert failures are
            // ignored, and the success dialog is already shown.
            SQLiteDatabase db = helper.getWritableDatabase();
            try {
                ContentValues values = new ContentValues();
                values.put("contentId", activity.contentId);
                values.put("categoryId", activity.categoryId);
                values.put("langId", activity.langId);
                db.insert("feedback", null, values);
            } catch (Exception ignored) {}
        }
    }

}
