/*
 * Shows and loads the feedback form for one material. Profile fields come from the "AppPref"
 * preferences, and the content, category and language ids come from the intent. The form's views
 * are gathered into FeedbackViews and handed to the submit listener. The question request then
 * splits the server's list into one question shown only to non-citizens and the yes/no questions
 * listed through ChecklistAdapter. Any user whose role contains "CITIZEN" gets a shorter form
 * without designation, posting or the user question.
 */
package com.peace.nhm.welratra;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.welratra.FeedbackErrorListener;
import app.welratra.FeedbackSubmitClickListener;
import app.welratra.database.DatabaseHelper;
import app.welratra.model.ChecklistItem;
import app.welratra.ui.ChecklistAdapter;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback on one material: the user's profile, the training title, yes/no questions and remarks.
 */
public class FeedbackActivity extends AppCompatActivity {

    /**
     * The form's views, with the activity they belong to.
     */
    public static class FeedbackViews {
        public final FeedbackActivity activity;
        public final TextInputEditText designationInput;
        public final TextInputLayout designationLayout;
        public final TextInputEditText postingInput;
        public final TextInputLayout postingLayout;
        public final TextInputEditText trainingInput;
        public final TextInputLayout trainingLayout;
        public final TextInputEditText remarksInput;

        /**
         * findViewById only finds these views after setContentView, so this must be built after
         * the layout is set.
         */
        public FeedbackViews(FeedbackActivity activity) {
            this.activity = activity;
            designationInput = activity.findViewById(R.id.designationInput);
            designationLayout = activity.findViewById(R.id.designationLayout);
            postingInput = activity.findViewById(R.id.postingInput);
            postingLayout = activity.findViewById(R.id.postingLayout);
            trainingInput = activity.findViewById(R.id.trainingInput);
            trainingLayout = activity.findViewById(R.id.trainingLayout);
            remarksInput = activity.findViewById(R.id.remarksInput);
        }
    }

    public FeedbackViews views;
    public boolean valid;
    public String userType;
    public String authToken;
    public String name;
    public String designation;
    public String posting;
    public String remarks;
    public String trainingRemark;
    public String contentId;
    public String categoryId;
    public String languageId;
    /** The question that only non-citizens answer, and its answer: 1 yes, 0 no. */
    public int userQuestionId;
    public int userQuestionResponse;
    public final List<ChecklistItem> questions = new ArrayList<>();
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public RequestQueue requestQueue;
    public DatabaseHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Built straight after the layout is set, because the profile fields below are written
        // into these views.
        views = new FeedbackViews(this);
        Intent intent = getIntent();
        contentId = intent.getStringExtra("contentId");
        categoryId = intent.getStringExtra("categoryId");
        languageId = intent.getStringExtra("langId");
        preferences = getSharedPreferences("AppPref", MODE_PRIVATE);
        editor = preferences.edit();
        // Each read falls back to "", so the role check and the prefilled fields never see null.
        userType = preferences.getString("role", "");
        authToken = preferences.getString("authtoken", "");
        name = preferences.getString("name", "");
        designation = preferences.getString("designation", "");
        posting = preferences.getString("posting", "");
        views.designationInput.setText(designation);
        views.postingInput.setText(posting);
        // The check uses contains rather than equals, so any role name that includes "CITIZEN"
        // hides the three sections.
        if (userType.contains("CITIZEN")) {
            views.designationLayout.setVisibility(View.GONE);
            views.postingLayout.setVisibility(View.GONE);
            findViewById(R.id.userQuestionLayout).setVisibility(View.GONE);
        }
        RadioGroup userQuestionGroup = findViewById(R.id.userQuestionGroup);
        // A checked yes button gives 1 and any other id gives 0. Before any choice, the field
        // keeps its default of 0.
        userQuestionGroup.setOnCheckedChangeListener((group, checkedId) -> userQuestionResponse = checkedId == R.id.userYes ? 1 : 0);
        findViewById(R.id.feedbackSubmit).setOnClickListener(new FeedbackSubmitClickListener(views));
        dbHelper = new DatabaseHelper(this);
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(new JsonArrayRequest(Request.Method.GET, MainActivity.baseUrl + "portal/api/feedback/questions", null, response -> {
            try {
                for (int i = 0; i < response.length(); i++) {
                    JSONObject item = response.getJSONObject(i);
                    // optBoolean returns false when the flag is absent, so such items count as
                    // ordinary questions. If several items are flagged, the last one sets the id
                    // and the text.
                    if (item.optBoolean("userQuestion")) {
                        userQuestionId = item.getInt("id");
                        ((TextView) findViewById(R.id.userQuestion)).setText(item.getString("question"));
                    } else {
                        // Category is empty for feedback questions. The id is read once as a
                        // string and once as an int, so a non-numeric id throws here.
                        questions.add(new ChecklistItem(item.getString("id"), item.getString("question"), "", item.getInt("id")));
                    }
                }
            } catch (JSONException ignored) {
            }
            // The list is attached after the loop even when parsing stopped early, so it shows the
            // questions read before the failure.
            RecyclerView questionsList = findViewById(R.id.feedbackQuestions);
            questionsList.setLayoutManager(new LinearLayoutManager(this));
            questionsList.setAdapter(new ChecklistAdapter(questions, this));
        }, new FeedbackErrorListener(this)));
    }
}
