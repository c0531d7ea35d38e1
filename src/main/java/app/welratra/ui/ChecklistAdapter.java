/*
 * RecyclerView adapter for checklist questions, each answered yes or no. Binding restores the
 * stored answer into the radio group and then attaches an AnswerCheckedListener that writes later
 * choices back to the item's response field, where -1 means unanswered, 1 yes and 0 no. One
 * question, about needing more training material, also has a remarks field; RemarkTextWatcher
 * keeps it in shared preferences under remark, and it shows only when that question is answered
 * yes.
 */
package app.welratra.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.peace.nhm.welratra.R;

import app.welratra.model.ChecklistItem;

import java.util.List;

public class ChecklistAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Shared with the listeners, which change response on these objects directly.
     */
    public List<ChecklistItem> items;


    public ChecklistAdapter(List<ChecklistItem> items, Context context) {
        this.items = items;
        this.context = context;

    }

    public class ChecklistViewHolder extends RecyclerView.ViewHolder {
        public TextView questionView;
        public TextView categoryView;
        public RadioGroup radioGroup;
        public TextInputEditText remarkInput;
        public LinearLayout remarksLayout;

        public ChecklistViewHolder(View itemView) {
            super(itemView);
            questionView = itemView.findViewById(R.id.question);
            categoryView = itemView.findViewById(R.id.checklistCategory);
            radioGroup = itemView.findViewById(R.id.answer_radio_group);
            remarkInput = itemView.findViewById(R.id.extraRemark);
            remarksLayout = itemView.findViewById(R.id.extraRemarks);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checklist_item, parent, false);
        return new ChecklistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ChecklistViewHolder checklistViewHolder = (ChecklistViewHolder) holder;
        String question = this.items.get(position).question;
        // The "Q." prefix is only added to the shown text; the check below still finds the
        // question because it uses contains.
        checklistViewHolder.questionView.setText("Q." + question);
        checklistViewHolder.categoryView.setText(this.items.get(position).category);
        // A reused row shows this item's answer, not the last one's, set before its listener is.
        checklistViewHolder.radioGroup.setOnCheckedChangeListener(null);
        checklistViewHolder.radioGroup.clearCheck();
        if (this.items.get(position).response != -1)
            checklistViewHolder.radioGroup.check(this.items.get(position).response == 1 ? R.id.yes : R.id.no);
        // Hidden by default so that a reused row which showed remarks for the training question
        // does not keep them for another question.
        checklistViewHolder.remarksLayout.setVisibility(View.GONE);
        // Only the extra-material question's remark field shows the saved remark, after "yes", and
        // gets a watcher that saves it.
        if (checklistViewHolder.questionView.getText().toString().contains("Whether more training material is required apart from the material provided on this subject")) {
            if (this.items.get(position).response == 1)
                checklistViewHolder.remarksLayout.setVisibility(View.VISIBLE);
            // The remark is one value shared by the whole app, not stored per item, so every
            // matching row shows the same text.
            checklistViewHolder.remarkInput.setText(context.getSharedPreferences("AppPref", Context.MODE_PRIVATE).getString("remark", ""));
            checklistViewHolder.remarkInput.addTextChangedListener(new RemarkTextWatcher(this, checklistViewHolder));

        }

        // The position is fixed inside the listener, so a row bound again gets a fresh listener
        // pointing at its new item.
        checklistViewHolder.radioGroup.setOnCheckedChangeListener(new AnswerCheckedListener(this, position, checklistViewHolder));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
