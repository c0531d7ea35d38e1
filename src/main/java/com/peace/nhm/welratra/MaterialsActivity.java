/*
 * Lists training materials in a filterable list, in one of two modes chosen by the "action" extra.
 * "Download" reads the locally stored content table. Any other value, or none, fetches a
 * category's materials for a language from the server. Both paths add to the one materials list
 * the adapter was built on, and the search box narrows the list through the adapter's filter as
 * the text changes.
 */
package com.peace.nhm.welratra;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.layout.binding.ListBinding;
import app.welratra.model.MaterialItem;
import app.welratra.ui.MaterialListAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The materials of a category in a language or, with action "Download", the downloaded ones.
 */
public class MaterialsActivity extends AppCompatActivity {
    public ListBinding binding;
    public final List<MaterialItem> materials = new ArrayList<>();
    public MaterialListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_materials);
        binding = new ListBinding(findViewById(R.id.materialsRoot), findViewById(R.id.materialsList));
        String action = getIntent().getStringExtra("action");
        // A missing action falls back to "View". The adapter is created here before loadDownloads,
        // which reads the adapter's dbHelper.
        adapter = new MaterialListAdapter(materials, this, action == null ? "View" : action);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        EditText searchInput = findViewById(R.id.searchInput);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after every edit, including deletions. An empty box is passed to
                // the filter like any other text.
                adapter.getFilter().filter(s);
            }
        });
        // The constant comes first, so a null action selects the server branch instead of
        // throwing.
        if ("Download".equals(action)) {
            setTitle("Downloaded Materials");
            loadDownloads();
        } else {
            setTitle(getIntent().getStringExtra("categoryName"));
            loadMaterials(getIntent().getStringExtra("categoryId"), getIntent().getStringExtra("langId"));
        }
    }

    public void loadMaterials(String categoryId, String langId) {
        String url = MainActivity.baseUrl + "portal/api/materials/" + categoryId + "/" + langId;
        // Items are added when the response arrives, after onCreate has returned. That is why the
        // adapter is told about them at the end.
        Volley.newRequestQueue(this).add(new JsonArrayRequest(Request.Method.GET, url, null, response -> {
            try {
                for (int i = 0; i < response.length(); i++) {
                    JSONObject item = response.getJSONObject(i);
                    // categoryId and langId come from the method's arguments, not from the JSON.
                    materials.add(new MaterialItem(item.getString("id"), item.getString("title"),
                            item.getString("description"), item.getString("fileType"), item.getString("date"),
                            item.getString("link"), item.getString("path"), item.getString("contentId"),
                            categoryId, langId));
                }
            } catch (JSONException ignored) {
            }
            // Runs even when parsing stopped early, so the list shows every item read before the
            // failing one.
            adapter.notifyDataSetChanged();
        }, error -> Toast.makeText(this, "Unable to connect to server", Toast.LENGTH_SHORT).show()));
    }

    public void loadDownloads() {
        // The query runs on the main thread while the screen is being created, before the list is
        // first drawn.
        Cursor cursor = adapter.dbHelper.getReadableDatabase()
                .rawQuery("select id, title, description, type, date, link, fileName from content", null);
        while (cursor.moveToNext()) {
            String title = cursor.getString(1);
            String type = cursor.getString(3);
            String fileName = cursor.getString(6);
            // DownloadTask named the file title + contentId + "." + type
            String contentId = fileName.substring(title.length()).replace("." + type, "");
            // The stored file name goes into path, and categoryId stays empty because the table
            // does not store it.
            materials.add(new MaterialItem(cursor.getString(0), title, cursor.getString(2), type,
                    cursor.getString(4), cursor.getString(5), fileName, contentId, "", getIntent().getStringExtra("langId")));
        }
        cursor.close();
    }
}
