package com.fendelia.partner.core.data.customwidgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.dialoglistener.SpinnerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter whose dropdown rows carry check boxes, so several values can be chosen. Index 0
 * is the prompt and has no box. Every change is reported to the listener with this adapter, whose
 * getSelectedValue joins the checked values with "," in list order.
 */
public class MultiSelectionSpinner extends ArrayAdapter<String> {
    public Context context;
    public List<String> viewData;
    public List<String> selectedValues;
    public SpinnerListener listener;
    public LayoutInflater layoutInflater;

    /**
     * selectedValue is a saved "a,b" string; its parts that are in the list start checked.
     */
    public MultiSelectionSpinner(Context context, int resource, List<String> objects,
                                 String selectedValue, SpinnerListener listener) {
        super(context, resource, objects);
        this.context = context;
        this.viewData = objects;
        this.listener = listener;
        this.selectedValues = new ArrayList<>();
        if (!TextUtils.isEmpty(selectedValue)) {
            for (String value : selectedValue.split(",")) {
                if (objects.indexOf(value) > 0 && !selectedValues.contains(value)) {
                    selectedValues.add(value);
                }
            }
        }
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed spinner shows the prompt row; the checked values are shown by the caller.
        return createItemView(0, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, parent);
    }

    private View createItemView(final int position, ViewGroup parent) {
        View listItem = layoutInflater.inflate(R.layout.multi_selection_item_view, parent, false);
        TextView itemText = (TextView) listItem.findViewById(R.id.itemText);
        final CheckBox itemCheckBox = (CheckBox) listItem.findViewById(R.id.itemCheckBox);
        final String value = viewData.get(position);
        itemText.setText(value);
        if (position == 0) {
            itemCheckBox.setVisibility(View.GONE);
            return listItem;
        }
        itemCheckBox.setChecked(selectedValues.contains(value));
        itemCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                selectedValues.remove(value);
                if (checked) {
                    selectedValues.add(value);
                }
                listener.onItemSelected(MultiSelectionSpinner.this, compoundButton, position);
            }
        });
        // A tap anywhere on the row toggles its box and keeps the dropdown open.
        listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemCheckBox.toggle();
            }
        });
        return listItem;
    }

    /**
     * Checked values in list order, e.g. "Load,Unload"; "" when none is checked.
     */
    public String getSelectedValue() {
        List<String> values = new ArrayList<>();
        for (int i = 1; i < viewData.size(); i++) {
            if (selectedValues.contains(viewData.get(i)) && !values.contains(viewData.get(i))) {
                values.add(viewData.get(i));
            }
        }
        return TextUtils.join(",", values);
    }
}
