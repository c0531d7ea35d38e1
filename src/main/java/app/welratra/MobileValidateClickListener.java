package app.welratra;

import android.view.View;

public class MobileValidateClickListener implements View.OnClickListener {

    public final RoleResponseListener parent;

    public MobileValidateClickListener(RoleResponseListener roleResponseListener) {
        this.parent = roleResponseListener;
    }

    @Override
    public void onClick(View v) {
        if(this.parent.activity.binding.mobileNumberInput.getText().equals("") || this.parent.activity.binding.mobileNumberInput.length() != 10) {
            this.parent.activity.binding.mobileNumberLayout.setError("Enter Your 10 digit Mobile Number");
        } else {
            this.parent.activity.mobileNumber = "";
            this.parent.activity.mobileNumber = this.parent.activity.binding.mobileNumberInput.getText().toString();
            
            String url = "http://203.0.113.10/service/api/validatemobile/YOUR_SECRET_KEY/" + this.parent.activity.mobileNumber;
            c.a.b.w.g jsonObjectRequest = new c.a.b.w.g(
                    0, // GET
                    url,
                    null,
                    new RegisterNoOpResponseListener(this.parent.activity),
                    new RegistrationErrorListener(this.parent.activity)
                   );
            this.parent.activity.requestQueue.a(jsonObjectRequest);
        }
    }

}
