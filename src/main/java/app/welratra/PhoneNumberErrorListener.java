package app.welratra;

import android.widget.Toast;

import com.peace.nhm.welratra.MainActivity;

public class PhoneNumberErrorListener implements c.a.b.q.a_2 {

    public final MainActivity activity;

    public PhoneNumberErrorListener(MainActivity phoneNumberActivity) {
        this.activity = phoneNumberActivity;
    }

    @Override
    public void a(c.a.b.u error) {
        error.printStackTrace();
        try {
            if (("" + error.b.a).equals("500")) {
                Toast.makeText(activity , "Phone number not Registered", Toast.LENGTH_SHORT).show();
                this.activity.binding.phoneNumberLayout.setError("Phone number not Registered");
            } else {
                Toast.makeText(activity, "Unable to connect to server", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
    }

}
