/*
 * Runs the quarantine checklist screen. It shows the last stored quarantine result from the
 * quarantinechecklist table, then requests the checklist categories. ChecklistCategoryListener
 * handles that response and calls loadQuestions for the questions to list.
 * QuarantineSubmitClickListener then reads checklistItems, location and authToken, and writes
 * score and allAnswered on this activity.
 */
package com.peace.nhm.welratra;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.layout.binding.ChecklistBinding;
import app.welratra.CategoryLoadErrorListener;
import app.welratra.ChecklistCategoryListener;
import app.welratra.ChecklistLoadErrorListener;
import app.welratra.ChecklistQuestionResponseListener;
import app.welratra.database.DatabaseHelper;
import app.welratra.model.ChecklistItem;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The quarantine checklist: the questions of the "quarantine" category only.
 */
public class ChecklistQuarantineActivity extends AppCompatActivity {
    public ChecklistBinding binding;
    public RequestQueue requestQueue;
    public DatabaseHelper dbHelper;
    /**
     * Filled by the question response listener. The submit listener treats an empty list as
     * unanswered.
     */
    public final List<ChecklistItem> checklistItems = new ArrayList<>();
    public String location;
    public String authToken;
    public String completedOn;
    public int score;
    public boolean allAnswered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChecklistBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        location = getIntent().getStringExtra("location");
        authToken = getIntent().getStringExtra("authToken");
        completedOn = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        dbHelper = new DatabaseHelper(this);
        // Reuses the general checklist header code and binding, pointed at the quarantine table.
        ChecklistActivity.showHeader(binding, dbHelper, "quarantinechecklist", "Quarantine Checklist", location);
        requestQueue = Volley.newRequestQueue(this);
        // Uses the same categories endpoint as the general checklist. Only the listener differs.
        requestQueue.add(new JsonArrayRequest(Request.Method.GET, MainActivity.baseUrl + "portal/api/checklist/categories", null,
                new ChecklistCategoryListener(this), new CategoryLoadErrorListener(this)));
    }

    /**
     * Loads the questions of the quarantine category into the list.
     */
    public static void loadQuestions(ChecklistQuarantineActivity activity, String categoryName, String categoryId) {
        // The category name goes to the response listener, and the id forms the last part of the
        // URL.
        activity.requestQueue.add(new JsonArrayRequest(Request.Method.GET, MainActivity.baseUrl + "portal/api/checklist/questions/" + categoryId,
                null, new ChecklistQuestionResponseListener(activity, categoryName), new ChecklistLoadErrorListener(activity)));
    }
}
