/*
 * Binds eight view fields of a ShipmentDocumentController to views looked up by ID under a given
 * source view, and clears those fields again on unbind. The constructor fills every field at once.
 * unbind() may run only once per binding.
 */
package com.fendelia.partner.core.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.core.R;

public class ShipmentDocumentController_ViewBinding implements Unbinder {
  /**
   * Holds the controller until unbind; null means the bindings are already cleared.
   */
  public ShipmentDocumentController target;

  public ShipmentDocumentController_ViewBinding(ShipmentDocumentController target, View source) {
    this.target = target;

    // Each lookup finds the view by ID under source and casts it to the given class. It fails with
    // an exception whose message uses the quoted field description if the view is missing or of
    // another type.
    target.uploadedImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.uploadedImageRecyclerView, "field 'uploadedImageRecyclerView'", RecyclerView.class);
    target.cameraIntent = Utils.findRequiredViewAsType(source, R.id.cameraIntent, "field 'cameraIntent'", RelativeLayout.class);
    target.galleryIntent = Utils.findRequiredViewAsType(source, R.id.galleryIntent, "field 'galleryIntent'", RelativeLayout.class);
    target.shipmentDocumentUploadView = Utils.findRequiredViewAsType(source, R.id.shipmentDocumentUploadView, "field 'shipmentDocumentUploadView'", RelativeLayout.class);
    target.docsPagerCountDots = Utils.findRequiredViewAsType(source, R.id.docsPagerCountDots, "field 'docsPagerCountDots'", LinearLayout.class);
    target.viewProofs = Utils.findRequiredViewAsType(source, R.id.viewProofs, "field 'viewProofs'", LinearLayout.class);
    target.uploadedDocumentView = Utils.findRequiredViewAsType(source, R.id.uploadedDocumentView, "field 'uploadedDocumentView'", RelativeLayout.class);
    target.viewCaptureData = Utils.findRequiredViewAsType(source, R.id.viewCaptureData, "field 'viewCaptureData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied and nulled first, so a second unbind() call sees null and throws.
    ShipmentDocumentController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the controller's references to the views. Code that reads these fields after
    // unbind gets null.
    target.uploadedImageRecyclerView = null;
    target.cameraIntent = null;
    target.galleryIntent = null;
    target.shipmentDocumentUploadView = null;
    target.docsPagerCountDots = null;
    target.viewProofs = null;
    target.uploadedDocumentView = null;
    target.viewCaptureData = null;
  }
}
