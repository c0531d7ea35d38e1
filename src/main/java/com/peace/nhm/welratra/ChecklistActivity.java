/*
 * Runs the general checklist screen. It shows the last stored result, loads the categories, and
 * then loads each category's questions into items through addCategory. Volley callbacks fill and
 * read the public fields, sharing the one request queue. The category load listener decides which
 * categories get passed to addCategory.
 */
package com.peace.nhm.welratra;

import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.layout.binding.ChecklistBinding;
import app.welratra.ChecklistConnectionErrorListener;
import app.welratra.ChecklistLoadListener;
import app.welratra.ChecklistNetworkErrorListener;
import app.welratra.ChecklistQuestionsListener;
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
 * The checklist: the questions of every category but quarantine.
 */
public class ChecklistActivity extends AppCompatActivity {
    public ChecklistBinding views;
    public RequestQueue requestQueue;
    public DatabaseHelper dbHelper;
    public final List<ChecklistItem> items = new ArrayList<>();
    public String location;
    public String authToken;
    /**
     * Today's date as yyyy-MM-dd, fixed at creation, so a screen left open past midnight keeps the
     * earlier date.
     */
    public String completedOn;
    public int score;
    /**
     * Score and valid are kept here for other listeners to set and read. Nothing in this class
     * writes them after creation.
     */
    public boolean valid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        views = ChecklistBinding.inflate(getLayoutInflater());
        setContentView(views.rootView);
        location = getIntent().getStringExtra("location");
        authToken = getIntent().getStringExtra("authToken");
        completedOn = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        dbHelper = new DatabaseHelper(this);
        showHeader(views, dbHelper, "checklist", "Checklist", location);
        requestQueue = Volley.newRequestQueue(this);
        // The request queue has to exist before this request and before any addCategory call,
        // because both add to it.
        requestQueue.add(new JsonArrayRequest(Request.Method.GET, MainActivity.baseUrl + "portal/api/checklist/categories", null,
                new ChecklistLoadListener(this), new ChecklistConnectionErrorListener(this)));
    }

    /**
     * Loads the questions of one category into the list.
     */
    public static void addCategory(ChecklistActivity activity, String name, String id) {
        // Each call sends its own request, so the questions of several categories arrive in
        // whatever order the server answers.
        activity.requestQueue.add(new JsonArrayRequest(Request.Method.GET, MainActivity.baseUrl + "portal/api/checklist/questions/" + id,
                null, new ChecklistQuestionsListener(activity, name), new ChecklistNetworkErrorListener(activity)));
    }

    /**
     * Shows the title, the location and the date and score of the last checklist stored in table.
     */
    public static void showHeader(ChecklistBinding binding, DatabaseHelper dbHelper, String table, String title, String location) {
        binding.titleText.setText(title);
        binding.locationText.setText(location);
        // The table name is joined into the SQL directly. It comes from literal names at both call
        // sites. Ordering by rowid descending with limit 1 picks the most recently inserted row.
        Cursor cursor = dbHelper.getReadableDatabase()
                .rawQuery("select completedOn, score from " + table + " order by rowid desc limit 1", null);
        // On an empty table no row is read, and the status and score views keep whatever text they
        // had.
        if (cursor.moveToFirst()) {
            binding.statusText.setText("Last completed on " + cursor.getString(0));
            binding.scoreText.setText("Score: " + cursor.getString(1));
        }
        cursor.close();
    }
}
