/*
 * Runs the home screen. It saves the login details from its intent into the "AppPref" preferences,
 * requests the language list, and lets the language listener fill languages and languageNames.
 * loadContent then requests the categories for languageId into a fresh categoryList. The options
 * menu opens the checklist, quarantine checklist or downloaded materials screens, and forwards
 * this screen's location and authToken to each.
 */
package com.peace.nhm.welratra;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import app.layout.binding.CoordinatorBinding;
import app.welratra.CategoryResponseListener;
import app.welratra.DisplayConnectionErrorListener;
import app.welratra.DisplayErrorListener;
import app.welratra.LanguageResponseListener;
import app.welratra.model.CategoryItem;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

/**
 * Home: the languages, and the categories of the chosen one.
 */
public class DisplayActivity extends AppCompatActivity {
    public CoordinatorBinding binding;
    public RequestQueue requestQueue;
    public String userType;
    /** The chosen language; the first one listed until another is tapped. */
    public int languageId = 1;
    public final List<CategoryItem> languages = new ArrayList<>();
    public final List<String> languageNames = new ArrayList<>();
    public List<CategoryItem> categoryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);
        // Only the root, the category list, the language group and the language scroll are looked
        // up. Every other slot of the binding is null and must not be used from this screen.
        binding = new CoordinatorBinding(findViewById(R.id.displayRoot), findViewById(R.id.categoryRecyclerView),
                null, null, null, null, null, null, null, null, null, null, null,
                findViewById(R.id.languageGroup), findViewById(R.id.languageScroll), null, null);
        Intent intent = getIntent();
        userType = intent.getStringExtra("role");
        // FeedbackActivity later reads these keys. The token is stored under "authtoken", while
        // the intent extra is named "authToken".
        getSharedPreferences("AppPref", MODE_PRIVATE).edit()
                .putString("authtoken", intent.getStringExtra("authToken"))
                .putString("name", intent.getStringExtra("name"))
                .putString("role", userType)
                .apply();
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(new JsonArrayRequest(Request.Method.GET, MainActivity.baseUrl + "portal/api/languages", null,
                new LanguageResponseListener(this), new DisplayConnectionErrorListener(this)));
    }

    /**
     * Loads the categories of the chosen language into a new list.
     */
    public static void loadContent(DisplayActivity activity) {
        // A new list replaces the old one instead of clearing it, so anything still holding the
        // previous list keeps its old contents.
        activity.categoryList = new ArrayList<>();
        // The language id becomes the last part of the path, for example ".../categories/1" for
        // the default.
        activity.requestQueue.add(new JsonArrayRequest(Request.Method.GET, MainActivity.baseUrl + "portal/api/categories/" + activity.languageId,
                null, new CategoryResponseListener(activity), new DisplayErrorListener(activity)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.display_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        if (item.getItemId() == R.id.menuChecklist) {
            intent = new Intent(this, ChecklistActivity.class);
        } else if (item.getItemId() == R.id.menuQuarantine) {
            intent = new Intent(this, ChecklistQuarantineActivity.class);
        } else if (item.getItemId() == R.id.menuDownloads) {
            // The language id is sent as a string, for example 1 becomes "1", because
            // MaterialsActivity reads it with getStringExtra.
            intent = new Intent(this, MaterialsActivity.class).putExtra("action", "Download")
                    .putExtra("langId", "" + languageId);
        } else {
            // Items not handled above return here before the extras are added, so only the three
            // matched items start an activity.
            return super.onOptionsItemSelected(item);
        }
        // Both values come from this activity's own intent, so the screens opened from the menu
        // see exactly what the home screen received.
        intent.putExtra("location", getIntent().getStringExtra("location"));
        intent.putExtra("authToken", getIntent().getStringExtra("authToken"));
        startActivity(intent);
        return true;
    }
}
