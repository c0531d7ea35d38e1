/*
 * RecyclerView adapter that shows each category as a card whose name is split at the first space
 * into an icon text and a label. It opens the materials screen for the tapped category through
 * CategoryClickListener. The list, context and language id are public fields read by that
 * listener.
 */
package app.welratra.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.welratra.model.CategoryItem;

import com.peace.nhm.welratra.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {
    public List<CategoryItem> categories;
    public Context context;
    public String languageId;

    public CategoryAdapter(List<CategoryItem> categories, Context context, String languageId) {
        this.categories = categories;
        this.context = context;
        this.languageId = languageId;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView iconView;
        public TextView nameView;
        public CardView cardView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.categoryIcon);
            cardView = itemView.findViewById(R.id.categoryItem);
            nameView = itemView.findViewById(R.id.categoryName);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        String category = this.categories.get(position).name;
        // For example, "X Maternal Care" gives the icon "X" and the name " Maternal Care", with
        // its leading space kept.
        String[] parts = this.splitString(category);

        categoryViewHolder.iconView.setText(parts[0]);
        categoryViewHolder.nameView.setText(parts[1]);


        // A new listener on each bind captures the current position for the click.
        categoryViewHolder.cardView.setOnClickListener(new CategoryClickListener(this,position));
    }

    // Splits the category text at the first space into icon text and name
    private String[] splitString(String category) {
        String[] str = new String[2];
        try {
            // With no space, indexOf returns -1, substring throws, and the icon text becomes
            // empty.
            str[0] = category.substring(0, category.indexOf(" "));
        }
        catch (Exception ignored){
            str[0] = "";
        }

        try {
            // With no space this also throws, so the name is empty too and a one-word category
            // shows nothing.
            str[1] = category.substring(category.indexOf(" "));
        }
        catch (Exception ignored){

            str[1] = "";
        }
        return str;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }
}
