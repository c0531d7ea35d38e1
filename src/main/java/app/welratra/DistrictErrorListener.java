package app.welratra;

import android.widget.Toast;

import com.peace.nhm.welratra.RegisterActivity;

public class DistrictErrorListener implements c.a.b.q.a_2 {

    public final RegisterActivity activity;

    public DistrictErrorListener(RegisterActivity districtActivity) {
        this.activity = districtActivity;
    }

    @Override
    public void a(c.a.b.u error) {
        Toast.makeText(this.activity, "Unable to load Districts from server", Toast.LENGTH_SHORT).show();
    }
}
