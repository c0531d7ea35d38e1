/*
 * Stores the chosen block's code on the registration activity. The spinner position indexes the
 * blocks list, so both must share one order, and clearing the selection keeps the last code.
 */
package app.welratra;

import android.view.View;
import android.widget.AdapterView;

public class RegisterSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final BlockResponseListener parent;

    public RegisterSpinnerSelectionListener(BlockResponseListener blockResponseListener) {
        this.parent = blockResponseListener;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        this.parent.activity.blockCode = this.parent.activity.blocks.get(i).id;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
