/*
 * Reacts to a district chosen in a spinner by storing its code on the shared activity, emptying
 * the block lists and the block spinner, and queueing a Volley GET for that district's blocks.
 * BlockResponseListener receives the reply and DistrictErrorListener any failure; both get the
 * activity reached through the parent DistrictResponseListener.
 */
package app.welratra;

import android.view.View;
import android.widget.AdapterView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.peace.nhm.welratra.MainActivity;

public class BlockSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * Gives access to the activity whose district list, block lists, binding and request queue
     * this listener reads and changes.
     */
    public final DistrictResponseListener parent;
    public BlockSpinnerListener(DistrictResponseListener districtResponseListener) {
        this.parent = districtResponseListener;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The spinner position indexes districtList, so the spinner's items must be in the
            // same order as that list.
            this.parent.activity.districtCode  = this.parent.activity.districtList.get(position).id;
            String url = MainActivity.baseUrl + "portal/api/blocks/" + this.parent.activity.districtCode;

            // Cleared first so blocks from a previously chosen district are not kept. The block spinner
            // lets go of the emptied list until the new blocks arrive.
            this.parent.activity.blocks.clear();
            this.parent.activity.blockNames.clear();
            this.parent.activity.binding.blockSpinner.setAdapter(null);

            // GET request
            JsonArrayRequest getResquest = new JsonArrayRequest(Request.Method.GET, url, null,
                    new BlockResponseListener(this.parent.activity),
                    new DistrictErrorListener(this.parent.activity));

            this.parent.activity.requestQueue.add(getResquest);
        }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
