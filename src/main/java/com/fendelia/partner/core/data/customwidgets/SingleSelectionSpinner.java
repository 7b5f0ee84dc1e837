/*
 * Supplies item views for a spinner over a list of strings. Every item whose text equals the
 * current selected value gets an orange background and white text, and the others get a white
 * background and gray text. The selection is kept as a list of matching positions. It is computed
 * in the constructor and again by each updateData call, which also makes the spinner redraw.
 * Position 0 is never restyled, so it keeps the inflated layout's own look and serves as a
 * placeholder.
 */
package com.fendelia.partner.core.data.customwidgets;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendelia.partner.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a spinner that highlights the selected item.
 */
public class SingleSelectionSpinner extends ArrayAdapter<String> {
    public Context context;
    public List<String> viewData;
    public LayoutInflater layoutInflater;
    /**
     * Holds every index whose text equals the selected value, so duplicate entries are all
     * highlighted; it is empty when nothing is selected.
     */
    public List<Integer> selectedPosition;

    public SingleSelectionSpinner(Context context, int resource, List<String> objects,
                                  String selectedValue) {
        super(context, resource, objects);
        this.context = context;
        this.viewData = objects;
        // viewData must already be assigned here, because getSelectedPositions loops over it.
        this.selectedPosition = getSelectedPositions(selectedValue);
        this.layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    /**
     * Used to get view.
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    private View createItemView(final int position, final View convertView,
                                final ViewGroup parent) {
        // A new view is inflated on every call and convertView is never reused. The same item
        // layout serves both the closed spinner and its dropdown.
        View listItem = layoutInflater.inflate(R.layout.spinner_single_selection_view,
                parent, false);
        LinearLayout itemMainView = (LinearLayout) listItem.findViewById(R.id.itemMainView);
        TextView itemText = (TextView) listItem.findViewById(R.id.itemText);
        itemText.setText(viewData.get(position));
        if (position != 0) {
            // With values [Select, Cash, Card, Cash] and selection Cash, positions 1 and 3 turn
            // orange and position 2 stays white.
            if (selectedPosition.contains(position)) {
                itemMainView.setBackground(context.getResources().getDrawable(
                        R.drawable.rectangular_orange));
                itemText.setTextColor(context.getResources().getColor(
                        R.color.white));
            } else {
                itemMainView.setBackgroundColor(context.getResources().getColor(
                        R.color.white));
                itemText.setTextColor(context.getResources().getColor(
                        R.color.primary_gray));
            }
        }
        return listItem;
    }

    public List<Integer> getSelectedPositions(String selectedValue) {
        List<Integer> selectedPosition = new ArrayList<>();;
        // Null or empty text returns an empty list, which clears every highlight.
        if (!TextUtils.isEmpty(selectedValue)) {
            for (int i = 0; i < viewData.size(); i++) {
                if (TextUtils.equals(viewData.get(i), selectedValue)) {
                    selectedPosition.add(i);
                }
            }
        }
        return selectedPosition;
    }

    public void updateData(String selectedData) {
        this.selectedPosition = getSelectedPositions(selectedData);
        // Makes the spinner rebuild its item views so the new highlight colours show.
        notifyDataSetChanged();
    }
}
