/*
 * Runs the launcher screen, which logs in with a mobile number. The number field can be prefilled
 * from the "mobileNumber" extra. Login runs only when the entry is exactly ten characters long,
 * and then a GET on the login URL hands the reply to LoginResponseListener or
 * PhoneNumberErrorListener. The second button opens RegisterActivity.
 */
package com.peace.nhm.welratra;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.layout.binding.ButtonFormBinding;
import app.welratra.LoginResponseListener;
import app.welratra.PhoneNumberErrorListener;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

/**
 * Login by mobile number; the launcher activity.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static fields, so every activity shares one value for the process's lifetime.
     */
    public static String token = "";
    /** The server every URL of the app is built on; -Dwelratra.baseUrl points it elsewhere. */
    public static String baseUrl = System.getProperty("welratra.baseUrl", "https://203.0.113.10/");
    public ButtonFormBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        binding = new ButtonFormBinding(findViewById(R.id.loginRoot), findViewById(R.id.loginButton),
                findViewById(R.id.phoneInput), findViewById(R.id.phoneNumberLayout), findViewById(R.id.registerButton));
        // When the extra is absent, getStringExtra returns null and the field is left empty.
        binding.phoneInput.setText(getIntent().getStringExtra("mobileNumber"));
        binding.button.setOnClickListener(v -> login());
        binding.actionButton.setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
    }

    public void login() {
        // Only the length is checked here, so any ten characters pass. For example, "98765" shows
        // the error and sends nothing.
        if (binding.phoneInput.length() != 10) {
            binding.phoneNumberLayout.setError("Enter Your 10 digit Mobile Number");
            return;
        }
        // The error is cleared before the request is sent, so a valid entry no longer shows the
        // old message.
        binding.phoneNumberLayout.setError(null);
        String url = baseUrl + "portal/api/login/" + binding.phoneInput.getText().toString();
        // Each login attempt builds a new request queue.
        Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.GET, url, null,
                new LoginResponseListener(this), new PhoneNumberErrorListener(this)));
    }
}
