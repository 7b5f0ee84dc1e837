/*
 * Shows one shipment's instructions in collapsible sections for information, collection, delivery
 * and expenses, lets the user fill them in, checks them and sends the captured values back as a
 * shipment update. onCreateView runs initialise with the shipment, binds the views, then builds
 * each section from the merged instructions grouped by type. A return-to-pickup shipment instead
 * gets a single list consolidated from the whole trip. Collection and delivery items are split
 * into a normal list and a custom list, each backed by an adapter kept in a field, and isValid and
 * getInstructionListInfos later read those same fields. So completeCapturingInfo only sees
 * captured values once onCreateView has built the sections.
 */
package com.fendelia.partner.core.ui.activities;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.R2;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.masterdata.ShipmentInstruction;
import com.fendelia.partner.core.data.model.trip.ShipmentInstructionListInfo;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions.ExpenseInstructionsAdapter;
import com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions.ShipmentInstructionAdapter;
import com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions.SimpleInstructionAdapter;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.BooleanUtil;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.LogUtil;
import com.fendelia.partner.core.util.TripUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The click listener is registered on the four section headers and the add-expense button, and
 * onClick dispatches on the view id.
 */
public class ShipmentInstructionsController extends BaseController implements View.OnClickListener {

    @BindView(R2.id.namedInstructionsRecyclerView)
    public RecyclerView namedInstructionsRecyclerView;

    @BindView(R2.id.namedInstructions)
    public RelativeLayout namedInstructions;

    @BindView(R2.id.simpleInstructions)
    public RelativeLayout simpleInstructions;

    @BindView(R2.id.namedInstructionsArrow)
    public ImageView namedInstructionsArrow;

    @BindView(R2.id.collectInstructions)
    public RelativeLayout collectInstructions;

    @BindView(R2.id.collectionsInstructionsRecyclerView)
    public RecyclerView collectionsInstructionsRecyclerView;

    @BindView(R2.id.collectionsCustomInstructionsRecyclerView)
    public RecyclerView collectionsCustomInstructionsRecyclerView;

    @BindView(R2.id.collectionsInstructions)
    public RelativeLayout collectionsInstructions;

    @BindView(R2.id.collectionsInstructionsArrow)
    public ImageView collectionsInstructionsArrow;

    @BindView(R2.id.deliveryInstructions)
    public RelativeLayout deliveryInstructions;

    @BindView(R2.id.deliveriesInstructionsRecyclerView)
    public RecyclerView deliveriesInstructionsRecyclerView;

    @BindView(R2.id.deliveriesInstructions)
    public RelativeLayout deliveriesInstructions;

    @BindView(R2.id.deliveriesCustomInstructionsRecyclerView)
    public RecyclerView deliveriesCustomInstructionsRecyclerView;

    @BindView(R2.id.deliveriesInstructionsArrow)
    public ImageView deliveriesInstructionsArrow;

    @BindView(R2.id.costInstructions)
    public RelativeLayout costInstructions;

    @BindView(R2.id.addExpense)
    public TextView addExpense;

    @BindView(R2.id.shipmentExpenseInstructionsRecyclerView)
    public RecyclerView shipmentExpenseInstructionsRecyclerView;

    @BindView(R2.id.shipmentExpenseInstructions)
    public RelativeLayout shipmentExpenseInstructions;

    @BindView(R2.id.shipmentExpenseInstructionsArrow)
    public ImageView shipmentExpenseInstructionsArrow;

    @BindView(R2.id.returnsView)
    public RecyclerView returnsView;

    /**
     * Delivery separator, shown only when the delivery section has both a normal list and a custom
     * list; it is toggled together with the custom delivery list.
     */
    @BindView(R2.id.separatorLine)
    public View separatorLineDelivery;

    /**
     * Collection counterpart of the delivery separator: shown only when both the normal and the
     * custom collection lists have items.
     */
    @BindView(R2.id.separator)
    public View separatorCollection;

    @BindView(R2.id.shipmentInstructionsView)
    public RelativeLayout shipmentInstructionsView;

    /**
     * Each adapter field stays null until its list has at least one item. A null adapter means
     * that list is skipped by both isValid and getInstructionListInfos.
     */
    public ShipmentInstructionAdapter deliveryInstructionAdapter;

    public ShipmentInstructionAdapter deliveryCustomInstructionAdapter;

    public ShipmentInstructionAdapter collectInstructionsAdapter;

    public ShipmentInstructionAdapter collectCustomInstructionsAdapter;

    /**
     * Loaded at the end of initView and applied to a list each time it is expanded, so that its
     * rows animate in.
     */
    public LayoutAnimationController controller;

    public ExpenseInstructionsAdapter expenseInstructionAdapter;

    /**
     * The shipment whose instructions are shown; its id is reused for the update sent by
     * completeCapturingInfo.
     */
    public TripShipment activeShipment;

    /**
     * This constructor leaves activeShipment null, so it must be assigned before onCreateView,
     * which reads it.
     */
    public ShipmentInstructionsController() {
    }

    public ShipmentInstructionsController(TripShipment activeShipment) {
        this.activeShipment = activeShipment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.shipment_instructions_fragment, container, false);
        initialise(activeShipment);
        initView(rootView);
        return rootView;
    }

    private void initView(View view) {
        // Binding must come first, because every step after it uses the @BindView fields.
        ButterKnife.bind(this, view);
        handleActivityButton();
        setSpecialInstructions();
        setClickEvents();
        controller = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);

    }

    private void setClickEvents() {
        namedInstructions.setOnClickListener(this);
        collectionsInstructions.setOnClickListener(this);
        deliveriesInstructions.setOnClickListener(this);
        shipmentExpenseInstructions.setOnClickListener(this);
        addExpense.setOnClickListener(this);
    }

    private void setSpecialInstructions() {
        // Catalogue of configured special instructions. It supplies both the default instructions
        // merged into this shipment and the expense definitions offered in the cost section.
        List<ShipmentInstruction> shipmentInstructions = dataManager.getPreferencesHelper().getSpecialInstructions();
        // Return-to-pickup hides the cost section and uses only returnsView. No adapter field is
        // set on this path, so validation passes and the captured list is empty.
        if (TripUtils.isShipmentReturnToPickup(activeShipment)) {
            returnsView.setVisibility(View.VISIBLE);
            costInstructions.setVisibility(View.GONE);
            // Return-to-pickup lists instructions consolidated from the whole trip in
            // FendeliaContext, not just this shipment's own instruction infos.
            List<ShipmentInstructionListInfo> consolidatedShipmentInstructions = TripUtils.getConsolidatedShipmentInstructions(dataManager, FendeliaContext.getTrip(), false, null);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            returnsView.setLayoutManager(linearLayoutManager);
            ShipmentInstructionAdapter shipmentInstructionsAdapter = new ShipmentInstructionAdapter(getActivity(), consolidatedShipmentInstructions, true);
            returnsView.setAdapter(shipmentInstructionsAdapter);
        } else {
            // The shipment's own instruction infos are merged with the catalogue's defaults, and
            // the result is grouped into lists keyed by InstructionType codes. A type with no
            // items has no key, which is how the section methods decide whether to show anything.
            Map<Integer, List<ShipmentInstructionListInfo>> instructionsOfActivity = TripUtils.getInstructionBasedOnType(TripUtils.mergeInstructions(activeShipment.getInstructionInfos(), TripUtils.getDefaultShipmentInstructions(shipmentInstructions, true), shipmentInstructions, true));
            // The address note is added as one extra information entry, and only when the shipment
            // has address info and a non-empty note. The entry holds only its type;
            // SimpleInstructionAdapter also receives activeShipment.
            if (activeShipment.getAddressInfo() != null && !TextUtils.isEmpty(activeShipment.getNote())) {
                ShipmentInstructionListInfo addressNoteListInfo = new ShipmentInstructionListInfo();
                addressNoteListInfo.setType(ApplicationConstants.ADDRESS_NOTE_TYPE);
                // The entry is appended to an existing information list, or a new list is created
                // for it, so the information section still appears when the note is its only item.
                if (instructionsOfActivity.containsKey(ApplicationConstants.InstructionType.INFORMATION.getType())) {
                    instructionsOfActivity.get(ApplicationConstants.InstructionType.INFORMATION.getType()).add(addressNoteListInfo);
                } else {
                    List<ShipmentInstructionListInfo> infoList = new ArrayList<>();
                    infoList.add(addressNoteListInfo);
                    instructionsOfActivity.put(ApplicationConstants.InstructionType.INFORMATION.getType(), infoList);
                }
            }
            // Every section builder reads the same map. The map is changed only above, before any
            // of them runs.
            setSimpleInstructions(instructionsOfActivity);
            setCollectionsInstructions(instructionsOfActivity);
            setDeliveryInstructions(instructionsOfActivity);
            setExpenses(instructionsOfActivity, shipmentInstructions);
        }
    }

    /**
     * Shows the information section only when its type key is present. No adapter field is kept
     * for it, so these items are never validated or captured.
     */
    private void setSimpleInstructions(Map<Integer, List<ShipmentInstructionListInfo>> instructionsOfActivity) {
        if (instructionsOfActivity.containsKey(ApplicationConstants.InstructionType.INFORMATION.getType())) {
            simpleInstructions.setVisibility(View.VISIBLE);
            List<ShipmentInstructionListInfo> tripInstructions = instructionsOfActivity.get(ApplicationConstants.InstructionType.INFORMATION.getType());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            namedInstructionsRecyclerView.setLayoutManager(linearLayoutManager);
            SimpleInstructionAdapter instructionAdapter = new SimpleInstructionAdapter(getActivity(), tripInstructions, activeShipment);
            namedInstructionsRecyclerView.setAdapter(instructionAdapter);
        }
    }

    /**
     * Builds the collection section. For example, three COLLECT items, two with no accepted values
     * and one with two accepted values, give a normal list of 2 and a custom list of 1, and the
     * separator is shown.
     */
    private void setCollectionsInstructions(Map<Integer, List<ShipmentInstructionListInfo>> instructionsOfActivity) {
        if (instructionsOfActivity.containsKey(ApplicationConstants.InstructionType.COLLECT.getType())) {
            Map<String, List<ShipmentInstructionListInfo>> normalAndCustomInstruction = separateNormalAndCustomInstruction(instructionsOfActivity.get(ApplicationConstants.InstructionType.COLLECT.getType()));
            // The split map is empty only when the COLLECT list is empty; in that case the section
            // is not made visible here.
            if (normalAndCustomInstruction != null && !normalAndCustomInstruction.isEmpty()) {
                collectInstructions.setVisibility(View.VISIBLE);
                List<ShipmentInstructionListInfo> instructionListInfos = normalAndCustomInstruction.get("normal");
                if (CollectionUtils.isNotEmpty(instructionListInfos)) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    collectionsInstructionsRecyclerView.setLayoutManager(linearLayoutManager);
                    collectInstructionsAdapter = new ShipmentInstructionAdapter(getActivity(), instructionListInfos, false);
                    collectionsInstructionsRecyclerView.setAdapter(collectInstructionsAdapter);
                    // The adapter field is set here. That is what makes this list take part in
                    // validation and capture later.
                    collectInstructionsAdapter.notifyDataSetChanged();
                }

                List<ShipmentInstructionListInfo> customInstructionListInfos = normalAndCustomInstruction.get("custom");
                if (CollectionUtils.isNotEmpty(customInstructionListInfos)) {
                    collectionsCustomInstructionsRecyclerView.setVisibility(View.VISIBLE);
                    // A key exists only when at least one item was put under it, so this test
                    // means the normal list is non-empty. The separator then sits between the two
                    // lists.
                    if (normalAndCustomInstruction.containsKey("normal")) {
                        separatorCollection.setVisibility(View.VISIBLE);
                    }
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    collectionsCustomInstructionsRecyclerView.setLayoutManager(linearLayoutManager);
                    collectCustomInstructionsAdapter = new ShipmentInstructionAdapter(getActivity(), customInstructionListInfos, false);
                    collectionsCustomInstructionsRecyclerView.setAdapter(collectCustomInstructionsAdapter);
                    collectCustomInstructionsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Same steps as the collection section, applied to the DELIVERY items and to the delivery
     * views, adapter fields and separator.
     */
    private void setDeliveryInstructions(Map<Integer, List<ShipmentInstructionListInfo>> instructionsOfActivity) {
        if (instructionsOfActivity.containsKey(ApplicationConstants.InstructionType.DELIVERY.getType())) {
            Map<String, List<ShipmentInstructionListInfo>> normalAndCustomInstruction = separateNormalAndCustomInstruction(instructionsOfActivity.get(ApplicationConstants.InstructionType.DELIVERY.getType()));
            if (normalAndCustomInstruction != null && !normalAndCustomInstruction.isEmpty()) {
                deliveryInstructions.setVisibility(View.VISIBLE);
                List<ShipmentInstructionListInfo> instructionListInfos = normalAndCustomInstruction.get("normal");
                if (CollectionUtils.isNotEmpty(instructionListInfos)) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    deliveriesInstructionsRecyclerView.setLayoutManager(linearLayoutManager);
                    deliveryInstructionAdapter = new ShipmentInstructionAdapter(getActivity(), instructionListInfos, false);
                    deliveriesInstructionsRecyclerView.setAdapter(deliveryInstructionAdapter);
                    deliveryInstructionAdapter.notifyDataSetChanged();
                }

                List<ShipmentInstructionListInfo> customInstructionListInfos = normalAndCustomInstruction.get("custom");
                if (CollectionUtils.isNotEmpty(customInstructionListInfos)) {
                    deliveriesCustomInstructionsRecyclerView.setVisibility(View.VISIBLE);
                    // As with collection, the separator appears only when both the normal and the
                    // custom delivery lists have items.
                    if (normalAndCustomInstruction.containsKey("normal")) {
                        separatorLineDelivery.setVisibility(View.VISIBLE);
                    }
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    deliveriesCustomInstructionsRecyclerView.setLayoutManager(linearLayoutManager);
                    deliveryCustomInstructionAdapter = new ShipmentInstructionAdapter(getActivity(), customInstructionListInfos, false);
                    deliveriesCustomInstructionsRecyclerView.setAdapter(deliveryCustomInstructionAdapter);
                    deliveryCustomInstructionAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Groups items by whether they carry accepted values. Those with a non-null, non-empty
     * accepted-values array go under "custom", all others under "normal", and each list keeps its
     * input order. Keys are created only when their first item arrives, and null or empty input
     * gives an empty map, never null.
     */
    private Map<String, List<ShipmentInstructionListInfo>> separateNormalAndCustomInstruction(List<ShipmentInstructionListInfo> instructions) {
        Map<String, List<ShipmentInstructionListInfo>> customAndNormalInstruction = new HashMap<>();
        if (CollectionUtils.isNotEmpty(instructions)) {
            for (ShipmentInstructionListInfo instruction : instructions) {
                List<ShipmentInstructionListInfo> listInfos;
                String type;
                if (instruction.getAcceptedValues() != null && instruction.getAcceptedValues().length > 0) {
                    type = "custom";
                    listInfos = customAndNormalInstruction.get(type);
                    if (listInfos == null) {
                        listInfos = new ArrayList<>();
                        customAndNormalInstruction.put(type, listInfos);
                    }
                } else {
                    type = "normal";
                    listInfos = customAndNormalInstruction.get(type);
                    if (listInfos == null) {
                        listInfos = new ArrayList<>();
                        customAndNormalInstruction.put(type, listInfos);
                    }
                }
                listInfos.add(instruction);
            }
        }
        return customAndNormalInstruction;
    }

    /**
     * The cost section is shown if either the catalogue offers expenses or the shipment already
     * has COST items. Otherwise it is hidden and expenseInstructionAdapter stays null.
     */
    private void setExpenses(Map<Integer, List<ShipmentInstructionListInfo>> instructionsOfActivity, List<ShipmentInstruction> shipmentInstructions) {
        List<ShipmentInstruction> expenses = TripUtils.getExpensesInstructions(shipmentInstructions, true);
        List<ShipmentInstructionListInfo> tripUserExpenses = instructionsOfActivity.get(ApplicationConstants.InstructionType.COST.getType());
        if (CollectionUtils.isNotEmpty(expenses) || CollectionUtils.isNotEmpty(tripUserExpenses)) {
            // Replaced with an empty list so that the adapter always receives a non-null list,
            // even when only catalogue expenses exist.
            if (tripUserExpenses == null) {
                tripUserExpenses = new ArrayList<>();
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            shipmentExpenseInstructionsRecyclerView.setLayoutManager(linearLayoutManager);
            // Receives both the shipment's existing expenses and the catalogue definitions; new
            // rows come from createNew in onClick.
            expenseInstructionAdapter = new ExpenseInstructionsAdapter(getActivity(), tripUserExpenses, expenses, false, null, null);
            shipmentExpenseInstructionsRecyclerView.setAdapter(expenseInstructionAdapter);
            expenseInstructionAdapter.notifyDataSetChanged();
        } else {
            costInstructions.setVisibility(View.GONE);
        }
    }

    public void handleActivityButton() {
        // Runs before the sections are built and passes the root container to handleLayoutView.
        handleLayoutView(shipmentInstructionsView);
    }

    @Override
    public void updateView() {
    }

    /**
     * On success, only the id, the captured infos and the handled flag are set on a fresh
     * TripShipment, and that object goes to updateShipment. On failure a toast is shown, and
     * isValid has already marked the bad rows in their adapters.
     */
    public void completeCapturingInfo() {
        if (isValid()) {
            List<ShipmentInstructionListInfo> infos = getInstructionListInfos();
            TripShipment tripShipment = new TripShipment();
            tripShipment.setId(activeShipment.getId());
            tripShipment.setInstructionInfos(infos);
            tripShipment.setIsActivityInstructionHandled(true);
            updateShipment(tripShipment);
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.instructions_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Collects captured, actionable items from every non-null adapter in a fixed order: delivery,
     * custom delivery, collection, custom collection, then expenses. The information and
     * return-to-pickup lists are not included.
     */
    private List<ShipmentInstructionListInfo> getInstructionListInfos() {
        List<ShipmentInstructionListInfo> instructionListInfos = new ArrayList<>();
        if (deliveryInstructionAdapter != null)
            instructionListInfos.addAll(TripUtils.getCapturedAndActionableInstructions(deliveryInstructionAdapter.getSpecialInstructions()));
        if (deliveryCustomInstructionAdapter != null)
            instructionListInfos.addAll(TripUtils.getCapturedAndActionableInstructions(deliveryCustomInstructionAdapter.getSpecialInstructions()));
        if (collectInstructionsAdapter != null)
            instructionListInfos.addAll(TripUtils.getCapturedAndActionableInstructions(collectInstructionsAdapter.getSpecialInstructions()));
        if (collectCustomInstructionsAdapter != null)
            instructionListInfos.addAll(TripUtils.getCapturedAndActionableInstructions(collectCustomInstructionsAdapter.getSpecialInstructions()));
        if (expenseInstructionAdapter != null)
            instructionListInfos.addAll(TripUtils.getCapturedAndActionableInstructions(expenseInstructionAdapter.getExpenses()));
        return instructionListInfos;
    }

    /**
     * Checks every non-null adapter and does not stop at the first failure, so each section gets
     * its own invalid positions marked in a single pass. With no adapters it returns TRUE. For
     * example, invalid delivery positions [1] and none elsewhere mark only the delivery adapter
     * and return FALSE.
     */
    private Boolean isValid() {
        List<ShipmentInstructionListInfo> deliveryInstructions = null;
        List<ShipmentInstructionListInfo> deliveryCustomInstructions = null;
        List<ShipmentInstructionListInfo> collectInstructions = null;
        List<ShipmentInstructionListInfo> collectionCustomInstructions = null;
        List<ShipmentInstructionListInfo> expenses = null;
        Boolean isValid = Boolean.TRUE;
        if (deliveryInstructionAdapter != null)
            deliveryInstructions = deliveryInstructionAdapter.getSpecialInstructions();
        if (deliveryCustomInstructionAdapter != null)
            deliveryCustomInstructions = deliveryCustomInstructionAdapter.getSpecialInstructions();
        if (collectInstructionsAdapter != null)
            collectInstructions = collectInstructionsAdapter.getSpecialInstructions();
        if (collectCustomInstructionsAdapter != null)
            collectionCustomInstructions = collectCustomInstructionsAdapter.getSpecialInstructions();
        if (expenseInstructionAdapter != null)
            expenses = expenseInstructionAdapter.getExpenses();
        if (CollectionUtils.isNotEmpty(deliveryInstructions)) {
            List<Integer> deliveryInValidPositions = TripUtils.getInvalidPositions(deliveryInstructions);
            if (CollectionUtils.isNotEmpty(deliveryInValidPositions)) {
                isValid = Boolean.FALSE;
                deliveryInstructionAdapter.setInValidPositions(deliveryInValidPositions);
            }
        }
        if (CollectionUtils.isNotEmpty(collectInstructions)) {
            List<Integer> collectInValidPositions = TripUtils.getInvalidPositions(collectInstructions);
            if (CollectionUtils.isNotEmpty(collectInValidPositions)) {
                isValid = Boolean.FALSE;
                collectInstructionsAdapter.setInValidPositions(collectInValidPositions);
            }
        }
        if (CollectionUtils.isNotEmpty(expenses)) {
            List<Integer> expenseInValidPositions = TripUtils.getInvalidPositions(expenses);
            if (CollectionUtils.isNotEmpty(expenseInValidPositions)) {
                isValid = Boolean.FALSE;
                expenseInstructionAdapter.setInValidPositions(expenseInValidPositions);
            }
        }
        if (CollectionUtils.isNotEmpty(collectionCustomInstructions)) {
            List<Integer> collectionCustomInValidPositions = TripUtils.getInvalidPositions(collectionCustomInstructions);
            if (CollectionUtils.isNotEmpty(collectionCustomInValidPositions)) {
                isValid = Boolean.FALSE;
                collectCustomInstructionsAdapter.setInValidPositions(collectionCustomInValidPositions);
            }
        }
        if (CollectionUtils.isNotEmpty(deliveryCustomInstructions)) {
            List<Integer> deliveryCustomInValidPositions = TripUtils.getInvalidPositions(deliveryCustomInstructions);
            if (CollectionUtils.isNotEmpty(deliveryCustomInValidPositions)) {
                isValid = Boolean.FALSE;
                deliveryCustomInstructionAdapter.setInValidPositions(deliveryCustomInValidPositions);
            }
        }
        return isValid;
    }

    /**
     * Returns TRUE as soon as one item's actionable flag is true. A null or empty list, or a list
     * with no actionable item, gives FALSE.
     */
    public Boolean isActionableInstructionAvailable(List<ShipmentInstructionListInfo> listInfos) {
        if (CollectionUtils.isNotEmpty(listInfos)) {
            for (ShipmentInstructionListInfo info : listInfos) {
                if (BooleanUtil.isTrue(info.getActionable())) {
                    return Boolean.TRUE;
                }
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Each header toggles its own section. The information and expense sections pass no secondary
     * list and no separator, so only their main list is toggled.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.namedInstructions) {
            handleDropDownClickEvent(namedInstructionsRecyclerView, null, namedInstructionsArrow, null);
        } else if (view.getId() == R.id.collectionsInstructions) {
            handleDropDownClickEvent(collectionsInstructionsRecyclerView, collectionsCustomInstructionsRecyclerView, collectionsInstructionsArrow, separatorCollection);
        } else if (view.getId() == R.id.deliveriesInstructions) {
            handleDropDownClickEvent(deliveriesInstructionsRecyclerView, deliveriesCustomInstructionsRecyclerView, deliveriesInstructionsArrow, separatorLineDelivery);
        } else if (view.getId() == R.id.shipmentExpenseInstructions) {
            handleDropDownClickEvent(shipmentExpenseInstructionsRecyclerView, null, shipmentExpenseInstructionsArrow, null);
        } else if (view.getId() == R.id.addExpense) {
            // Adds a new row to the expense adapter. The button sits in the cost section, which is
            // hidden when setExpenses creates no adapter.
            expenseInstructionAdapter.createNew();
        } else {
            // Any other id is only logged.
            LogUtil.saveLog("No Click Event is available in Shipment instructions Controller");
        }
    }

    /**
     * Toggles a section. The primary list flips on its own visibility, with the arrow at 180 when
     * collapsed and 0 when expanded. The secondary list and its separator are toggled only when
     * both are passed and the secondary list has an adapter, and the secondary flips on its own
     * current visibility.
     */
    private void handleDropDownClickEvent(RecyclerView primaryRecyclerView, RecyclerView secondaryRecyclerView, ImageView arrowImageView, View view) {
        if (primaryRecyclerView.getVisibility() == View.VISIBLE) {
            primaryRecyclerView.setVisibility(View.GONE);
            arrowImageView.setRotation(180);
        } else {
            primaryRecyclerView.setVisibility(View.VISIBLE);
            // The layout animation is set each time a list expands, so its rows animate again on
            // every open.
            primaryRecyclerView.setLayoutAnimation(controller);
            arrowImageView.setRotation(0);
        }
        // The adapter check keeps a custom list that was never filled, together with its
        // separator, hidden when the header is tapped.
        if (secondaryRecyclerView != null && view != null && secondaryRecyclerView.getAdapter() != null) {
            if (secondaryRecyclerView.getVisibility() == View.VISIBLE) {
                secondaryRecyclerView.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            } else {
                secondaryRecyclerView.setVisibility(View.VISIBLE);
                secondaryRecyclerView.setLayoutAnimation(controller);
                view.setVisibility(View.VISIBLE);
            }
        }

    }

}
