/*
 * Records a yes or no choice from a checklist row into the adapter's item at the bound position,
 * storing 1 for yes and 0 for no. For the question about needing more training material, it also
 * shows the remarks field on yes and hides it on no. Any other checked id changes nothing.
 */
package app.welratra.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.peace.nhm.welratra.R;

public class AnswerCheckedListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Fixed at bind time; the adapter makes a new listener on each bind, so a reused row points at
     * its current item.
     */
    public final int position;
    public final ChecklistAdapter.ChecklistViewHolder holder;
    public final ChecklistAdapter adapter;

    public AnswerCheckedListener(ChecklistAdapter checklistAdapter, int position, ChecklistAdapter.ChecklistViewHolder checklistViewHolder) {
        this.adapter = checklistAdapter;
        this.position = position;
        this.holder = checklistViewHolder;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.no:
                this.adapter.items.get(this.position).response =  0;
                if(this.adapter.items.get(this.position).question.contains("Whether more training material is required apart from the material provided on this subject"))
                    this.holder.remarksLayout.setVisibility(View.GONE);
                break;
            case R.id.yes:
                this.adapter.items.get(this.position).response = 1;
                if(this.adapter.items.get(this.position).question.contains("Whether more training material is required apart from the material provided on this subject"))
                    this.holder.remarksLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
