package app.welratra;

import android.widget.Toast;

import com.peace.nhm.welratra.DisplayActivity;

public class DisplayErrorListener implements c.a.b.q.a_2 {

    public final DisplayActivity activity;

    public DisplayErrorListener(DisplayActivity displayActivity) {
        this.activity = displayActivity;
    }

    @Override
    public void a(c.a.b.u error) {
        Toast.makeText(this.activity, "Error", Toast.LENGTH_SHORT).show();
    }
}
