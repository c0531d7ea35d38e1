/*
 * Saves the remark field's whole text to the AppPref shared preferences under remark after every
 * edit; ChecklistAdapter reads it back when binding the training-material question. Only
 * afterTextChanged does any work; the other two callbacks are empty.
 */
package app.welratra.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

public class RemarkTextWatcher implements TextWatcher {
    public final ChecklistAdapter.ChecklistViewHolder holder;
    public final ChecklistAdapter adapter;



    public RemarkTextWatcher(ChecklistAdapter checklistAdapter, ChecklistAdapter.ChecklistViewHolder checklistViewHolder) {
        this.adapter = checklistAdapter;
        this.holder = checklistViewHolder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reads the holder's field rather than the editable, so the saved value is whatever that
        // view shows now.
        String remark = this.holder.remarkInput.getText().toString();
        SharedPreferences sharedPref = this.adapter.context.getSharedPreferences("AppPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("remark", remark);
        editor.commit();
        editor.apply();
    }
}
