/*
 * Loads roles into parallel name and key lists, wires the validate button, enables the register
 * button and adds one radio button per role whose id is its list index. Role buttons are checked
 * when their name lacks CITIZEN. selectedRole ends up as the key of the last checked role, or of
 * the first role if none is checked.
 */
package app.welratra;

import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.peace.nhm.welratra.R;
import com.peace.nhm.welratra.RegisterActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoleResponseListener implements Response.Listener {

    public final RegisterActivity activity;

    public RoleResponseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        JSONArray response = (JSONArray) o;
        // A malformed entry throws JSONException and skips wiring the buttons and building the
        // radio group.
        try {
            for(int i = 0; i < response.length(); ++i)
            {
                JSONObject jsonObject = response.getJSONObject(i);
                String roleName = jsonObject.getString("roleName");
                String roleKey = jsonObject.getString("roleKey");
                this.activity.roleNames.add(roleName);
                this.activity.roleKeys.add(roleKey);
            }
            this.activity.binding.validateButton.setOnClickListener(new MobileValidateClickListener(this));
            this.activity.binding.registerButton.setEnabled(true);
            this.activity.binding.registerButton.setBackgroundTintList(ContextCompat.getColorStateList(this.activity, R.color.colorPrimaryDarker));
            for(int i=0;i<this.activity.roleNames.size();i++){

                RadioButton rb = new RadioButton(this.activity.getApplicationContext());
                rb.setId(i);
                rb.setText(this.activity.roleNames.get(i));
                if(!(this.activity.roleNames.get(i).contains("CITIZEN"))) rb.setChecked(true);

                rb.setTextColor(this.activity.getResources().getColor(R.color.colorBlack));
                // the first role key is the default selection, unless a role is shown checked
                if (i == 0 || rb.isChecked()) this.activity.selectedRole = this.activity.roleKeys.get(i);

                rb.setTextSize(18);
                this.activity.binding.roleGroup.addView(rb);
                rb.setOnClickListener(new RoleRadioClickListener(this));
            }


        } catch (JSONException e) {

        }
    }

}
