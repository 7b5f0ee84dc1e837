/*
 * Assigns ImageViewFragment's imageView and cancelDialog fields from the inflated layout, failing
 * if either id is missing or has another type. unbind nulls both fields and the stored target, so
 * a second unbind throws IllegalStateException.
 */
package com.fendelia.partner.core.ui.tripnavigation.viewer;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.core.R;

public class ImageViewFragment_ViewBinding implements Unbinder {

    public ImageViewFragment target;

    public ImageViewFragment_ViewBinding(ImageViewFragment target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.cancelDialog = Utils.findRequiredViewAsType(source, R.id.cancelDialog, "field 'cancelDialog'", ImageView.class);

    }

    @Override
    public void unbind() {
        ImageViewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageView = null;
        target.cancelDialog = null;

    }
}
