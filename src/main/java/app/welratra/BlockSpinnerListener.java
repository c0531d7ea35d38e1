package app.welratra;

import android.view.View;
import android.widget.AdapterView;

/**
 * Loads the blocks for the district picked in the district spinner.
 */
public class BlockSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final DistrictResponseListener2 parent;
    public BlockSpinnerListener(DistrictResponseListener2 districtResponseListener2) {
        this.parent = districtResponseListener2;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String selectedItem = this.parent.activity.binding.districtSpinner.getSelectedItem().toString();
            // The spinner position indexes districtList directly. This relies on districtNames and
            // districtList being filled in the same order.
            this.parent.activity.districtCode  = this.parent.activity.districtList.get(position).id;
            String url = "http://203.0.113.10/portal/api/blocks/" + this.parent.activity.districtCode;

            // Cleared first so blocks from a previously chosen district are not kept.
            this.parent.activity.blockList.clear();
            this.parent.activity.blockNames.clear();

            // GET request
            c.a.b.w.g getResquest = new c.a.b.w.g(0, url, null,
                    new DistrictResponseListener(this.parent.activity),
                    new DistrictErrorListener(this.parent.activity));

            this.parent.activity.requestQueue.a(getResquest);
        }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
