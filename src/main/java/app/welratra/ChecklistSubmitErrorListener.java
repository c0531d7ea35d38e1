package app.welratra;

import android.widget.Toast;

import com.peace.nhm.welratra.ChecklistQuarantineActivity;

public class ChecklistSubmitErrorListener implements c.a.b.q.a_2 {
    public final ChecklistQuarantineActivity activity;

    public ChecklistSubmitErrorListener(ChecklistQuarantineActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(c.a.b.u error) {
        int statusCode = error.b.a;
        Toast.makeText(this.activity, "", Toast.LENGTH_SHORT).show();
    }
}
