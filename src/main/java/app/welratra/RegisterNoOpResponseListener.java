package app.welratra;

import com.peace.nhm.welratra.RegisterActivity;

public class RegisterNoOpResponseListener implements c.a.b.q.b_2 {

    public RegisterNoOpResponseListener(RegisterActivity activity) {

    }

    @Override
    public void a(Object response) {
        // Nothing to do on success
    }

}
