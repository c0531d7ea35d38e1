package app.welratra;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import com.peace.nhm.welratra.RegisterActivity;

import java.io.UnsupportedEncodingException;

public class RegistrationErrorListener implements c.a.b.q.a_2 {

    public final RegisterActivity activity;

    public RegistrationErrorListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void a(c.a.b.u error) {
        // decode the response body
        try {
            new String(error.b.b, "utf-8");
        } catch (UnsupportedEncodingException ignored) {
        }
        // get status code here
        String statusCode11 = "" + error.b.a;

        if (statusCode11.contains("404")) {
            Toast.makeText(this.activity , "Health Worker Number Not Yet Registered", Toast.LENGTH_SHORT).show();
            // message, title, cancelable flag and positive button of the dialog
            b.b.k.g.a_2 builder = new b.b.k.g.a_2(this.activity);
            AlertController.b_2 params = builder.a;
            params.h = "Health Worker Mobile Number Not Registered. If you are a member of ACME please contact the Training Officers to register your mobile number.";
            params.f = "Mobile Number Not Registered";
            params.o = true;
            params.i = "OK";
            params.j = (dialog, id) -> {
                // Only closes the dialog
            };
            builder.a().show();
        } else if (statusCode11.contains("302")) {
            this.activity.binding.detailsLayout.setVisibility(View.VISIBLE);
            this.activity.binding.registerButton.setVisibility(View.VISIBLE);
            this.activity.binding.validateButton.setVisibility(View.GONE);
            this.activity.binding.roleGroup.setVisibility(View.GONE);
            this.activity.binding.roleLabel.setVisibility(View.GONE);

        } else {
            Toast.makeText(this.activity, "Kindly check the information ", Toast.LENGTH_SHORT).show();
        }
    }

}
