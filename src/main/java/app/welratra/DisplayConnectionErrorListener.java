package app.welratra;

import android.widget.Toast;

import com.peace.nhm.welratra.DisplayActivity;

public class DisplayConnectionErrorListener implements c.a.b.q.a_2 {
    public final DisplayActivity activity;

    public DisplayConnectionErrorListener(DisplayActivity displayActivity) {

        this.activity = displayActivity;
    }

    @Override
    public void a(c.a.b.u error) {
        Toast.makeText(this.activity, "Unable to connect to server", Toast.LENGTH_SHORT).show();
    }
}
