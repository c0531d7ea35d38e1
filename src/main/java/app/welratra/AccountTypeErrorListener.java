package app.welratra;

import android.widget.Toast;

import com.peace.nhm.welratra.RegisterActivity;

public class AccountTypeErrorListener implements c.a.b.q.a_2 {

    public final RegisterActivity activity;

    public AccountTypeErrorListener(RegisterActivity accountTypeActivity) {
        this.activity = accountTypeActivity;
    }

    @Override
    public void a(c.a.b.u error) {
        Toast.makeText(this.activity, "Unable to load Account Type from server", Toast.LENGTH_SHORT).show();
    }
}
