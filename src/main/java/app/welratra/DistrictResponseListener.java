/*
 * Fills a district spinner from a Volley JSON array response. Each element's "distcode" and
 * "distname" are appended to the activity's districtList and districtNames, then an adapter over
 * the names is attached to the spinner. A JSONException ends parsing silently, keeping districts
 * already added but attaching no adapter.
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

public class DistrictResponseListener implements Response.Listener {
    public final RegisterActivity activity;
    public DistrictResponseListener(RegisterActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Object response) {
        // The response must be a JSONArray; another type fails this cast outside the catch.
        JSONArray jsonArray = (JSONArray) response;
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject myResponse = jsonArray.getJSONObject(i);
                String districtCode = myResponse.getString("distcode");
                String districtName = myResponse.getString("distname");
                // Both lists grow in step, so spinner position i matches districtList entry i.
                activity.districtList.add(new CategoryItem(districtCode, districtName));
                activity.districtNames.add(districtName);
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity.getApplicationContext(), R.layout.spinner_item, activity.districtNames);
            // Drop down layout style
            dataAdapter.setDropDownViewResource(R.layout.spinner_item);

            // attaching data adapter to spinner
            activity.binding.districtSpinner.setAdapter(dataAdapter);
            // The listener receives this object, whose public activity field exposes the shared
            // lists.
            activity.binding.districtSpinner.setOnItemSelectedListener(new BlockSpinnerListener(this));
        } catch (JSONException ignored) {}
    }
}
