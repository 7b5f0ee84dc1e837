/*
 * RecyclerView adapter that shows one line of text per instruction entry of a single trip
 * shipment. Entries of the address-note type show the shipment's own note with its first character
 * upper-cased. Every other entry looks up the stored instruction by id in the preferences helper
 * and shows its description passed through AppUtils.intoCamelCase. The data manager is injected at
 * the end of the constructor, so it is set before any row is bound.
 */
package com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.masterdata.ShipmentInstruction;
import com.fendelia.partner.core.data.model.trip.ShipmentInstructionListInfo;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;

import java.util.List;

import javax.inject.Inject;

public class SimpleInstructionAdapter extends RecyclerView.Adapter<SimpleInstructionHolder> {

  public Context context;

  @Inject
  public DataManager dataManager;

  public List<ShipmentInstructionListInfo> instructionListInfos;

  public TripShipment tripShipment;

  /**
   * The list is kept by reference. getItemCount reads its size each time, so a caller that changes
   * the list must notify the adapter.
   */
  public SimpleInstructionAdapter(Context context, List<ShipmentInstructionListInfo> instructionListInfos, TripShipment tripShipment) {
    this.context = context;
    this.instructionListInfos = instructionListInfos;
    this.tripShipment = tripShipment;
    FendeliaContext.getPartnerApplication().getComponent().inject(this);
  }

  @Override
  public int getItemCount() {
    return instructionListInfos.size();
  }

  @Override
  public void onBindViewHolder(SimpleInstructionHolder holder, int position) {

    ShipmentInstructionListInfo shipmentInstruction = instructionListInfos.get(position);
    if (ApplicationConstants.ADDRESS_NOTE_TYPE.equals(shipmentInstruction.getType())) {
      String instructionDescription = tripShipment.getNote();
      // Only the first character changes case: a note "ring twice" is shown as "Ring twice", and
      // the rest keeps its original case.
      instructionDescription = instructionDescription.substring(0, 1).toUpperCase() + instructionDescription.substring(1);
      holder.textView.setText(instructionDescription);
    } else {
      // Non-note rows take their text from the stored instruction for this id, not from the list
      // entry itself.
      ShipmentInstruction tempShipmentInstruction = dataManager.getPreferencesHelper().getSpecialInstruction(shipmentInstruction.getId());
      // When no stored instruction matches this id, the row's text is cleared.
      if (tempShipmentInstruction == null) {
        holder.textView.setText("");
        return;
      }
      holder.textView.setText(AppUtils.intoCamelCase(tempShipmentInstruction.getDescription()));
    }
  }

  @Override
  public SimpleInstructionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The row is inflated with attachToRoot false so RecyclerView attaches it itself. The cast
    // requires the layout's root to be a ViewGroup.
    ViewGroup itemView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_instruction_custom_view, parent, false);
    return new SimpleInstructionHolder(itemView);
  }

}
