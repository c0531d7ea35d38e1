package app.welratra;

import android.widget.Toast;

import com.peace.nhm.welratra.ChecklistQuarantineActivity;

public class CategoryLoadErrorListener implements c.a.b.q.a_2 {
    public final ChecklistQuarantineActivity activity;

    public CategoryLoadErrorListener(ChecklistQuarantineActivity checklistQuarantineActivity) {
        this.activity = checklistQuarantineActivity;
    }

    @Override
    public void a(c.a.b.u error) {
        Toast.makeText(this.activity, "Unable to connect to server", Toast.LENGTH_SHORT).show();
    }
}
