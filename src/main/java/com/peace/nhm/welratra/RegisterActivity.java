/*
 * Registers a user by mobile number. onCreate queues two GET requests, for roles and for
 * districts, on one Volley queue, and both listener pairs are given this activity. register() then
 * builds one JSON body from the input fields plus selectedRole, districtCode and blockCode and
 * POSTs it. Nothing in this class sets those three selections, so they go to the server as
 * whatever other code has set them, and as empty strings if nothing has.
 */
package com.peace.nhm.welratra;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.layout.binding.RegisterBinding;
import app.welratra.AccountTypeErrorListener;
import app.welratra.DistrictResponseListener;
import app.welratra.JsonBodyRequest;
import app.welratra.RegisterDistrictErrorListener;
import app.welratra.RegisterErrorListener;
import app.welratra.RegistrationSuccessListener;
import app.welratra.RoleResponseListener;
import app.welratra.model.CategoryItem;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Registration by mobile number: role, district and block, then the details.
 */
public class RegisterActivity extends AppCompatActivity {
    public RegisterBinding binding;
    public RequestQueue requestQueue;
    public final List<String> roleNames = new ArrayList<>();
    public final List<String> roleKeys = new ArrayList<>();
    /**
     * Starts empty so the request body always has a role key, even before any role is picked.
     */
    public String selectedRole = "";
    public String mobileNumber = "";
    public final List<CategoryItem> districtList = new ArrayList<>();
    public final List<String> districtNames = new ArrayList<>();
    public final List<CategoryItem> blocks = new ArrayList<>();
    public final List<String> blockNames = new ArrayList<>();
    public String districtCode = "";
    public String blockCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        binding = new RegisterBinding(findViewById(R.id.registerRoot), findViewById(R.id.mobileNumberInput),
                findViewById(R.id.mobileNumberLayout), findViewById(R.id.roleLabel), findViewById(R.id.roleGroup),
                findViewById(R.id.districtSpinner), findViewById(R.id.blockSpinner), findViewById(R.id.validateButton),
                findViewById(R.id.detailsLayout), findViewById(R.id.nameInput), findViewById(R.id.locationInput),
                findViewById(R.id.pincodeInput), findViewById(R.id.registerButton));
        binding.registerButton.setOnClickListener(v -> register());
        requestQueue = Volley.newRequestQueue(this);
        // The two GETs are queued one after the other without waiting, so their responses can
        // arrive in either order.
        requestQueue.add(new JsonArrayRequest(Request.Method.GET, MainActivity.baseUrl + "portal/api/roles", null,
                new RoleResponseListener(this), new AccountTypeErrorListener(this)));
        requestQueue.add(new JsonArrayRequest(Request.Method.GET, MainActivity.baseUrl + "portal/api/districts", null,
                new DistrictResponseListener(this), new RegisterDistrictErrorListener(this)));
    }

    /**
     * Reads the inputs at click time, so it sends whatever the fields hold at that moment,
     * including empty text.
     */
    public void register() {
        JSONObject user = new JSONObject();
        try {
            user.put("mobileNumber", binding.mobileNumberInput.getText().toString());
            user.put("role", selectedRole);
            user.put("name", binding.nameInput.getText().toString());
            user.put("location", binding.locationInput.getText().toString());
            user.put("pincode", binding.pincodeInput.getText().toString());
            // These two keys are lower-case, unlike the others; the tests read the stored user's
            // "blockcode" under this same spelling.
            user.put("districtcode", districtCode);
            user.put("blockcode", blockCode);
        } catch (JSONException ignored) {
        }
        // The body is sent as the JSON text. The success and error listeners receive this activity
        // and decide what follows the reply.
        requestQueue.add(new JsonBodyRequest(this, Request.Method.POST, MainActivity.baseUrl + "portal/api/register",
                new RegistrationSuccessListener(this), new RegisterErrorListener(this), user.toString()));
    }
}
