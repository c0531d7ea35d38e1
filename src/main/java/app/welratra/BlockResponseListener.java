/*
 * Turns the server's JSON array of blocks into spinner entries on the registration screen. Each
 * element adds a CategoryItem to the activity's blocks list and its name to blockNames. An adapter
 * over blockNames is then attached to the block spinner, together with a selection listener that
 * keeps a reference back to this object.
 */
package app.welratra;

import android.widget.ArrayAdapter;

import app.welratra.model.CategoryItem;

import com.android.volley.Response;
import com.peace.nhm.welratra.R;
import com.peace.nhm.welratra.RegisterActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlockResponseListener implements Response.Listener {

    public final RegisterActivity activity;

    public BlockResponseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        // The listener is declared without a type, so the response is cast here and anything other
        // than a JSONArray throws.
        JSONArray response = (JSONArray) o;
        try {
            for(int i = 0; i < response.length(); ++i)
            {
                JSONObject jsonObject = response.getJSONObject(i);
                String blockCode = jsonObject.getString("blockcode");
                String blockName = jsonObject.getString("blockname");
                CategoryItem item = new CategoryItem(blockCode, blockName);
                // Both lists are appended at the same index, so spinner position n maps to
                // blocks.get(n). If an element lacks either key, the loop stops there, the items
                // already read stay in both lists, and the spinner gets no new adapter.
                this.activity.blocks.add(item);
                this.activity.blockNames.add(blockName);

            }
            ArrayAdapter<String> areasAdapter = new ArrayAdapter<>(this.activity.getApplicationContext(), R.layout.spinner_item, this.activity.blockNames);
            areasAdapter.setDropDownViewResource(R.layout.spinner_item);
            this.activity.binding.blockSpinner.setAdapter(areasAdapter);
            this.activity.binding.blockSpinner.setOnItemSelectedListener(new RegisterSpinnerSelectionListener(this));

        } catch (JSONException e) {

        }

    }

}
