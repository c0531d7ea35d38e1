/*
 * Click handler for a language radio button. The button's id is its index in the activity's
 * language list, and that entry's id becomes the selected language before the content reloads.
 */
package app.welratra;

import android.view.View;
import android.widget.RadioGroup;

import com.peace.nhm.welratra.DisplayActivity;

public class LanguageClickListener implements View.OnClickListener {

    public final LanguageResponseListener parent;

    public LanguageClickListener(LanguageResponseListener languageResponseListener) {

        this.parent = languageResponseListener;
    }
    @Override
    public void onClick(View v) {
        RadioGroup rg = (RadioGroup) v.getParent();
        rg.check(v.getId());
        // A non-numeric language id throws NumberFormatException here, before the reload.
        this.parent.activity.languageId = Integer.parseInt(this.parent.activity.languages.get(v.getId()).id)  ;
        DisplayActivity.loadContent(this.parent.activity);
    }

}
