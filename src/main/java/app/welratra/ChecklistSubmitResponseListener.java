package app.welratra;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import com.peace.nhm.welratra.ChecklistQuarantineActivity;

public class ChecklistSubmitResponseListener implements c.a.b.q.b_2 {
    public final ChecklistQuarantineActivity activity;

    public ChecklistSubmitResponseListener(ChecklistQuarantineActivity checklistQuarantineActivity) {
        this.activity = checklistQuarantineActivity;
    }

    @Override
    public void a(Object response) {
            final String x = (String) response ;
            Log.i( "VOLLEY SERVER",x);
            if (x.equals("200")) {
                // message, title, cancelable flag and positive button of the dialog
                b.b.k.g.a_2 builder = new b.b.k.g.a_2(activity);
                AlertController.b_2 params = builder.a;
                params.h = "Thank you!";
                params.f = "Checklist Completed";
                params.o = false;
                params.i = "OK";
                params.j = new ChecklistCompletedDialogListener(ChecklistSubmitResponseListener.this);
                builder.a().show();
                Toast.makeText(activity, "Checklist Completed", Toast.LENGTH_SHORT).show();

                final SQLiteOpenHelper dbHelper = this.activity.dbHelper;
                final String completedOn = this.activity.completedOn;
                final String score = "" + this.activity.score ;
                SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
                try {

                    ContentValues contentValues = new ContentValues();
                    contentValues.put("completedOn", completedOn);
                    contentValues.put("score", score);

                    sqLiteDatabase.insert("quarantinechecklist", null, contentValues);

                } catch (Exception e) { }
            }
    }

}
