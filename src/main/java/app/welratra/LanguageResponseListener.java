/*
 * Fills the display screen's language choices from a JSON array and adds one radio button per
 * language name to the language group. It then loads content for the current language. Each
 * button's id is its list index, which LanguageClickListener uses to find the language.
 */
package app.welratra;

import android.widget.RadioButton;

import app.welratra.model.CategoryItem;

import com.android.volley.Response;
import com.peace.nhm.welratra.DisplayActivity;
import com.peace.nhm.welratra.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LanguageResponseListener implements Response.Listener {

    public final DisplayActivity activity;

    public LanguageResponseListener(DisplayActivity displayActivity) {

        this.activity = displayActivity;
    }

    @Override
    public void onResponse(Object o) {
        JSONArray response = (JSONArray) o;
        // A malformed entry raises JSONException, which skips the buttons and the content load
        // entirely.
        try {
            for(int i = 0; i < response.length(); ++i)
            {
                JSONObject jsonObject = response.getJSONObject(i);
                String langid = jsonObject.getString("language_id");
                String languagename = jsonObject.getString("language");
                this.activity.languages.add(new CategoryItem( langid, languagename));
                // Both lists grow in step, so index i names the same language in each; nothing
                // clears them, so a repeated response adds its languages after the earlier ones.
                this.activity.languageNames.add(languagename);
            }

                for(int i=0;i<this.activity.languageNames.size();i++){

                    RadioButton rb = new RadioButton(this.activity.getApplicationContext());
                    rb.setId(i);
                    rb.setText(this.activity.languageNames.get(i));
                    // Only the first button starts checked.
                    if (i == 0) rb.setChecked(true);
                    else rb.setChecked(false);
                    rb.setTextSize(18);
                    rb.setTextColor(this.activity.getResources().getColor(R.color.colorBlack));
                    this.activity.binding.languageGroup.addView(rb);
                    rb.setOnClickListener(new LanguageClickListener(this));
                }
                DisplayActivity.loadContent(this.activity);

            } catch (JSONException e) {


            }
        }




}
