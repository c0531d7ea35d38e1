/*
 * Opens MaterialsActivity for the tapped category, passing its id as text, its full name and the
 * adapter's language id as the extras categoryId, categoryName and langId. The position is
 * captured when the row is bound, so it indexes the adapter's category list as it was at that
 * time.
 */
package app.welratra.ui;

import android.content.Intent;
import android.view.View;

import com.peace.nhm.welratra.MaterialsActivity;

public class CategoryClickListener implements View.OnClickListener {
    public final int position;
    public final CategoryAdapter adapter;

    public CategoryClickListener(CategoryAdapter categoryAdapter, int position) {
        this.adapter = categoryAdapter;
        this.position= position;
    }

    @Override
    public void onClick(View view) {
        Intent switchActivityIntent = new Intent(adapter.context, MaterialsActivity.class);
        switchActivityIntent.putExtra("categoryId", "" + adapter.categories.get(position).id);
        switchActivityIntent.putExtra("categoryName", adapter.categories.get(position).name);

        switchActivityIntent.putExtra("langId", adapter.languageId);
        adapter.context.startActivity(switchActivityIntent);
    }
}
