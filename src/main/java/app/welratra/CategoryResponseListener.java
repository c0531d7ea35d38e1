/*
 * Turns a Volley JSON array reply of categories into CategoryItem entries on the display activity
 * and shows them in a two-column grid. Each element needs the string fields categoryId and
 * category; for a CITIZEN user, names containing TOT, Health or Medical are left out. A
 * JSONException from any element stops the loop and skips building the adapter, so items added
 * before it stay in the list but are not shown.
 */
package app.welratra;

import androidx.recyclerview.widget.GridLayoutManager;

import app.welratra.model.CategoryItem;
import app.welratra.ui.CategoryAdapter;

import com.android.volley.Response;
import com.peace.nhm.welratra.DisplayActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryResponseListener implements Response.Listener {
    public final DisplayActivity activity;
    public CategoryResponseListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        JSONArray jsonArray = (JSONArray) o;
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject myResponse = jsonArray.getJSONObject(i);

                String categoryId = myResponse.getString("categoryId");
                String category = myResponse.getString("category");
                // Citizens do not see training and medical categories
                if (activity.userType.equals("CITIZEN")) {
                    if(!(category.contains("TOT") || category.contains("Health")  || category.contains("Medical")))
                        activity.categoryList.add(new CategoryItem(categoryId, category));
                }
                else
                    activity.categoryList.add(new CategoryItem(categoryId,category));
            }
            // The language id is passed as text so that CategoryClickListener can forward it as
            // the langId extra.
            CategoryAdapter categoryAdapter = new CategoryAdapter(activity.categoryList, activity, "" + activity.languageId);
            activity.binding.categoryRecyclerView.setLayoutManager(new GridLayoutManager(activity.getApplicationContext(), 2));
            activity.binding.categoryRecyclerView.setAdapter(categoryAdapter);
        } catch (JSONException ignored) {}
    }
}
