/*
 * Lists text options as check boxes and collects the checked labels. Positions passed in at
 * construction start checked, and binding adds their labels to selectedValues. After that, each
 * check adds its label and each uncheck removes it, and getSelectedValue joins the collected
 * labels with commas.
 */
package com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ShipmentActionsAdapter extends RecyclerView.Adapter<ShipmentsActionsHolder> {
    public List<Integer> selectedPositions;
    public List<String> selectedValues;
    public List<String> viewItems;
    public Context context;

    public ShipmentActionsAdapter(Context context, List<String> viewItems, List<Integer> selectedPositions) {
        this.context = context;
        this.viewItems = viewItems;
        this.selectedPositions = selectedPositions;
        this.selectedValues = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return viewItems.size();
    }

    public String getSelectedValue() {
        // Labels are joined in the order they were selected: checking "B" then "A" gives "B,A".
        // Nothing selected gives an empty string.
        return TextUtils.join(",", selectedValues);
    }

    @Override
    public void onBindViewHolder(ShipmentsActionsHolder holder, final int position) {
        final String name = viewItems.get(position);
        holder.itemText.setText(name);
        List<Integer> positions = new ArrayList<>();
        positions.add(position);
        // The old listener is removed first so that setting the checked state below during binding
        // does not fire it and change selectedValues.
        holder.itemCheckBox.setOnCheckedChangeListener(null);
        // The one-element list makes this a test of whether this position is in selectedPositions.
        // Such a row is checked on every bind; other rows follow whether their label was already
        // selected.
        if (CollectionUtils.containsAny(positions, selectedPositions)) {
            holder.itemCheckBox.setChecked(true);
            if (!this.selectedValues.contains(name)) {
                this.selectedValues.add(name);
            }
        } else {
            holder.itemCheckBox.setChecked(this.selectedValues.contains(name));
        }
        holder.itemCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                final String value = viewItems.get(position);
                if (checked) {
                    selectedValues.add(value);
                } else {
                    // remove drops only the first equal label.
                    selectedValues.remove(value);
                }
            }
        });

    }

    @Override
    public ShipmentsActionsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.check_box_view_item, parent, false);
        return new ShipmentsActionsHolder(itemView);
    }
}
