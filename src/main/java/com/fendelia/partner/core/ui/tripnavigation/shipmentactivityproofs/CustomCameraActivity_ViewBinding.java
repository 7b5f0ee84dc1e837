/*
 * Connects CustomCameraActivity's view fields to the views in its layout, as ButterKnife.bind does
 * in onCreate, and clears them again on unbind. Each lookup uses the layout id and fails if the
 * view is missing or has another type.
 */
package com.fendelia.partner.core.ui.tripnavigation.shipmentactivityproofs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.isseiaoki.simplecropview.CropImageView;
import com.fendelia.partner.core.R;

public class CustomCameraActivity_ViewBinding implements Unbinder {
    public CustomCameraActivity target;

    /**
     * Uses the activity window's decor view as the root to search, so every view in the layout can
     * be found.
     */
    public CustomCameraActivity_ViewBinding(CustomCameraActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomCameraActivity_ViewBinding(CustomCameraActivity target, View source) {
        this.target = target;

        // Each call throws with the quoted field name in its message when the id is absent or the
        // view has the wrong class, so a layout change shows up at bind time rather than at first
        // use.
        target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", FrameLayout.class);
        target.captureImageView = Utils.findRequiredViewAsType(source, R.id.captureImageView, "field 'captureImageView'", CropImageView.class);
        target.completeCapturingButtonLayout = Utils.findRequiredViewAsType(source, R.id.completeCapturingButtonLayout, "field 'completeCapturingButtonLayout'", RelativeLayout.class);
        target.doneCapturing = Utils.findRequiredViewAsType(source, R.id.doneCapturing, "field 'doneCapturing'", ImageView.class);
        target.cancelCapturing = Utils.findRequiredViewAsType(source, R.id.cancelCapturing, "field 'cancelCapturing'", ImageView.class);
        target.flashLightImageView = Utils.findRequiredViewAsType(source, R.id.flashLightImageView, "field 'flashLightImageView'", ImageView.class);
        target.capturingImageButtons = Utils.findRequiredViewAsType(source, R.id.capturingImageButtons, "field 'capturingImageButtons'", RelativeLayout.class);
        target.captureImageButton = Utils.findRequiredViewAsType(source, R.id.captureImageButton, "field 'captureImageButton'", RelativeLayout.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", RelativeLayout.class);
        target.progressLogoView = Utils.findRequiredViewAsType(source, R.id.logo, "field 'progressLogoView'", ImageView.class);
    }

    /**
     * Can run once: a second call throws because target is already null. Nulling the fields drops
     * the activity's references to its views.
     */
    @Override
    public void unbind() {
        CustomCameraActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cameraView = null;
        target.captureImageView = null;
        target.completeCapturingButtonLayout = null;
        target.doneCapturing = null;
        target.cancelCapturing = null;
        target.flashLightImageView = null;
        target.capturingImageButtons = null;
        target.captureImageButton = null;
        target.progressView = null;
        target.progressLogoView = null;
    }
}
