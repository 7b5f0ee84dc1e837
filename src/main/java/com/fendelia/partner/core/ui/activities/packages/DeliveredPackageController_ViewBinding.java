/*
 * Sets the six view fields of DeliveredPackageController from views found by id under a root view,
 * and clears them again on unbind. The constructor looks up each view with ButterKnife's
 * findRequiredViewAsType, which throws when a view is missing or has the wrong type. The quoted
 * field description is used in that error message. unbind works only once.
 */
package com.fendelia.partner.core.ui.activities.packages;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fendelia.partner.core.R;

public class DeliveredPackageController_ViewBinding implements Unbinder {

    /**
     * Holds the controller until unbind; null marks the bindings as already cleared.
     */
    public DeliveredPackageController target;

    public DeliveredPackageController_ViewBinding(DeliveredPackageController target, View source) {
        this.target = target;

        target.packagesView = Utils.findRequiredViewAsType(source, R.id.packagesView, "field 'packagesView'", RecyclerView.class);
        target.packagesViewCustom = Utils.findRequiredViewAsType(source, R.id.packagesViewCustom, "field 'packagesViewCustom'", ExpandableListView.class);
        target.shipmentPackageView = Utils.findRequiredViewAsType(source, R.id.shipmentPackageView, "field 'shipmentPackageView'", RelativeLayout.class);
        target.packageViewTypeSelection = Utils.findRequiredViewAsType(source, R.id.packageViewTypeSelection, "field 'packageViewTypeSelection'", LinearLayout.class);
        target.packageViewTypeText = Utils.findRequiredViewAsType(source, R.id.packageViewTypeText, "field 'packageViewTypeText'", TextView.class);
        target.packageViewTypeFloating = Utils.findRequiredViewAsType(source, R.id.packageViewTypeFloating, "field 'packageViewTypeFloating'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        DeliveredPackageController target = this.target;
        // A second unbind call ends here with an exception rather than nulling the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so any later unbind call sees null and throws.
        this.target = null;

        target.packagesView = null;
        target.packagesViewCustom = null;
        target.shipmentPackageView = null;
        target.packageViewTypeSelection = null;
        target.packageViewTypeText = null;
        target.packageViewTypeFloating = null;
    }
}
