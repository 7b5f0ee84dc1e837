package com.fendelia.partner.core.data.customwidgets;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.customwidgets.customadapter.PackageUnitAdapter;
import com.fendelia.partner.core.data.dialoglistener.DialogListener;
import com.fendelia.partner.core.data.model.masterdata.MasterData;
import com.fendelia.partner.core.data.model.trip.PackageInfo;
import com.fendelia.partner.core.data.recyclerlisteners.RecyclerView_OnClickListener;

import java.util.List;

/**
 * Popup listing the package units (PackageUnitAdapter) under the unit label. A tap closes it and
 * reports a PackageInfo whose unit is the tapped position in masterData; tapping the unit already
 * chosen reports a null unit, which clears the choice.
 */
public class PackageUnitView extends PopupWindow {
    public Context context;
    public List<MasterData> masterData;
    public TextView unitView;
    public Integer previousUnitId;
    public DialogListener listener;
    public View contentView;

    public PackageUnitView(Context context, List<MasterData> masterData, TextView unitView,
                           Integer previousUnitId, final DialogListener listener, ImageLoader imageLoader) {
        super(context);
        this.context = context;
        this.masterData = masterData;
        this.unitView = unitView;
        this.previousUnitId = previousUnitId;
        this.listener = listener;
        contentView = LayoutInflater.from(context).inflate(R.layout.package_unit_popup_view, null);
        RecyclerView unitList = (RecyclerView) contentView.findViewById(R.id.packageUnitList);
        unitList.setLayoutManager(new LinearLayoutManager(context));
        unitList.setAdapter(new PackageUnitAdapter(context, masterData, imageLoader, previousUnitId,
                new RecyclerView_OnClickListener.OnClickListener() {
                    @Override
                    public void OnItemClick(View v, int pos) {
                        dismiss();
                        PackageInfo packageInfo = new PackageInfo();
                        Integer id = PackageUnitView.this.masterData.get(pos).getId();
                        packageInfo.setUnit(id != null && id.equals(PackageUnitView.this.previousUnitId) ? null : pos);
                        listener.onDialogDismiss(packageInfo, true);
                    }
                }));
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches close it without a result; PopupWindow needs a background for that.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Opens below the anchor, at least as wide as the unit label.
     */
    public void show(View anchorView) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setWidth(Math.max(contentView.getMeasuredWidth(), unitView.getWidth()));
        showAsDropDown(anchorView);
    }
}
