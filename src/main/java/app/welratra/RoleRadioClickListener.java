/*
 * Role radio click handler that maps the clicked button to its role key and switches the
 * registration form. The CITIZEN key shows the details and register controls; every other role
 * shows the validate button.
 */
package app.welratra;

import android.view.View;
import android.widget.RadioGroup;

public class RoleRadioClickListener implements View.OnClickListener {

    public final RoleResponseListener parent;

    public RoleRadioClickListener(RoleResponseListener roleResponseListener) {
        this.parent = roleResponseListener;
    }

    @Override
    public void onClick(View v) {
        RadioGroup rg = (RadioGroup) v.getParent();
        rg.check(v.getId());

        // The button id is its roleNames index. The name is then looked up again with indexOf, so
        // with duplicate names the first match's key is chosen.
        this.parent.activity.selectedRole = this.parent.activity.roleNames.get(v.getId());
        this.parent.activity.selectedRole = this.parent.activity.roleKeys.get(this.parent.activity.roleNames.indexOf(this.parent.activity.selectedRole));
        if(this.parent.activity.selectedRole.equalsIgnoreCase("CITIZEN")){
            this.parent.activity.binding.detailsLayout.setVisibility(View.VISIBLE);
            this.parent.activity.binding.registerButton.setVisibility(View.VISIBLE);
            this.parent.activity.binding.validateButton.setVisibility(View.GONE);
        } else {
            this.parent.activity.binding.detailsLayout.setVisibility(View.GONE);
            this.parent.activity.binding.registerButton.setVisibility(View.GONE);
            this.parent.activity.binding.validateButton.setVisibility(View.VISIBLE);
        }
    }

}
