/*
 * Fills DocumentViewFragment's two view fields from an inflated layout and clears them again.
 * ButterKnife.bind finds this class by its name and runs the constructor. unbind may be called
 * only once: a second call throws IllegalStateException.
 */
package com.fendelia.partner.core.ui.tripnavigation.viewer;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.core.R;

public class DocumentViewFragment_ViewBinding implements Unbinder {

    public DocumentViewFragment target;

    public DocumentViewFragment_ViewBinding(DocumentViewFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the layout lacks the id or the view
        // has another type.
        target.documentView = Utils.findRequiredViewAsType(source, R.id.documentView, "field 'documentView'", WebView.class);
        target.cancelDialog = Utils.findRequiredViewAsType(source, R.id.cancelDialog, "field 'cancelDialog'", ImageView.class);

    }

    @Override
    public void unbind() {
        DocumentViewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.documentView = null;
        target.cancelDialog = null;

    }
}
