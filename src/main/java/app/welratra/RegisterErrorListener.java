package app.welratra;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import com.peace.nhm.welratra.MainActivity;
import com.peace.nhm.welratra.RegisterActivity;

import java.io.UnsupportedEncodingException;

/**
 * Handles a failed registration request by branching on the HTTP status code.
 */
public class RegisterErrorListener implements c.a.b.q.a_2 {
    public final RegisterActivity activity;
    public RegisterErrorListener(RegisterActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(c.a.b.u error) {
        String body = null;
        try {

            // If decoding fails, body stays null and is logged as "null".
            body = new String(error.b.b, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }

        Log.e("VOLLEY Error", error + " - " + body + " - " + error.b.a);
        // The status code becomes text so it can be matched with contains.
        String statusCode = ""+error.b.a;


        // A 404 means the number is unknown. The dialog's OK button only dismisses it.
        if (statusCode.contains("404")) {
            Toast.makeText(this.activity, "Health Worker Number Not Yet Registered", Toast.LENGTH_SHORT).show();
            b.b.k.g.a_2 baseBuilder = new b.b.k.g.a_2(activity);
            baseBuilder.a.h = "Health Worker Mobile Number Not Registered. If you are a member of Lakeside Health please contact the Training Officers to register your mobile number.";
            AlertController.AlertParams params = baseBuilder.a;
            params.f = "Mobile Number Not Registered";
            params.o = true;
            // OK button
            DialogInterface.OnClickListener ocl = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // User clicked OK button
                }
            };
            params.i = "OK";
            params.j = ocl;
            baseBuilder.a().show();
        }
        else if (statusCode.contains("302")) {
            Toast.makeText(this.activity, "Mobile Number Already Registered", Toast.LENGTH_SHORT).show();
            Intent main = new Intent(activity.getApplicationContext(), MainActivity.class);
            main.putExtra("mobileNumber", activity.binding.mobileNumberInput.getText().toString());
            activity.startActivity(main);
            activity.finish();
        }
        else {
            Toast.makeText(this.activity, "Kindly check the information ", Toast.LENGTH_SHORT).show();
        }


    }
}
