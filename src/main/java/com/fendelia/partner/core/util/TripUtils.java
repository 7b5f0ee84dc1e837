/*
 * Static helpers behind trip execution, built around trips, their shipments, shipment instructions
 * and packages. Most methods are lookups or filters over Trip and TripShipment lists. Instruction
 * and enterprise rules are read from the stored preferences in DataManager, and the current trip,
 * shipment, activity and callback come from FendeliaContext. Instructions flow from master data
 * through mergeInstructions and getApplicableInstructions to the checks in
 * isShipmentInstructionHandled, and numeric values are rolled up by
 * getConsolidatedShipmentInstructions. Package lines are merged by getPackageCode and
 * getPackageInfoMap before display, and the remaining methods start or stop tracking and periodic
 * jobs, open screens, dialogs and map apps, and manage the messaging topic subscription.
 */
package com.fendelia.partner.core.util;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.FirebaseMessaging;
import com.fendelia.partner.core.R;
import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.doc.ImageInfo;
import com.fendelia.partner.core.data.model.masterdata.DeviceProvider;
import com.fendelia.partner.core.data.model.masterdata.MasterData;
import com.fendelia.partner.core.data.model.masterdata.PackageQuantityReason;
import com.fendelia.partner.core.data.model.masterdata.ShipmentInstruction;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.model.trip.ActivityDocumentInfo;
import com.fendelia.partner.core.data.model.trip.PackageInfo;
import com.fendelia.partner.core.data.model.trip.PackageListInfo;
import com.fendelia.partner.core.data.model.trip.ShipmentInstructionListInfo;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.model.user.EnterpriseSettingsInfo;
import com.fendelia.partner.core.data.store.entity.TripActivityInfo;
import com.fendelia.partner.core.service.OfflineDataSyncService;
import com.fendelia.partner.core.service.ServiceHealthChecker;
import com.fendelia.partner.core.service.VehicleTrackingService;
import com.fendelia.partner.core.ui.home.PartnerHomePageActivity;
import com.fendelia.partner.core.ui.tripnavigation.FragmentTripCompletedDetails;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.TripShipmentsActivity;
import com.fendelia.partner.core.ui.tripnavigation.viewer.DocumentViewFragment;
import com.fendelia.partner.core.ui.tripnavigation.viewer.ImageViewFragment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.threeten.bp.ZonedDateTime;

import timber.log.Timber;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Static helpers for trips, shipments, instructions and packages. Shared state is kept in
 * FendeliaContext and in the DataManager preferences.
 */
public class TripUtils {

    /**
     * Draws one dot per trip in the layout, clearing old dots first so repeated calls do not stack
     * them. The dot at the currentSelected index gets the orange drawable and every other dot the
     * plain one. Margins are 8 on the left and right, in pixels, since setMargins takes pixel
     * values.
     */
    public static void addDottedView(Context context, Integer currentSelected, LinearLayout layout, List<Trip> trips) {
        layout.removeAllViews();
        for (Integer pos = 0; pos < trips.size(); pos++) {
            ImageView image = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);
            image.setLayoutParams(params);
            image.setImageResource(pos == currentSelected ? R.drawable.orange_selected_dot : R.drawable.selected_dot);
            layout.addView(image);
        }
    }

    /**
     * Wipes the state of a finished trip. The two periodic jobs are cancelled first, then stored
     * trip activities are deleted. The cached enterprise settings, instructions, rejection
     * reasons, location data and job remarks are also cleared from preferences. Later reads of
     * enterprise settings in this class then see null and fall back to false or null.
     */
    public static void clearTripData(Context context, DataManager dataManager) {
        stopScheduler(context);
        dataManager.getFendeliaStore().tripActivityDao().deleteTripActivities();
        dataManager.getPreferencesHelper().saveEnterpriseSettings(null);
        dataManager.getPreferencesHelper().clearSpecialInstruction();
        dataManager.getPreferencesHelper().clearActivityRejectionReasons();
        dataManager.getPreferencesHelper().clearLocationInformation();
        dataManager.getPreferencesHelper().clearJobRemarks();
    }

    /**
     * Groups instruction entries by instruction id for getConsolidatedShipmentInstructions. The
     * isPlanned flag records whether the entry was taken for its planned or its captured value. It
     * is written onto the entry object itself, so the shipment's own instruction info is changed.
     * A null or empty list for the id starts a fresh list, and putting the same list back is
     * harmless.
     */
    public static void consolidatedInstructionData(Map<Integer, List<ShipmentInstructionListInfo>> consolidateMap, ShipmentInstructionListInfo listInfo, Boolean isPlanned) {
        List<ShipmentInstructionListInfo> instructionListInfoTemp = consolidateMap.get(listInfo.getId());
        if (CollectionUtils.isEmpty(instructionListInfoTemp)) {
            instructionListInfoTemp = new ArrayList<>();
        }
        listInfo.setIsPlannedInstruction(isPlanned);
        instructionListInfoTemp.add(listInfo);
        consolidateMap.put(listInfo.getId(), instructionListInfoTemp);
    }

    /**
     * Registers the health-check and offline-sync jobs, each with a period of 600000 ms, which is
     * ten minutes. Scheduling with an id already in use replaces the existing job and resets its
     * timing, so each job is scheduled only when no pending job has its id. Repeated calls
     * therefore leave running jobs alone. Nothing happens below API 21.
     */
    public static void createJobScheduler(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!TripUtils.isSchedulerRunning(context, ApplicationConstants.SERVICE_HEALTH_CHECK)) {
                ComponentName componentName = new ComponentName(context, ServiceHealthChecker.class);
                JobInfo.Builder builder = new JobInfo.Builder(ApplicationConstants.SERVICE_HEALTH_CHECK, componentName);
                builder.setPeriodic(600000L);
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                jobScheduler.schedule(builder.build());
            }
            if (!TripUtils.isSchedulerRunning(context, ApplicationConstants.OFFLINE_DATA_SYNC_SCHEDULER)) {
                ComponentName componentName = new ComponentName(context, OfflineDataSyncService.class);
                JobInfo.Builder builder = new JobInfo.Builder(ApplicationConstants.OFFLINE_DATA_SYNC_SCHEDULER, componentName);
                builder.setPeriodic(600000L);
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                jobScheduler.schedule(builder.build());
            }
        }
    }

    /**
     * Builds a fresh activity record stamped with the current time. When isUpdateTripActivity is
     * false the accuracy is also set, so eventType and distance must then be non-null. The flag is
     * unboxed and must not be null either.
     */
    public static TripActivityInfo createTripActivityInfo(String tripId, Integer activityId, String currentLocation, Double distance, String eventType, Boolean isUpdateTripActivity) {
        TripActivityInfo activityInfo = new TripActivityInfo();
        activityInfo.setTripId(tripId);
        activityInfo.setActivityId(activityId);
        activityInfo.setStartTimeWithTimeZone(ZonedDateTime.now());
        activityInfo.setLocation(currentLocation);
        activityInfo.setDistance(distance);
        activityInfo.setEventType(eventType);
        // && binds tighter than ||, which binds tighter than ?:, so the test reads as
        // (ReachLocation and below MIN_DISTANCE) or (TravelAway and above DISTANCE). A
        // ReachLocation at a distance below MIN_DISTANCE gets accuracy 3, and every other
        // combination gets 1.
        if (!isUpdateTripActivity) {
            // Full accuracy when already near a reach point or well away from it
            activityInfo.setAccuracy(activityInfo.getEventType().equals("ReachLocation")
                    && activityInfo.getDistance() < ApplicationConstants.MIN_DISTANCE
                    || activityInfo.getEventType().equals("TravelAway")
                    && activityInfo.getDistance() > ApplicationConstants.DISTANCE ? 3 : 1);
        }
        return activityInfo;
    }

    /**
     * Takes the inverse of the distance and scales it by 1000: 250 gives 4.0 and 2000 gives 0.5.
     * The arithmetic is in double, so a distance of 0 yields Infinity rather than an exception,
     * while a null argument fails on unboxing.
     */
    public static Double getAccuracy(Double locationDistance) {
        return ((1 / locationDistance) * 1000);
    }

    /**
     * Returns a new list holding every entry of listInfos, with no filtering. Null or empty input
     * gives an empty list. Callers can add to or remove from the result without touching the
     * source list, though the entries are the same objects.
     */
    public static List<ShipmentInstructionListInfo> getActionableInstructions(List<ShipmentInstructionListInfo> listInfos,
                                                                              DataManager dataManager) {
        List<ShipmentInstructionListInfo> filterData = new ArrayList<>();
        if (listInfos != null && listInfos.size() > 0) {
            filterData.addAll(listInfos);
        }
        return filterData;
    }

    /**
     * Scans in list order for the first shipment that is still planned and has no auto-completed
     * time. A planned stop that automation already closed through updateTripActivity is therefore
     * passed over. Each shipment reached must have a non-null job status, since equals is called
     * on it. Returns null when none qualifies, and the list itself must not be null.
     */
    public static TripShipment getActiveShipmentActivity(List<TripShipment> shipmentList) {
        for (TripShipment shipment : shipmentList) {
            if (shipment.getJobStatus().equals(ApplicationConstants.ShipmentStatus.SHIPMENT_PLANNED.getStatus()) &&
                    shipment.getAutoCompletedTime() == null) {
                return shipment;
            }
        }
        return null;
    }

    /**
     * Keeps an instruction when it reaches this app and suits the entity kind. Channels match if
     * the entry has no channel list or shares ALL or DRIVER_APP with it. Entities match if there
     * is no entity array, or if isInstructionApplicable finds SHIPMENT (isShipment true) or TRIP
     * (otherwise) in it. Null entries are dropped, and the result is a new list in input order.
     */
    public static List<ShipmentInstructionListInfo> getApplicableInstructions(List<ShipmentInstructionListInfo> shipmentInstructions,
                                                                              Boolean isShipment) {
        List<ShipmentInstructionListInfo> instructionInfos = new ArrayList<>();
        List<Integer> channels = new ArrayList<>();
        channels.add(ApplicationConstants.AnnouncementType.ALL.getType());
        channels.add(ApplicationConstants.AnnouncementType.DRIVER_APP.getType());
        if (CollectionUtils.isNotEmpty(shipmentInstructions)) {
            for (ShipmentInstructionListInfo listInfo : shipmentInstructions) {
                if (listInfo != null && (listInfo.getChannels() == null || CollectionUtils.containsAny(channels, listInfo.getChannels()))
                        && (listInfo.getApplicableEntities() == null || isInstructionApplicable(listInfo.getApplicableEntities(), isShipment))) {
                    instructionInfos.add(listInfo);
                }
            }
        }
        return instructionInfos;
    }

    /**
     * Computes the straight-line distance between the two points in metres with
     * Location.distanceTo, then scales it by ARIAL_DISTANCE. The unit of the result therefore
     * depends on that constant.
     */
    public static double getArialDistance(double lat1, double lng1, double lat2, double lng2) {
        Location startPoint = new Location("locationA");
        startPoint.setLatitude(lat1);
        startPoint.setLongitude(lng1);
        Location endPoint = new Location("locationB");
        endPoint.setLatitude(lat2);
        endPoint.setLongitude(lng2);
        double distance = startPoint.distanceTo(endPoint);
        distance = distance * ApplicationConstants.ARIAL_DISTANCE;
        return distance;
    }

    /**
     * Parses both strings with AppUtils.parseLocation and measures from the source point to the
     * destination point. Both strings must parse to a non-null LatLng, because its fields are read
     * directly.
     */
    public static double getArialDistance(String sourceLocation, String destinationLocation) {
        LatLng from = AppUtils.parseLocation(destinationLocation);
        LatLng to = AppUtils.parseLocation(sourceLocation);
        double distance = getArialDistance(to.latitude, to.longitude, from.latitude, from.longitude);
        return distance;
    }

    /**
     * Divides the total by the number of entries whose value was not empty. Values "4", "", "8"
     * give 12 / 2 = 6.0, matching the count stored on listInfo. An empty list gives 0/0, which is
     * NaN.
     */
    public static Double getAverageOfShipmentInstructionValues(List<ShipmentInstructionListInfo> infoList, ShipmentInstructionListInfo listInfo, Boolean isPlanned) {
        double sum = BooleanUtil.isTrue(isPlanned) ? TripUtils.getSumOfShipmentInstructionPlannedValues(infoList, listInfo) :
                TripUtils.getSumOfShipmentInstructionValues(infoList, listInfo);
        // The sum call just above sets the count on listInfo, so the sum must come first.
        // Reordering the two lines would divide by a stale or missing count.
        double total = listInfo.getCount();
        return (sum / total);
    }

    /**
     * Keeps entries that already hold a value or are flagged actionable, and adds clones rather
     * than the entries themselves. A null actionable flag counts as not actionable.
     */
    public static List<ShipmentInstructionListInfo> getCapturedAndActionableInstructions(List<ShipmentInstructionListInfo> shipmentInstructions) {
        List<ShipmentInstructionListInfo> instructionInfos = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(shipmentInstructions)) {
            for (ShipmentInstructionListInfo listInfo : shipmentInstructions) {
                if (!TextUtils.isEmpty(listInfo.getValue()) || (listInfo.getActionable() != null && listInfo.getActionable())) {
                    instructionInfos.add(listInfo.clone());
                }
            }
        }
        return instructionInfos;
    }

    /**
     * Rolls up numeric instruction values across all regular deliveries of a trip into one entry
     * per instruction. If isPlanned is not true, the passed list is replaced by the stored special
     * instructions. The resulting id map supplies the operation, data type and flags for each
     * group. Pickups and return-to-pickup shipments are skipped.
     */
    public static List<ShipmentInstructionListInfo> getConsolidatedShipmentInstructions(DataManager dataManager,
                                                                                        Trip trip, Boolean isPlanned,
                                                                                        List<ShipmentInstruction> instructions) {
        List<ShipmentInstruction> shipmentInstructions = dataManager.getPreferencesHelper().getSpecialInstructions();
        if (!BooleanUtil.isTrue(isPlanned)) {
            instructions = shipmentInstructions;
        }
        Map<Integer, ShipmentInstruction> instructionMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(instructions)) {
            for (ShipmentInstruction shipmentInstruction : instructions) {
                instructionMap.put(shipmentInstruction.getId(), shipmentInstruction);
            }
        }
        Map<Integer, List<ShipmentInstructionListInfo>> consolidateMap = new HashMap<>();
        if (trip != null && CollectionUtils.isNotEmpty(trip.getShipments())) {
            for (TripShipment shipment : trip.getShipments()) {
                if (!isShipmentReturnToPickup(shipment) && ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(shipment.getType())
                        && CollectionUtils.isNotEmpty(shipment.getInstructionInfos())) {
                    for (ShipmentInstructionListInfo listInfo : shipment.getInstructionInfos()) {
                        Boolean isHandled = Boolean.FALSE;
                        // A captured value takes precedence. An entry with a numeric captured
                        // value joins its group as actual, and only otherwise is a numeric planned
                        // value used. Value "abc" with planned "5" counts as planned 5, while
                        // value "3" with planned "5" counts as actual 3.
                        if (!TextUtils.isEmpty(listInfo.getValue()) && AppUtils.isNumeric(listInfo.getValue())) {
                            TripUtils.consolidatedInstructionData(consolidateMap, listInfo, Boolean.FALSE);
                            isHandled = Boolean.TRUE;
                        }
                        if (!BooleanUtil.isTrue(isHandled) && !TextUtils.isEmpty(listInfo.getPlannedValue())
                                && AppUtils.isNumeric(listInfo.getPlannedValue())) {
                            TripUtils.consolidatedInstructionData(consolidateMap, listInfo, Boolean.TRUE);
                        }
                    }
                }
            }
        }
        // Each group is turned into a total or an average. Every id in consolidateMap must be
        // present in instructionMap, because the looked-up instruction is dereferenced.
        return getShipmentInstructionsBasedOnMasterDataOperation(instructionMap, consolidateMap);
    }

    /**
     * Groups a shipment's packages for display, keyed by reference number in sorted key order. If
     * any package carries its own reference number, grouping uses those, and packages without one
     * go under the "-" key. Only when no package has one is the first pass discarded and grouping
     * redone by each package list's order reference number; lists without one go under "-". Each
     * group is then merged by package code and sorted. A null shipment, or one without packages,
     * gives an empty map.
     */
    public static Map<String, List<PackageInfo>> getConsolidatedTripShipmentPackageInfo(TripShipment tripShipment) {
        List<PackageInfo> infoList = new ArrayList<>();
        TreeMap<String, List<PackageInfo>> consolidatedMap = new TreeMap<>();
        Boolean isRefAvail = false;
        if (tripShipment != null && CollectionUtils.isNotEmpty(tripShipment.getPackageList())) {
            for (PackageListInfo listInfo : tripShipment.getPackageList()) {
                if (CollectionUtils.isNotEmpty(listInfo.getPackageList())) {
                    for (PackageInfo packageInfo : listInfo.getPackageList()) {
                        if (!TextUtils.isEmpty(packageInfo.getRefNo())) {
                            isRefAvail = true;
                            List<PackageInfo> packageInfoList = consolidatedMap.get(packageInfo.getRefNo());
                            if (CollectionUtils.isEmpty(packageInfoList)) {
                                packageInfoList = new ArrayList<>();
                                packageInfoList.add(packageInfo);
                                consolidatedMap.put(packageInfo.getRefNo(), packageInfoList);
                            } else {
                                packageInfoList.add(packageInfo);
                            }
                        } else {
                            infoList.add(packageInfo);
                        }
                    }
                }
            }
        }
        // Second pass. No package had its own reference, so consolidatedMap is still empty, and
        // infoList is rebuilt from scratch so packages are not counted twice. Two lists with order
        // reference "R1" both add their packages to the same "R1" group.
        if (!BooleanUtil.isTrue(isRefAvail)) {
            infoList = new ArrayList<>();
            if (tripShipment != null && CollectionUtils.isNotEmpty(tripShipment.getPackageList())) {
                for (PackageListInfo listInfo : tripShipment.getPackageList()) {
                    if (CollectionUtils.isNotEmpty(listInfo.getPackageList())) {
                        if (!TextUtils.isEmpty(listInfo.getOrderReferenceNumber())) {
                            List<PackageInfo> refList = consolidatedMap.get(listInfo.getOrderReferenceNumber());
                            if (refList == null) {
                                refList = new ArrayList<>();
                                consolidatedMap.put(listInfo.getOrderReferenceNumber(), refList);
                            }
                            refList.addAll(listInfo.getPackageList());
                        } else {
                            infoList.addAll(listInfo.getPackageList());
                        }
                    }
                }
            }
        }
        // The result is a TreeMap, so groups come out in natural key order. "-" is lower than any
        // digit or letter, so it sorts ahead of keys that start with one.
        Map<String, List<PackageInfo>> listMap = new TreeMap<>();
        if (!consolidatedMap.isEmpty()) {
            for (Map.Entry<String, List<PackageInfo>> entry : consolidatedMap.entrySet()) {
                // Merging turns several lines with the same package code into one line with the
                // summed quantity, as described at getPackageInfoMap.
                Map<String, PackageInfo> packageInfos = TripUtils.getPackageInfoMap(entry.getValue(), tripShipment.getType());
                List<PackageInfo> sortAndMergedPackages = new ArrayList<>(packageInfos.values());
                TripUtils.sortPackagesBasedOnSequenceOrPackageTitle(sortAndMergedPackages);
                listMap.put(entry.getKey(), sortAndMergedPackages);
            }
        }
        if (CollectionUtils.isNotEmpty(infoList)) {
            Map<String, PackageInfo> packageInfos = TripUtils.getPackageInfoMap(infoList, tripShipment.getType());
            List<PackageInfo> sortAndMergedPackages = new ArrayList<>(packageInfos.values());
            TripUtils.sortPackagesBasedOnSequenceOrPackageTitle(sortAndMergedPackages);
            listMap.put("-", sortAndMergedPackages);
        }
        return listMap;
    }

    /**
     * Returns the stored special instructions flagged as default, in stored order. A null
     * isDefault counts as not default, and the list is empty when nothing is stored.
     */
    public static List<ShipmentInstruction> getDefaultShipmentInstructions(DataManager dataManager) {
        List<ShipmentInstruction> defaultInstructions = new ArrayList<>();
        List<ShipmentInstruction> instructions = dataManager.getPreferencesHelper().getSpecialInstructions();
        if (instructions != null && instructions.size() > 0) {
            for (ShipmentInstruction shipmentInstruction : instructions) {
                if (shipmentInstruction.getIsDefault() != null && shipmentInstruction.getIsDefault()) {
                    defaultInstructions.add(shipmentInstruction);
                }
            }
        }
        return defaultInstructions;
    }

    /**
     * Builds fresh list entries for default instructions. COST instructions are skipped, since
     * those are what getExpensesInstructions returns, and so are instructions whose applicable
     * entities exclude the given entity kind. Null entries are skipped.
     */
    public static List<ShipmentInstructionListInfo> getDefaultShipmentInstructions(List<ShipmentInstruction> instructions, Boolean isShipment) {
        List<ShipmentInstructionListInfo> defaultInstructions = new ArrayList<>();
        if (instructions != null && instructions.size() > 0) {
            for (ShipmentInstruction shipmentInstruction : instructions) {
                if (shipmentInstruction != null && shipmentInstruction.getIsDefault() != null && shipmentInstruction.getIsDefault() &&
                        !ApplicationConstants.InstructionType.COST.getType().equals(shipmentInstruction.getType()) &&
                        (shipmentInstruction.getApplicableEntities() == null || isInstructionApplicable(shipmentInstruction.getApplicableEntities(), isShipment))) {
                    defaultInstructions.add(getShipmentInstructionListInfo(shipmentInstruction));
                }
            }
        }
        return defaultInstructions;
    }

    /**
     * Names the document tripId-shipmentId for the shipment that AppUtils.getCurrentShipment
     * resolves, so trip "T9" with shipment 42 gives "T9-42". If no shipment id is resolved, the
     * selected shipment's trip id is joined with a random number, so selectedTripShipment must
     * then be non-null.
     */
    public static String getDocumentFileName(TripShipment selectedTripShipment, List<TripShipment> tripShipments) {
        String tripShipmentDocumentFileName = null;
        TripShipment curTripShipment = AppUtils.getCurrentShipment(selectedTripShipment, tripShipments);
        if (curTripShipment != null && curTripShipment.getId() != null) {
            tripShipmentDocumentFileName = curTripShipment.getTripId() + "-" + curTripShipment.getId();
        } else {
            tripShipmentDocumentFileName = selectedTripShipment.getTripId() + "-" + AppUtils.getRandomNumber();
        }
        return tripShipmentDocumentFileName;
    }

    /**
     * Selects COST instructions that apply to the given entity kind, the reverse of the type
     * filter used for default instructions. Entries must be non-null, since getType is called
     * without a check.
     */
    public static List<ShipmentInstruction> getExpensesInstructions(List<ShipmentInstruction> shipmentInstructions, Boolean isShipment) {
        List<ShipmentInstruction> instructions = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(shipmentInstructions)) {
            for (ShipmentInstruction shipmentInstruction : shipmentInstructions) {
                if (ApplicationConstants.InstructionType.COST.getType().equals(shipmentInstruction.getType()) &&
                        (shipmentInstruction.getApplicableEntities() == null || isInstructionApplicable(shipmentInstruction.getApplicableEntities(), isShipment))) {
                    instructions.add(shipmentInstruction);
                }
            }
        }
        return instructions;
    }

    /**
     * Returns the external app setting from the cached enterprise settings. Returns null when the
     * settings, the execution settings or the value are missing or empty.
     */
    public static String getExternalAppInfo(DataManager dataManager) {
        EnterpriseSettingsInfo settingsInfo = dataManager.getPreferencesHelper().getEnterpriseSettings();
        if (settingsInfo != null && settingsInfo.getExecutionSettingsInfo() != null &&
                !TextUtils.isEmpty(settingsInfo.getExecutionSettingsInfo().getExternalApp())) {
            return settingsInfo.getExecutionSettingsInfo().getExternalApp();
        }
        return null;
    }

    /**
     * Returns the shipments whose isHandled is true, in list order. Null or empty input gives an
     * empty list.
     */
    public static List<TripShipment> getFinishedShipments(List<TripShipment> tripShipments) {
        List<TripShipment> list = new ArrayList<>();
        if (tripShipments != null && tripShipments.size() > 0) {
            for (TripShipment shipment : tripShipments) {
                if (shipment.isHandled()) {
                    list.add(shipment);
                }
            }
        }
        return list;
    }

    /**
     * Returns the LOW quality value as soon as any image is marked low, and null otherwise,
     * including for a null or empty list. No other quality value is ever returned.
     */
    public static Integer getImageQuality(List<ImageInfo> imageInfos) {
        if (CollectionUtils.isNotEmpty(imageInfos)) {
            for (ImageInfo imageInfo : imageInfos) {
                if (ApplicationConstants.ImageQuality.LOW.getQuality().equals(imageInfo.getQuality())) {
                    return ApplicationConstants.ImageQuality.LOW.getQuality();
                }
            }
        }
        return null;
    }

    /**
     * Returns the first shipment in list order whose status is in progress, or null. The status
     * constant sits on the left of equals, so a null job status is simply not a match.
     */
    public static TripShipment getInProgressShipment(List<TripShipment> shipmentList) {
        if (shipmentList != null && shipmentList.size() > 0) {
            for (TripShipment shipment : shipmentList) {
                if (ApplicationConstants.ShipmentStatus.SHIPMENT_INPROGRESS.getStatus().equals(shipment.getJobStatus())) {
                    return shipment;
                }
            }
        }
        return null;
    }

    /**
     * Lists the installed packages matching the GOOGLE or WAZE map package names, so the result
     * has at most two entries. It drives the choice in handleNavigationMapOptions. Flag 0 asks for
     * no extra package details.
     */
    public static List<android.content.pm.PackageInfo> getInstalledMaps(Context context) {
        List<android.content.pm.PackageInfo> installedPackages = new ArrayList<>();
        List<android.content.pm.PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        for (android.content.pm.PackageInfo packageInfo : packageInfos) {
            if (packageInfo.packageName.equals(ApplicationConstants.MapPackages.GOOGLE.getPackageName()) ||
                    packageInfo.packageName.equals(ApplicationConstants.MapPackages.WAZE.getPackageName())) {
                installedPackages.add(packageInfo);
            }
        }
        return installedPackages;
    }

    /**
     * Groups entries by type in a HashMap and keeps input order within each group.
     */
    public static Map<Integer, List<ShipmentInstructionListInfo>> getInstructionBasedOnType(List<ShipmentInstructionListInfo> shipmentInstructionListInfo) {
        HashMap<Integer, List<ShipmentInstructionListInfo>> map = new HashMap<>();
        if (CollectionUtils.isNotEmpty(shipmentInstructionListInfo)) {
            for (ShipmentInstructionListInfo instructionListInfo : shipmentInstructionListInfo) {
                if (instructionListInfo.getType() != null && map.containsKey(instructionListInfo.getType())) {
                    map.get(instructionListInfo.getType()).add(instructionListInfo);
                } else {
                    List<ShipmentInstructionListInfo> listInfos = new ArrayList<>();
                    listInfos.add(instructionListInfo);
                    map.put(instructionListInfo.getType(), listInfos);
                }
            }
        }
        return map;
    }

    /**
     * Returns the indexes of required entries whose value is still empty, in ascending order, so
     * the caller can point at the exact rows to fill. An empty result means every required entry
     * has a value.
     */
    public static List<Integer> getInvalidPositions(List<ShipmentInstructionListInfo> shipmentInstructionListInfo) {
        List<Integer> invalidInstructionList = new ArrayList<>();
        if (shipmentInstructionListInfo != null && shipmentInstructionListInfo.size() > 0) {
            Integer size = shipmentInstructionListInfo.size();
            for (Integer pos = 0; pos < size; pos++) {
                ShipmentInstructionListInfo listInfo = shipmentInstructionListInfo.get(pos);
                if (listInfo.isRequired() && TextUtils.isEmpty(listInfo.getValue())) {
                    invalidInstructionList.add(pos);
                }
            }
        }
        return invalidInstructionList;
    }

    /**
     * Reads the trip's avoid-toll flag with null checks; a null trip or flag yields false.
     */
    public static Boolean getIsAvoidTolls(Trip trip) {
        Boolean isAvoidTolls = Boolean.FALSE;
        if (trip != null && trip.getAvoidTollRoads() != null && trip.getAvoidTollRoads().booleanValue()) {
            isAvoidTolls = Boolean.TRUE;
        }
        return isAvoidTolls;
    }

    /**
     * Returns the initial bearing from the first point to the second in degrees east of true
     * north, as computed by Location.bearingTo, boxed as a Float.
     */
    public static Float getLocationBearing(double lat1, double lng1, double lat2, double lng2) {
        Location startPoint = new Location("locationA");
        startPoint.setLatitude(lat1);
        startPoint.setLongitude(lng1);
        Location endPoint = new Location("locationB");
        endPoint.setLatitude(lat2);
        endPoint.setLongitude(lng2);
        return startPoint.bearingTo(endPoint);
    }

    /**
     * Returns the first planned shipment in list order, whatever its auto-completed time. Compare
     * getActiveShipmentActivity, which also requires that time to be unset.
     */
    public static TripShipment getNextActiveShipment(List<TripShipment> shipmentList) {
        if (shipmentList != null && shipmentList.size() > 0) {
            for (TripShipment shipment : shipmentList) {
                if (ApplicationConstants.ShipmentStatus.SHIPMENT_PLANNED.getStatus().equals(shipment.getJobStatus())) {
                    return shipment;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same scan as getInProgressShipment and returns the first in-progress shipment, or
     * null.
     */
    public static TripShipment getNextInProgressShipment(List<TripShipment> shipmentList) {
        if (shipmentList != null && shipmentList.size() > 0) {
            for (TripShipment shipment : shipmentList) {
                if (ApplicationConstants.ShipmentStatus.SHIPMENT_INPROGRESS.getStatus().equals(shipment.getJobStatus())) {
                    return shipment;
                }
            }
        }
        return null;
    }

    /**
     * Tests both statuses on each shipment in turn, so the earliest shipment that is either
     * planned or in progress wins. A planned stop listed ahead of an in-progress one is returned
     * first.
     */
    public static TripShipment getNextShipment(List<TripShipment> shipmentList) {
        if (CollectionUtils.isNotEmpty(shipmentList)) {
            for (TripShipment shipment : shipmentList) {
                if (ApplicationConstants.ShipmentStatus.SHIPMENT_PLANNED.getStatus().equals(shipment.getJobStatus())) {
                    return shipment;
                }
                if (ApplicationConstants.ShipmentStatus.SHIPMENT_INPROGRESS.getStatus().equals(shipment.getJobStatus())) {
                    return shipment;
                }
            }
        }
        return null;
    }

    /**
     * Builds the key under which packages are merged. The package code is used when set, otherwise
     * the title. On a delivery a non-null sequence is appended, so "BOX" with seq 3 becomes
     * "BOX3". On a pickup the sequence is ignored, so every "BOX" line shares one key. A null
     * package gives null.
     */
    public static String getPackageCode(PackageInfo packageInfo, Integer type) {
        String packageCode = null;
        if (packageInfo != null) {
            String title = !TextUtils.isEmpty(packageInfo.getPackageCode()) ? packageInfo.getPackageCode() : packageInfo.getTitle();
            if (packageInfo.getSeq() != null && ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(type)) {
                packageCode = title + packageInfo.getSeq();
            } else {
                packageCode = title;
            }
        }
        return packageCode;
    }

    /**
     * Merges packages that share a package code. The first one seen is cloned into the map, and
     * each later one adds its quantity to that entry. If a later one has an actual quantity, its
     * reason, actual and undelivered quantities and unit overwrite the entry's. Quantities 2 and 3
     * under "BOX" give one "BOX" with 5. Quantities must be non-null for the sum to unbox. A
     * HashMap gives no defined order, so callers sort afterwards.
     */
    public static Map<String, PackageInfo> getPackageInfoMap(List<PackageInfo> packageInfos, Integer type) {
        Map<String, PackageInfo> packageInfoMap = new HashMap<>();
        if (packageInfos != null && packageInfos.size() > 0) {
            for (PackageInfo packageInfo : packageInfos) {
                String packageCode = getPackageCode(packageInfo, type);
                if (!packageInfoMap.containsKey(packageCode)) {
                    packageInfoMap.put(packageCode, packageInfo.clone());
                } else {
                    PackageInfo info = packageInfoMap.get(packageCode);
                    if (info != null) {
                        Integer quantity = info.getQuantity() + packageInfo.getQuantity();
                        if (packageInfo.getActualQuantity() != null) {
                            info.setReason(packageInfo.getReason());
                            info.setActualQuantity(packageInfo.getActualQuantity());
                            info.setUndeliveredQuantity(packageInfo.getUndeliveredQuantity());
                            info.setUnit(packageInfo.getUnit());
                        }
                        info.setQuantity(quantity);
                    }
                }
            }
        }
        return packageInfoMap;
    }

    /**
     * Returns the package quantity reasons that apply to a package type; a reason with no
     * applicable types fits every type. A null packageType returns an empty list rather than all
     * reasons.
     */
    public static List<MasterData> getPackageMasterDataBasedOnType(DataManager dataManager, Integer packageType) {
        List<MasterData> data = new ArrayList<>();
        List<PackageQuantityReason> packageQuantityReasons = dataManager.getPreferencesHelper().getPackageQuantityReasons();
        if (CollectionUtils.isNotEmpty(packageQuantityReasons) && packageType != null) {
            for (PackageQuantityReason quantityReason : packageQuantityReasons) {
                if (CollectionUtils.isEmpty(quantityReason.getApplicableTypes()) ||
                        (quantityReason.getApplicableTypes() != null && quantityReason.getApplicableTypes().contains(packageType))) {
                    data.add(quantityReason);
                }
            }
        }
        return data;
    }

    /**
     * Returns the first shipment whose type is the pickup type, or null.
     */
    public static TripShipment getPickupShipment(Trip trip) {
        if (trip != null && CollectionUtils.isNotEmpty(trip.getShipments())) {
            for (TripShipment shipment : trip.getShipments()) {
                if (ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(shipment.getType())) {
                    return shipment;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first shipment flagged as returning to pickup, or null.
     */
    public static TripShipment getReturnToPickupShipment(Trip trip) {
        if (trip != null && CollectionUtils.isNotEmpty(trip.getShipments())) {
            for (TripShipment shipment : trip.getShipments()) {
                if (BooleanUtil.isTrue(shipment.getReturningToPickup())) {
                    return shipment;
                }
            }
        }
        return null;
    }

    /**
     * Searches the list by id. Entries must have non-null ids, and a null id returns null.
     */
    public static MasterData getSelectedMasterData(List<MasterData> list, Integer id) {
        if (CollectionUtils.isNotEmpty(list) && id != null) {
            for (MasterData data : list) {
                if (data.getId().equals(id)) {
                    return data;
                }
            }
        }
        return null;
    }

    /**
     * Searches the list by id using the shipment id's equals, so each shipment reached must have a
     * non-null id.
     */
    public static TripShipment getShipmentById(Integer id, List<TripShipment> shipmentList) {
        if (shipmentList != null && shipmentList.size() > 0) {
            for (TripShipment shipment : shipmentList) {
                if (shipment.getId().equals(id)) {
                    return shipment;
                }
            }
        }
        return null;
    }

    /**
     * Joins every shipment's shipment ids with commas, so ["A","B"] and ["C"] give "A,B,C". Null
     * or empty input gives null, not an empty string.
     */
    public static String getShipmentIds(List<TripShipment> tripShipments) {
        String joiningPackageId = null;
        if (tripShipments != null && tripShipments.size() > 0) {
            List<String> ids = new ArrayList<>();
            for (TripShipment shipment : tripShipments) {
                ids.addAll(shipment.getShipmentIds());
            }
            joiningPackageId = TextUtils.join(",", ids);
        }
        return joiningPackageId;
    }

    /**
     * Maps the shipment's instruction entries to the stored master instructions that are
     * actionable, keeping the shipment's order. Entries whose id is not actionable or not stored
     * are dropped, and a repeated id yields repeated results. Stored instructions must have a
     * non-null actionable flag, since it is unboxed.
     */
    public static List<ShipmentInstruction> getShipmentInstructionActionableItem(TripShipment tripShipment, DataManager dataManager) {
        List<ShipmentInstruction> actionableInstructions = new ArrayList<>();
        if (tripShipment != null && tripShipment.getInstructionInfos() != null && tripShipment.getInstructionInfos().size() > 0) {
            List<ShipmentInstruction> instructions = dataManager.getPreferencesHelper().getSpecialInstructions();
            HashMap<Integer, ShipmentInstruction> instructionExampleMap = new HashMap<>();
            if (instructions != null && instructions.size() > 0) {
                for (ShipmentInstruction shipmentInstruction : instructions) {
                    if (shipmentInstruction.getActionable()) {
                        instructionExampleMap.put(shipmentInstruction.getId(), shipmentInstruction);
                    }
                }
            }
            if (!instructionExampleMap.isEmpty()) {
                for (ShipmentInstructionListInfo listInfo : tripShipment.getInstructionInfos()) {
                    if (instructionExampleMap.containsKey(listInfo.getId())) {
                        actionableInstructions.add(instructionExampleMap.get(listInfo.getId()));
                    }
                }
            }
        }
        return actionableInstructions;
    }

    /**
     * Copies the master instruction's flags, id, channels, type, accepted values and data type
     * into a new list entry with no value. Name and applicable entities are not copied. Such
     * entries therefore pass the entity check in getApplicableInstructions and compare as equal in
     * the name sort of getTopThreeShipmentInstructions.
     */
    public static ShipmentInstructionListInfo getShipmentInstructionListInfo(ShipmentInstruction shipmentInstruction) {
        ShipmentInstructionListInfo instructionListInfo = null;
        if (shipmentInstruction != null) {
            instructionListInfo = new ShipmentInstructionListInfo();
            instructionListInfo.setIsDefault(shipmentInstruction.getIsDefault());
            instructionListInfo.setActionable(shipmentInstruction.getActionable());
            instructionListInfo.setIsMandatory(shipmentInstruction.getIsMandatory());
            instructionListInfo.setId(shipmentInstruction.getId());
            instructionListInfo.setChannels(shipmentInstruction.getChannels());
            instructionListInfo.setType(shipmentInstruction.getType());
            instructionListInfo.setAcceptedValues(shipmentInstruction.getAcceptedValues());
            instructionListInfo.setDataType(shipmentInstruction.getDataType());
        }
        return instructionListInfo;
    }

    /**
     * Works like getShipmentInstructionActionableItem without the actionable filter. It returns
     * every stored instruction whose id the shipment lists, in the shipment's order.
     */
    public static List<ShipmentInstruction> getShipmentInstructions(TripShipment tripShipment, DataManager dataManager) {
        List<ShipmentInstruction> actionableInstructions = new ArrayList<>();
        if (tripShipment != null && tripShipment.getInstructionInfos() != null && tripShipment.getInstructionInfos().size() > 0) {
            List<ShipmentInstruction> instructions = dataManager.getPreferencesHelper().getSpecialInstructions();
            HashMap<Integer, ShipmentInstruction> instructionExampleMap = new HashMap<>();
            if (instructions != null && instructions.size() > 0) {
                for (ShipmentInstruction shipmentInstruction : instructions) {
                    instructionExampleMap.put(shipmentInstruction.getId(), shipmentInstruction);
                }
            }
            if (!instructionExampleMap.isEmpty()) {
                for (ShipmentInstructionListInfo listInfo : tripShipment.getInstructionInfos()) {
                    if (instructionExampleMap.containsKey(listInfo.getId())) {
                        actionableInstructions.add(instructionExampleMap.get(listInfo.getId()));
                    }
                }
            }
        }
        return actionableInstructions;
    }

    /**
     * Turns each id group into one summary entry. The master instruction for the group's first
     * entry decides the operation and data type. Only INTEGER, DOUBLE or NUMBER data types with a
     * known operation produce output. The first entry's planned flag also decides whether planned
     * or captured values are read for the whole group. Output order follows the HashMap.
     */
    public static List<ShipmentInstructionListInfo> getShipmentInstructionsBasedOnMasterDataOperation(Map<Integer,
            ShipmentInstruction> shipmentInstructionMap, Map<Integer,
            List<ShipmentInstructionListInfo>> shipmentInstructionListInfoMap) {
        List<ShipmentInstructionListInfo> instructionListInfos = new ArrayList<>();
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        for (Map.Entry<Integer, List<ShipmentInstructionListInfo>> entry : shipmentInstructionListInfoMap.entrySet()) {
            List<ShipmentInstructionListInfo> infoList = entry.getValue();
            if (CollectionUtils.isNotEmpty(infoList)) {
                ShipmentInstructionListInfo shipmentInstructionListInfo = infoList.get(0);
                ShipmentInstruction shipmentInstruction = shipmentInstructionMap.get(shipmentInstructionListInfo.getId());
                ApplicationConstants.ShipmentInstructionsOperation operation = ApplicationConstants.ShipmentInstructionsOperation.
                        getShipmentInstructionsOperation(shipmentInstruction.getOperation());
                if (operation != null && (ApplicationConstants.ShipmentInstructionsDataType.INTEGER.getDataType().equals(shipmentInstruction.getDataType()) ||
                        ApplicationConstants.ShipmentInstructionsDataType.DOUBLE.getDataType().equals(shipmentInstruction.getDataType()) ||
                        ApplicationConstants.ShipmentInstructionsDataType.NUMBER.getDataType().equals(shipmentInstruction.getDataType()))) {
                    ShipmentInstructionListInfo fillTripListInfo = new ShipmentInstructionListInfo();
                    fillTripListInfo.setId(shipmentInstructionListInfo.getId());
                    fillTripListInfo.setIsMandatory(shipmentInstruction.getIsMandatory());
                    fillTripListInfo.setActionable(shipmentInstruction.getActionable());
                    fillTripListInfo.setIsDefault(shipmentInstruction.getIsDefault());
                    fillTripListInfo.setOperation(shipmentInstruction.getOperation());
                    fillTripListInfo.setIsCurrency(shipmentInstruction.getIsCurrency());
                    fillTripListInfo.setDescription(shipmentInstruction.getDescription());
                    Double result = 0.0;

                    // continue inside the switch moves on to the next map entry, so any operation
                    // other than AVERAGE or SUM adds nothing to the result.
                    switch (operation) {
                        case AVERAGE:
                            result = TripUtils.getAverageOfShipmentInstructionValues(infoList, fillTripListInfo, shipmentInstructionListInfo.getIsPlannedInstruction());
                            break;
                        case SUM:

                            result = BooleanUtil.isTrue(shipmentInstructionListInfo.getIsPlannedInstruction()) ? TripUtils.getSumOfShipmentInstructionPlannedValues(infoList, fillTripListInfo) :
                                    TripUtils.getSumOfShipmentInstructionValues(infoList, fillTripListInfo);
                            break;
                        default:
                            continue;
                    }
                    // "0.00" always prints two decimals, so a sum of 7 shows as "7.00" and an
                    // average of 12 over two values shows as "6.00".
                    fillTripListInfo.setValue(String.valueOf(decimalFormat.format(result)));
                    instructionListInfos.add(fillTripListInfo);
                }
            }
        }
        return instructionListInfos;
    }

    /**
     * Reports the pickup type for a return-to-pickup shipment, so callers treat the trip back as a
     * pickup stop. Any other shipment reports its own type.
     */
    public static Integer getShipmentType(TripShipment tripShipment) {
        return tripShipment != null && tripShipment.getReturningToPickup() != null && tripShipment.getReturningToPickup().booleanValue() ?
                ApplicationConstants.PICKUP_SHIPMENT_TYPE : tripShipment.getType();
    }

    /**
     * Renders the full stack trace, causes included, into a string by printing it to a
     * StringWriter.
     */
    public static String getStackTrace(final Throwable throwable) {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        return sw.toString();
    }

    /**
     * Sums the non-empty planned values and writes how many there were to listInfo's count, which
     * getAverageOfShipmentInstructionValues divides by. Values "4", "", "8" give 12.0 with count
     * 2. Each non-empty value must parse as a double, or Double.valueOf throws
     * NumberFormatException.
     */
    public static Double getSumOfShipmentInstructionPlannedValues(List<ShipmentInstructionListInfo> listInfoList, ShipmentInstructionListInfo listInfo) {
        Double sum = 0.0;
        Integer count = 0;
        for (ShipmentInstructionListInfo instructionListInfo : listInfoList) {
            if (!TextUtils.isEmpty(instructionListInfo.getPlannedValue())) {
                sum += Double.valueOf(instructionListInfo.getPlannedValue());
                count += 1;
            }
        }
        listInfo.setCount(count);
        return sum;
    }

    /**
     * Works like the planned variant above but reads captured values.
     */
    public static Double getSumOfShipmentInstructionValues(List<ShipmentInstructionListInfo> listInfoList, ShipmentInstructionListInfo listInfo) {
        Double sum = 0.0;
        Integer count = 0;

        for (ShipmentInstructionListInfo instructionListInfo : listInfoList) {
            if (!TextUtils.isEmpty(instructionListInfo.getValue())) {
                sum += Double.valueOf(instructionListInfo.getValue());
                count += 1;
            }
        }
        listInfo.setCount(count);
        return sum;
    }

    /**
     * Picks up to three INFORMATION instructions for a shipment's summary. The shipment's entries
     * are merged with the default ones, filtered for shipments, then sorted by name. A pair where
     * either name is empty compares as equal. Only the first three INFORMATION entries in that
     * order are kept. tripShipment must be non-null.
     */
    public static List<ShipmentInstructionListInfo> getTopThreeShipmentInstructions(TripShipment tripShipment,
                                                                                    List<ShipmentInstruction> instructions) {
        List<ShipmentInstructionListInfo> shipmentInstructionListInfos = new ArrayList<>();
        List<ShipmentInstructionListInfo> mergedList = mergeInstructions(tripShipment.getInstructionInfos(), getDefaultShipmentInstructions(instructions, Boolean.TRUE),
                instructions, Boolean.TRUE);
        Collections.sort(mergedList, new Comparator<ShipmentInstructionListInfo>() {
            @Override
            public int compare(ShipmentInstructionListInfo o1, ShipmentInstructionListInfo o2) {
                if (!TextUtils.isEmpty(o1.getName()) && !TextUtils.isEmpty(o2.getName())) {
                    return o1.getName().compareTo(o2.getName());
                }
                return 0;
            }
        });
        for (Integer pos = 0; pos < mergedList.size(); pos++) {
            ShipmentInstructionListInfo instructionListInfo = mergedList.get(pos);
            if (ApplicationConstants.InstructionType.INFORMATION.getType().equals(instructionListInfo.getType()) && shipmentInstructionListInfos.size() < 3) {
                shipmentInstructionListInfos.add(instructionListInfo);
            }
        }
        return shipmentInstructionListInfos;
    }

    /**
     * Splits minutes into hours and remainder. 135 gives 2 and 15, shown as "2" plus the hour
     * string, a space, then "15" plus the minute string. 45 gives "45", a space and the minute
     * string. minutes must be non-null. A negative value gives zero hours, so it takes the
     * minutes-only form.
     */
    public static String getTotalTimeInHoursAndMinutes(Context context, Integer minutes) {
        String timeStr;
        int hr = minutes / 60;
        int min = minutes % 60;
        if (hr > 0) {
            timeStr = hr + context.getResources().getString(R.string.hour) + " " + min + context.getResources().getString(R.string.minute);
        } else {
            timeStr = min + " " + context.getResources().getString(R.string.minute);
        }
        return timeStr;
    }

    /**
     * Flattens all package lists of a shipment into one merged list. Each package's refNo is
     * overwritten with its list's order reference number, which changes the shipment's own package
     * objects. A later call to getConsolidatedTripShipmentPackageInfo then finds those references
     * on the packages. The result order is undefined because it comes from a HashMap. tripShipment
     * must be non-null, since its type is read after the null check.
     */
    public static List<PackageInfo> getTripShipmentPackageInfo(TripShipment tripShipment) {
        List<PackageInfo> infoList = new ArrayList<>();
        if (tripShipment != null && tripShipment.getPackageList() != null && tripShipment.getPackageList().size() > 0) {
            for (PackageListInfo listInfo : tripShipment.getPackageList()) {
                if (listInfo.getPackageList() != null && listInfo.getPackageList().size() > 0) {
                    for (PackageInfo packageInfo : listInfo.getPackageList()) {
                        packageInfo.setRefNo(listInfo.getOrderReferenceNumber());
                    }
                    infoList.addAll(listInfo.getPackageList());
                }
            }
        }
        Map<String, PackageInfo> packageInfoMap = getPackageInfoMap(infoList, tripShipment.getType());
        List<PackageInfo> packageInfos = new ArrayList<>(packageInfoMap.values());
        return packageInfos;
    }

    /**
     * Flattens and merges like getTripShipmentPackageInfo but leaves refNo alone, and returns the
     * map keyed by package code for lookups.
     */
    public static Map<String, PackageInfo> getTripShipmentPackageMap(TripShipment tripShipment) {
        List<PackageInfo> infoList = new ArrayList<>();
        if (tripShipment != null && tripShipment.getPackageList() != null && tripShipment.getPackageList().size() > 0) {
            for (PackageListInfo listInfo : tripShipment.getPackageList()) {
                if (listInfo.getPackageList() != null && listInfo.getPackageList().size() > 0) {
                    infoList.addAll(listInfo.getPackageList());
                }
            }
        }
        return getPackageInfoMap(infoList, tripShipment.getType());
    }

    /**
     * Trips tracked by an external GPS device stop phone-based tracking, and all others start it;
     * isGpsDevice decides which.
     */
    public static void handleLocationService(Context context, DataManager dataManager, Trip trip) {
        Boolean isGpsDevice = isGpsDevice(dataManager, trip);
        if (isGpsDevice) {
            stopBackGroundService(context);
        } else {
            startBackGroundService(context);
        }
    }

    /**
     * Chooses how to open turn-by-turn navigation. On an Android Go device a plain maps web URL is
     * opened with any handler. Otherwise a saved preferred app that is still installed is used
     * directly. Failing that, two installed map apps bring up the chooser, a single one is used
     * directly, and none shows a toast. Any exception here is logged and reported with the same
     * toast.
     */
    public static void handleNavigationMapOptions(Context context, DataManager dataManager, String navigationLocation, Boolean isAvoidTolls) {
        try {
            if (AppUtils.isAndroidGoVersion(context)) {
                Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?daddr=" + navigationLocation);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                context.startActivity(mapIntent);
            } else {
                String defaultPackageName = dataManager.getPreferencesHelper().getNavigationPreference();
                if (!TextUtils.isEmpty(defaultPackageName) && AppUtils.isPackageAvailable(context, defaultPackageName)) {
                    openNavigationBasedOnPackageDetails(context, navigationLocation, defaultPackageName, isAvoidTolls);
                } else {
                    List<android.content.pm.PackageInfo> installedMaps = getInstalledMaps(context);
                    if (CollectionUtils.isNotEmpty(installedMaps)) {
                        if (installedMaps.size() > 1) {
                            showNavigationOption(context, installedMaps, navigationLocation, isAvoidTolls, dataManager);
                        } else {
                            openNavigationBasedOnPackageDetails(context, navigationLocation, installedMaps.get(0).packageName, isAvoidTolls);
                        }
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.google_maps_not_found), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e.getMessage(), e);
            Toast.makeText(context, context.getResources().getString(R.string.google_maps_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True only when both values are given and travelled is at least total. 5.0 of 5.0 counts as
     * travelled, and a null on either side gives false.
     */
    public static Boolean hasMinDistanceTravelled(Float travelledDistance, Float totalDistance) {
        Boolean hasTravelled = false;
        if (travelledDistance != null && totalDistance != null) {
            if (travelledDistance >= totalDistance) {
                return true;
            }
        }
        return hasTravelled;
    }

    /**
     * Scans from the last shipment backwards and stops at the first one flagged as returning to
     * pickup. The answer is true if any shipment is flagged, wherever it sits.
     */
    public static Boolean hasReturnToPickup(Trip trip) {
        Boolean isReturnToPickup = Boolean.FALSE;
        if (trip != null && trip.getShipments() != null && trip.getShipments().size() > 0) {
            for (Integer pos = trip.getShipments().size() - 1; pos >= 0; pos--) {
                TripShipment shipment = trip.getShipments().get(pos);
                Boolean isPickup = TripUtils.isShipmentReturnToPickup(shipment);
                if (isPickup != null && isPickup) {
                    isReturnToPickup = Boolean.TRUE;
                    break;
                }
            }
        }
        return isReturnToPickup;
    }

    /**
     * Reads the enterprise-wide proof setting; missing settings or a null flag mean false.
     */
    public static Boolean isActivityProofRequired(DataManager dataManager) {
        Boolean isActivityProofRequired = Boolean.FALSE;
        EnterpriseSettingsInfo settingsInfo = dataManager.getPreferencesHelper().getEnterpriseSettings();
        if (settingsInfo != null && settingsInfo.getIsActivityProofRequired() != null && settingsInfo.getIsActivityProofRequired().booleanValue()) {
            isActivityProofRequired = Boolean.TRUE;
        }
        return isActivityProofRequired;
    }

    /**
     * A shipment's own true flag forces proof. A false or null flag does not turn proof off; it
     * falls back to the enterprise setting.
     */
    public static Boolean isActivityProofRequired(TripShipment tripShipment, DataManager dataManager) {
        if (tripShipment != null && tripShipment.getIsActivityProofRequired() != null && tripShipment.getIsActivityProofRequired()) {
            return Boolean.TRUE;
        }
        return isActivityProofRequired(dataManager);
    }

    /**
     * Pickups need no proof when the shipper handles pickup activities or the trip uses inbound
     * planning. Every other case follows isActivityProofRequired for the shipment. trip and
     * shipment must be non-null.
     */
    public static Boolean isActivityProofRequiredForShipment(DataManager dataManager, Trip trip, TripShipment shipment) {
        Boolean isActivityProofRequired = Boolean.FALSE;
        if (ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(shipment.getType()) && (TripUtils.isPickupActivitiesByShipper(trip) ||
                BooleanUtil.isTrue(trip.getIsInBoundPlanning()))) {
            isActivityProofRequired = Boolean.FALSE;
        } else {
            isActivityProofRequired = TripUtils.isActivityProofRequired(shipment, dataManager);
        }
        return isActivityProofRequired;
    }

    /**
     * True unless some regular delivery that is not returning to pickup is still planned;
     * in-progress deliveries count as done here. A null or empty list gives true.
     */
    public static Boolean isAllDeliveriesAreCompletedOtherThanReturn(List<TripShipment> tripShipments) {
        boolean isDeliveryCompleted = true;

        if (CollectionUtils.isNotEmpty(tripShipments)) {
            for (TripShipment tripShipment : tripShipments) {
                if (ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(tripShipment.getType()) && !isShipmentReturnToPickup(tripShipment)
                        && ApplicationConstants.ShipmentStatus.SHIPMENT_PLANNED.getStatus().equals(tripShipment.getJobStatus())) {
                    isDeliveryCompleted = false;
                    break;
                }
            }
        }
        return isDeliveryCompleted;
    }

    /**
     * Collects a display label for each open step, in the order instructions, signature, proof. A
     * signature is asked for only on deliveries, when signatures are enabled and no activity
     * documents exist. Proof is asked for when required and no document URL is set. An empty list
     * means nothing is pending.
     */
    public static List<String> isAllShipmentActionsCompleted(Context context, TripShipment tripShipment, DataManager dataManager) {
        List<String> pendingActions = new ArrayList<>();
        Boolean isInstructionsHandled = isShipmentInstructionHandled(dataManager, tripShipment);
        Boolean isProofRequired = TripUtils.isActivityProofRequired(tripShipment, dataManager);
        Boolean isDigitalSignatureRequired = ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(tripShipment.getType()) && TripUtils.isDigitalSignatureRequired(dataManager);
        if (!isInstructionsHandled) {
            pendingActions.add(context.getResources().getString(R.string.actions));
        }
        if (isDigitalSignatureRequired && CollectionUtils.isEmpty(tripShipment.getActivityDocumentInfos())) {
            pendingActions.add(context.getResources().getString(R.string.signature));
        }
        if (isProofRequired && TextUtils.isEmpty(tripShipment.getDocUrl())) {
            pendingActions.add(context.getResources().getString(R.string.proofs));
        }
        return pendingActions;
    }

    /**
     * True once any regular delivery holds a value for an instruction that has an operation and
     * whose data type is among types, which is what getConsolidatedShipmentInstructions can
     * summarise. With no stored instructions, or null types, the map stays empty and the answer is
     * false. The break leaves only the current shipment's loop, but the flag is already set.
     */
    public static Boolean isAnyShipmentInstructionsHandled(DataManager dataManager, Trip trip, Integer... types) {
        boolean isValidData = false;
        Map<Integer, ShipmentInstruction> instructionMap = new HashMap<>();
        List<ShipmentInstruction> instructions = dataManager.getPreferencesHelper().getSpecialInstructions();
        if (CollectionUtils.isNotEmpty(instructions) && types != null) {
            List<Integer> typeList = Arrays.asList(types);
            for (ShipmentInstruction instruction : instructions) {
                if (typeList.contains(instruction.getDataType())) {
                    instructionMap.put(instruction.getId(), instruction);
                }
            }
        }
        if (trip != null && CollectionUtils.isNotEmpty(trip.getShipments())) {
            for (TripShipment tripShipment : trip.getShipments()) {
                if (!isShipmentReturnToPickup(tripShipment) && ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(tripShipment.getType())
                        && CollectionUtils.isNotEmpty(tripShipment.getInstructionInfos())) {
                    for (ShipmentInstructionListInfo listInfo : tripShipment.getInstructionInfos()) {
                        ShipmentInstruction instruction = instructionMap.get(listInfo.getId());
                        if (!TextUtils.isEmpty(listInfo.getValue()) && instruction != null && instruction.getOperation() != null) {
                            isValidData = true;
                            break;
                        }
                    }
                }
            }
        }
        return isValidData;
    }

    /**
     * True at the first delivery that TripAutomationUtil reports as visited. Only delivery-type
     * shipments are considered.
     */
    public static Boolean isAtLeastOneDeliveryCompleted(List<TripShipment> tripShipments) {
        Boolean isDeliveryCompleted = Boolean.FALSE;
        if (tripShipments != null && tripShipments.size() > 0) {
            for (TripShipment shipment : tripShipments) {
                saveLog("shipment id " + shipment.getId() + " and status " + shipment.getJobStatus(), null);
                if (ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(shipment.getType()) && TripAutomationUtil.isVisited(shipment)) {
                    isDeliveryCompleted = Boolean.TRUE;
                    break;
                }
            }
        }
        return isDeliveryCompleted;
    }

    /**
     * Matches on the simple class name only, so any activity class with that name counts, whatever
     * its package.
     */
    public static Boolean isDashboardContext(Activity activity) {
        if ("DashBoardActivity".equals(activity.getClass().getSimpleName())) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Reads the signature requirement from the execution settings; a missing level at any point
     * means false.
     */
    public static Boolean isDigitalSignatureRequired(DataManager dataManager) {
        Boolean isRequired = Boolean.FALSE;
        EnterpriseSettingsInfo settingsInfo = dataManager.getPreferencesHelper().getEnterpriseSettings();
        if (settingsInfo != null && settingsInfo.getExecutionSettingsInfo() != null &&
                settingsInfo.getExecutionSettingsInfo().getIsDigitalSignatureRequired() != null &&
                settingsInfo.getExecutionSettingsInfo().getIsDigitalSignatureRequired().booleanValue()) {
            isRequired = Boolean.TRUE;
        }
        return isRequired;
    }

    /**
     * Reads the trip's express flag with null checks; a null trip or flag gives false.
     */
    public static Boolean isExpressDelivery(Trip trip) {
        Boolean isExpressDelivery = Boolean.FALSE;
        if (trip != null && trip.getExpressDelivery() != null && trip.getExpressDelivery().booleanValue()) {
            isExpressDelivery = Boolean.TRUE;
        }
        return isExpressDelivery;
    }

    /**
     * A trip counts as GPS-tracked when its device provider is found in preferences and the
     * provider's device type is not the mobile-device type. A trip with no provider id, or an id
     * that is not found, counts as phone-tracked.
     */
    public static Boolean isGpsDevice(DataManager dataManager, Trip trip) {
        if (trip != null && trip.getDeviceProviderId() != null) {
            DeviceProvider provider = dataManager.getPreferencesHelper().getDeviceProviderById(trip.getDeviceProviderId());
            if (provider != null && !ApplicationConstants.DeviceType.MOBILE_DEVICE.getType().equals(provider.getDeviceType())) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Picks SHIPMENT or TRIP as the entity kind, where a null isShipment means TRIP, and reports
     * whether the array contains it. applicableEntities must be non-null.
     */
    public static Boolean isInstructionApplicable(Integer[] applicableEntities, Boolean isShipment) {
        List<Integer> channels = new ArrayList<>();
        Integer selectedEntityType = BooleanUtil.isTrue(isShipment) ? ApplicationConstants.InstructionApplicableType.SHIPMENT.getType() :
                ApplicationConstants.InstructionApplicableType.TRIP.getType();
        channels.add(selectedEntityType);
        return CollectionUtils.containsAny(Arrays.asList(applicableEntities), channels);
    }

    /**
     * True unless the shipment has instructions and its handled flag is explicitly false; a null
     * flag counts as handled.
     */
    public static boolean isInstructionCompleted(TripShipment tripShipment) {
        Boolean isInstructionExists = Boolean.TRUE;
        if (!(tripShipment.getInstructionInfos() == null || tripShipment.getInstructionInfos().size() <= 0)) {
            if (tripShipment.getIsActivityInstructionHandled() != null && !tripShipment.getIsActivityInstructionHandled()) {
                return Boolean.FALSE;
            }
        }
        return isInstructionExists;
    }

    /**
     * True when the running application's package name equals the base app's id, and false when
     * the application is null. Auth, dashboard and tracking methods below branch on it to choose
     * between intents, callbacks and direct service calls.
     */
    public static Boolean isFendeliaBaseApp() {
        Application activity = FendeliaContext.getPartnerApplication().getApplication();
        if (activity != null && "com.fendelia.partner".equals(activity.getPackageName())) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Counts pickups against everything else, so any shipment not of the pickup type counts as a
     * delivery. Two pickups and one delivery give true; two pickups and two deliveries give false.
     * Each shipment must have a non-null type.
     */
    public static Boolean isMultiPickupSingleDelTrip(Trip trip) {
        Boolean isValidTrip = Boolean.FALSE;
        Integer pickupCount = 0, deliveryCount = 0;
        if (trip != null && trip.getShipments() != null && trip.getShipments().size() > 0) {
            for (TripShipment shipment : trip.getShipments()) {
                if (shipment.getType().equals(ApplicationConstants.PICKUP_SHIPMENT_TYPE)) {
                    pickupCount += 1;
                } else {
                    deliveryCount += 1;
                }
            }
        }
        if (pickupCount > 1 && deliveryCount == 1) {
            isValidTrip = Boolean.TRUE;
        }
        return isValidTrip;
    }

    /**
     * True exactly when tripActivityInfo is null.
     */
    public static Boolean isNextActivityReachLocation(TripShipment tripShipment,
                                                      TripActivityInfo tripActivityInfo) {
        Boolean isNextActivityReachLocation = Boolean.FALSE;
        if (tripActivityInfo == null) {
            isNextActivityReachLocation = Boolean.TRUE;
        }
        return isNextActivityReachLocation;
    }

    /**
     * True when any package list carries an order reference number, which is the grouping that
     * getConsolidatedTripShipmentPackageInfo falls back to.
     */
    public static Boolean isOrderReferenceDetailsAvailable(TripShipment tripShipment) {
        if (tripShipment != null && CollectionUtils.isNotEmpty(tripShipment.getPackageList())) {
            for (PackageListInfo listInfo : tripShipment.getPackageList()) {
                if (!TextUtils.isEmpty(listInfo.getOrderReferenceNumber())) {
                    return Boolean.TRUE;
                }
            }
        }
        return Boolean.FALSE;
    }

    /**
     * True once any package in the shipment's lists has a non-null actual quantity.
     */
    public static Boolean isPackagesUpdated(TripShipment tripShipment) {
        if (tripShipment != null && CollectionUtils.isNotEmpty(tripShipment.getPackageList())) {
            for (PackageListInfo listInfo : tripShipment.getPackageList()) {
                if (CollectionUtils.isNotEmpty(listInfo.getPackageList())) {
                    for (PackageInfo packageInfo : listInfo.getPackageList()) {
                        if (packageInfo.getActualQuantity() != null) {
                            return Boolean.TRUE;
                        }
                    }
                }
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Reads the shipper-handles-pickup flag with null checks; a null trip or flag gives false.
     */
    public static Boolean isPickupActivitiesByShipper(Trip trip) {
        Boolean isValidTrip = Boolean.FALSE;
        if (trip != null && trip.getPickupActivitiesByShipper() != null && trip.getPickupActivitiesByShipper().booleanValue()) {
            isValidTrip = Boolean.TRUE;
        }
        return isValidTrip;
    }

    /**
     * True when any pickup is completed; one is enough, even if other pickups remain open.
     */
    public static Boolean isPickupCompleted(List<TripShipment> tripShipments) {
        Boolean isPickupCompleted = Boolean.FALSE;
        if (CollectionUtils.isNotEmpty(tripShipments)) {
            for (TripShipment shipment : tripShipments) {
                if (ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(shipment.getType())
                        && ApplicationConstants.ShipmentStatus.SHIPMENT_COMPLETED.getStatus().equals(shipment.getJobStatus())) {
                    isPickupCompleted = Boolean.TRUE;
                    break;
                }
            }
        }
        return isPickupCompleted;
    }

    /**
     * trip must be non-null; its recce flag decides the result.
     */
    public static Boolean isRecce(Trip trip) {
        if (BooleanUtil.isTrue(trip.getIsRecce())) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Works like isPackagesUpdated but checks each list's return packages.
     */
    public static Boolean isReturnPackagesUpdated(TripShipment tripShipment) {
        if (tripShipment != null && CollectionUtils.isNotEmpty(tripShipment.getPackageList())) {
            for (PackageListInfo listInfo : tripShipment.getPackageList()) {
                if (CollectionUtils.isNotEmpty(listInfo.getReturnPackages())) {
                    for (PackageInfo packageInfo : listInfo.getReturnPackages()) {
                        if (packageInfo.getActualQuantity() != null) {
                            return Boolean.TRUE;
                        }
                    }
                }
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Looks through pending jobs for one with the given id. Periodic jobs stay pending between
     * runs, so this tells whether the jobs from createJobScheduler exist. Always false below API
     * 21. The id is unboxed in the comparison, so it must not be null.
     */
    public static Boolean isSchedulerRunning(Context context, Integer id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            List<JobInfo> jobs = jobScheduler.getAllPendingJobs();
            for (JobInfo jobInfo : jobs) {
                if (jobInfo.getId() == id) {
                    return Boolean.TRUE;
                }
            }
        }
        return Boolean.FALSE;
    }

    /**
     * True when instructions need handling, when proof is required and no document URL is set, or
     * for any delivery when signatures are enabled, whether or not a signature has been captured
     * yet.
     */
    public static Boolean isShipmentActionsRequired(TripShipment shipment, DataManager dataManager) {
        if (TripUtils.isShipmentsInstructionsHandlingRequired(shipment, dataManager) ||
                (TripUtils.isActivityProofRequired(shipment, dataManager) && TextUtils.isEmpty(shipment.getDocUrl())) ||
                (ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(shipment.getType()) && TripUtils.isDigitalSignatureRequired(dataManager))) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    /**
     * Checks run in this order. With isHandlePickupOnly set, any pickup counts as handled.
     * Return-to-pickup and not-delivered shipments always count as handled. Otherwise a missing
     * proof, a missing signature on a delivery, or open mandatory instructions fail the check.
     * Proof rules read the trip from FendeliaContext, so the current trip must be set.
     */
    public static boolean isShipmentActivitiesHandled(DataManager dataManager, TripShipment shipment, Boolean isHandlePickupOnly) {
        if (BooleanUtil.isTrue(isHandlePickupOnly)) {
            if (ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(shipment.getType())) {
                return true;
            }
        }
        if (!isShipmentReturnToPickup(shipment) && !ApplicationConstants.ShipmentStatus.SHIPMENT_NOT_DELIVERED.getStatus().equals(shipment.getJobStatus())) {
            if (BooleanUtil.isTrue(TripUtils.isActivityProofRequiredForShipment(dataManager, FendeliaContext.getTrip(), shipment)) && TextUtils.isEmpty(shipment.getDocUrl())) {
                return false;
            }
            if (ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(shipment.getType()) &&
                    TripUtils.isDigitalSignatureRequired(dataManager) && CollectionUtils.isEmpty(shipment.getActivityDocumentInfos())) {
                return false;
            }
            if (!TripUtils.isShipmentInstructionHandled(dataManager, shipment)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null channel list means the instruction applies everywhere. An empty list means it applies
     * nowhere, because containsAny then finds no match. Otherwise the list must contain DRIVER_APP
     * or ALL.
     */
    public static boolean isShipmentInstructionApplicable(ShipmentInstruction shipmentInstruction) {
        if (shipmentInstruction.getChannels() == null) {
            return true;
        }
        List<Integer> channels = new ArrayList<>();
        channels.add(ApplicationConstants.AnnouncementType.DRIVER_APP.getType());
        channels.add(ApplicationConstants.AnnouncementType.ALL.getType());
        return CollectionUtils.isNotEmpty(shipmentInstruction.getChannels()) && CollectionUtils.containsAny(channels, shipmentInstruction.getChannels());
    }

    /**
     * Decides whether every required instruction for a shipment has a value, looking only at
     * applicable, non-COST instructions. Mandatory, actionable, default ones are always required
     * on non-pickups. On a pickup they fall into the second group, where mandatory actionable
     * instructions are required only if the shipment lists them. Each listed entry with a value
     * clears its id. A default mandatory id 5 absent from a delivery stays open and gives false.
     * tripShipment must be non-null whenever an instruction passes the first checks, since its
     * type is read there.
     */
    public static Boolean isShipmentInstructionHandled(DataManager dataManager, TripShipment tripShipment) {
        List<ShipmentInstruction> instructions = dataManager.getPreferencesHelper().getSpecialInstructions();
        Set<Integer> mandatoryInstructionsSet = new HashSet<>();
        Set<Integer> validateSet = new HashSet<>();
        if (CollectionUtils.isNotEmpty(instructions)) {
            for (ShipmentInstruction shipmentInstruction : instructions) {
                if (TripUtils.isShipmentInstructionApplicable(shipmentInstruction) && !ApplicationConstants.InstructionType.COST.getType().equals(shipmentInstruction.getType())) {
                    if (BooleanUtil.isTrue(shipmentInstruction.getIsMandatory()) && BooleanUtil.isTrue(shipmentInstruction.getActionable()) &&
                            BooleanUtil.isTrue(shipmentInstruction.getIsDefault()) && !tripShipment.getType().equals(ApplicationConstants.PICKUP_SHIPMENT_TYPE)) {
                        mandatoryInstructionsSet.add(shipmentInstruction.getId());
                    } else if (BooleanUtil.isTrue(shipmentInstruction.getIsMandatory()) && BooleanUtil.isTrue(shipmentInstruction.getActionable())) {
                        validateSet.add(shipmentInstruction.getId());
                    }
                }
            }
        }
        if (tripShipment != null && CollectionUtils.isNotEmpty(tripShipment.getInstructionInfos())) {
            for (ShipmentInstructionListInfo listInfo : tripShipment.getInstructionInfos()) {
                // Adding before removing within one entry lets a filled entry both register and
                // clear its id, while an entry with an empty value leaves the id open.
                if (validateSet.contains(listInfo.getId())) {
                    mandatoryInstructionsSet.add(listInfo.getId());
                }
                if (!TextUtils.isEmpty(listInfo.getValue())) {
                    mandatoryInstructionsSet.remove(listInfo.getId());
                }
            }
        }
        if (CollectionUtils.isNotEmpty(mandatoryInstructionsSet)) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * True when the shipment already has instruction entries, or when any stored instruction is
     * default, since mergeInstructions adds defaults to a shipment's list.
     */
    public static Boolean isShipmentInstructionsAvailable(DataManager dataManager, TripShipment shipment) {
        Boolean isShipmentInstructionsAvail = Boolean.FALSE;
        if (CollectionUtils.isNotEmpty(shipment.getInstructionInfos())) {
            return Boolean.TRUE;
        }
        List<ShipmentInstruction> instructions = dataManager.getPreferencesHelper().getSpecialInstructions();
        if (instructions != null && instructions.size() > 0) {
            for (ShipmentInstruction shipmentInstruction : instructions) {
                if (shipmentInstruction.getIsDefault() != null && shipmentInstruction.getIsDefault()) {
                    isShipmentInstructionsAvail = Boolean.TRUE;
                    break;
                }
            }
        }
        return isShipmentInstructionsAvail;
    }

    /**
     * Reads the returning-to-pickup flag with null checks; a null shipment or flag gives false.
     */
    public static Boolean isShipmentReturnToPickup(TripShipment shipment) {
        if (shipment != null && shipment.getReturningToPickup() != null && shipment.getReturningToPickup()) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * A pickup needs handling when it carries any instruction entry at all. A non-pickup not
     * returning to pickup needs it whenever isShipmentInstructionsAvailable is true, which
     * includes stored defaults. A return-to-pickup shipment never does. tripShipment must be
     * non-null.
     */
    public static Boolean isShipmentsInstructionsHandlingRequired(TripShipment tripShipment, DataManager dataManager) {
        List<ShipmentInstructionListInfo> validInstructions = getActionableInstructions(tripShipment.getInstructionInfos(),
                dataManager);
        if (ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(tripShipment.getType())) {
            if (validInstructions != null && validInstructions.size() > 0) {
                return Boolean.TRUE;
            }
        } else if (!isShipmentReturnToPickup(tripShipment) && !isShipmentInstructionsAvailable(dataManager, tripShipment)) {
            return Boolean.FALSE;
        } else if (!isShipmentReturnToPickup(tripShipment)) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * True when the trip has at least one shipment.
     */
    public static Boolean isShipmentsPresent(Trip trip) {
        Boolean isShipmentInstructionsAvail = Boolean.FALSE;
        if (trip != null && trip.getShipments() != null && trip.getShipments().size() > 0) {
            isShipmentInstructionsAvail = Boolean.TRUE;
        }
        return isShipmentInstructionsAvail;
    }

    /**
     * List form of isInstructionCompleted: false at the first shipment that has instructions and
     * an explicit false handled flag.
     */
    public static Boolean isSpecialInstructionsCompleted(List<TripShipment> tripShipments) {
        Boolean isInstructionCompleted = Boolean.TRUE;
        if (tripShipments != null && tripShipments.size() > 0) {
            for (TripShipment tripShipment : tripShipments) {
                if (!(tripShipment.getInstructionInfos() == null || tripShipment.getInstructionInfos().size() <= 0)) {
                    if (tripShipment.getIsActivityInstructionHandled() != null && !tripShipment.getIsActivityInstructionHandled()) {
                        isInstructionCompleted = Boolean.FALSE;
                        break;
                    }
                }
            }
        }
        return isInstructionCompleted;
    }

    /**
     * A trip without shipments, including a null trip, counts as completed. NOT_STARTED is never
     * completed, and STARTED is completed only when no shipment is planned or in progress. Any
     * other status counts as completed.
     */
    public static Boolean isTripCompleted(Trip trip) {
        Boolean isTripCompleted = Boolean.TRUE;
        if (trip != null && trip.getShipments() != null && trip.getShipments().size() > 0) {
            if (ApplicationConstants.TripStatus.NOT_STARTED.getStatus().equals(trip.getStatus())) {
                isTripCompleted = Boolean.FALSE;
            } else if ((trip.getStatus() != null && trip.getStatus()
                    .equals(ApplicationConstants.TripStatus.STARTED.getStatus()))) {
                for (TripShipment shipment : trip.getShipments()) {
                    if (ApplicationConstants.ShipmentStatus.SHIPMENT_PLANNED.getStatus().equals(shipment.getJobStatus())
                            || ApplicationConstants.ShipmentStatus.SHIPMENT_INPROGRESS.getStatus().equals(shipment.getJobStatus())) {
                        isTripCompleted = Boolean.FALSE;
                        break;
                    }
                }
            }
        }
        return isTripCompleted;
    }

    /**
     * True only for a non-null trip whose status equals STARTED.
     */
    public static Boolean isTripStarted(Trip trip) {
        Boolean isTripStarted = Boolean.FALSE;
        if (trip != null && trip.getStatus() != null && trip.getStatus()
                .equals(ApplicationConstants.TripStatus.STARTED.getStatus())) {
            isTripStarted = Boolean.TRUE;
        }
        return isTripStarted;
    }

    /**
     * True when the execution settings choose the UN_DELIVERED actual-quantity type; missing
     * settings give false.
     */
    public static Boolean isUnDeliveredView(DataManager dataManager) {
        EnterpriseSettingsInfo settingsInfo = dataManager.getPreferencesHelper().getEnterpriseSettings();
        if (settingsInfo != null && settingsInfo.getExecutionSettingsInfo() != null &&
                ApplicationConstants.ActualQuantityType.UN_DELIVERED.getType().equals(settingsInfo.getExecutionSettingsInfo().getActualQuantityType())) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Builds the instruction list shown for a shipment. Its own entries come first, in their
     * order, and each is updated in place from the master instruction with the same id, so the
     * shipment's objects are changed. Default entries not already present are appended after them.
     * The LinkedHashMap keeps one entry per id; a duplicate id keeps the last entry at the first
     * one's position. getApplicableInstructions then filters by channel and entity.
     */
    public static List<ShipmentInstructionListInfo> mergeInstructions(List<ShipmentInstructionListInfo> tripShipmentInstructions,
                                                                      List<ShipmentInstructionListInfo> defaultShipmentInstructions,
                                                                      List<ShipmentInstruction> instructions, Boolean isShipment) {
        LinkedHashMap<Integer, ShipmentInstructionListInfo> sortedShipmentInstructions = new LinkedHashMap<>();
        if (tripShipmentInstructions != null && tripShipmentInstructions.size() > 0) {
            for (ShipmentInstructionListInfo instructionListInfo : tripShipmentInstructions) {
                sortedShipmentInstructions.put(instructionListInfo.getId(), instructionListInfo);
                // Only entries the shipment lists are updated from master data; appended defaults
                // keep what getShipmentInstructionListInfo copied.
                if (instructions != null && instructions.size() > 0) {
                    for (ShipmentInstruction shipmentInstruction : instructions) {
                        if (shipmentInstruction.getId().equals(instructionListInfo.getId())) {
                            ShipmentInstructionListInfo instructionListInfo1 = sortedShipmentInstructions.get(instructionListInfo.getId());
                            instructionListInfo1.setIsDefault(shipmentInstruction.getIsDefault());
                            instructionListInfo1.setActionable(shipmentInstruction.getActionable());
                            instructionListInfo1.setIsMandatory(shipmentInstruction.getIsMandatory());
                            instructionListInfo1.setChannels(shipmentInstruction.getChannels());
                            instructionListInfo1.setName(shipmentInstruction.getName());
                            instructionListInfo1.setType(shipmentInstruction.getType());
                            instructionListInfo1.setAcceptedValues(shipmentInstruction.getAcceptedValues());
                            instructionListInfo1.setApplicableEntities(shipmentInstruction.getApplicableEntities());
                            instructionListInfo1.setDataType(shipmentInstruction.getDataType());
                        }
                    }
                }
            }
        }
        if (defaultShipmentInstructions != null && defaultShipmentInstructions.size() > 0) {
            for (ShipmentInstructionListInfo instructionListInfo : defaultShipmentInstructions) {
                if (!sortedShipmentInstructions.containsKey(instructionListInfo.getId())) {
                    sortedShipmentInstructions.put(instructionListInfo.getId(), instructionListInfo);
                }
            }
        }
        List<ShipmentInstructionListInfo> shipmentInstructionListInfoList = new ArrayList<>(sortedShipmentInstructions.values());
        List<ShipmentInstructionListInfo> instructionListInfos = getApplicableInstructions(shipmentInstructionListInfoList, isShipment);
        return instructionListInfos;
    }

    /**
     * In the base app the authentication screen is opened by intent action in a new, cleared task.
     * Otherwise sendErrorCallBack tells the host that the session expired.
     */
    public static void openAuthenticationActivity(Context context) {
        if (isFendeliaBaseApp()) {
            Intent intent = new Intent();
            intent.setAction("com.fendelia.partner.AuthenticationActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } else {
            sendErrorCallBack(ApplicationConstants.ErrorData.SESSION_EXPIRED.getCode().toString(), ApplicationConstants.ErrorData.SESSION_EXPIRED.getMessage());
        }
    }

    /**
     * In the base app the dashboard is opened by action in a new, cleared task. If there is no
     * current activity, or it is already the dashboard, the call only logs. Outside the base app
     * PartnerHomePageActivity is started in a cleared task instead.
     */
    public static void openDashBoardActivity(Context context) {
        if (isFendeliaBaseApp()) {
            Activity activity = FendeliaContext.getActivity();
            if (activity == null || isDashboardContext(activity)) {
                Timber.e("Save Log : Current activity view is Dashboard");
                return;
            }
            Intent intent = new Intent();
            intent.setAction("com.fendelia.partner.dashboard.action");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, PartnerHomePageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Passes the action as the "type" extra; outside the base app nothing happens.
     */
    public static void openDashBoardActivity(Context context, String intentAction) {
        if (isFendeliaBaseApp()) {
            Intent intent = new Intent();
            intent.putExtra("type", intentAction);
            intent.setAction("com.fendelia.partner.dashboard.action");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * The viewer reads the key from the "documentKey" argument.
     */
    public static void openDocumentPreview(FragmentManager fragmentManager, String selectedDocumentKey) {
        Bundle bundle = new Bundle();
        bundle.putString("documentKey", selectedDocumentKey);
        DocumentViewFragment documentViewFragment = new DocumentViewFragment();
        documentViewFragment.setArguments(bundle);
        documentViewFragment.show(fragmentManager, "Partner App");
    }

    /**
     * The image viewer takes its key from the same "documentKey" argument as the document viewer.
     */
    public static void openImagePreview(FragmentManager fragmentManager, String selectedDocumentKey) {
        Bundle bundle = new Bundle();
        bundle.putString("documentKey", selectedDocumentKey);
        ImageViewFragment imageViewFragment = new ImageViewFragment();
        imageViewFragment.setArguments(bundle);
        imageViewFragment.show(fragmentManager, "Partner App");
    }

    /**
     * The GOOGLE package gets a navigation URI, with "&avoid=t" appended when tolls are to be
     * avoided. Any other package name gets the WAZE-style URI, which ignores the toll flag.
     * navigationLocation is inserted as given, without encoding.
     */
    public static void openNavigationBasedOnPackageDetails(Context context, String navigationLocation, String packageName, Boolean isAvoidTolls) {
        if (ApplicationConstants.MapPackages.GOOGLE.getPackageName().equals(packageName)) {
            String gmmIntentUri = "google.navigation:q=" + navigationLocation;
            if (BooleanUtil.isTrue(isAvoidTolls)) {
                gmmIntentUri += "&avoid=t";
            }
            openTurnByTurnNavigation(context, gmmIntentUri, Boolean.TRUE);
        } else {
            String gmmIntentUri = "waze://?ll=" + navigationLocation + "&navigate=yes";
            openTurnByTurnNavigation(context, gmmIntentUri, Boolean.FALSE);
        }
    }

    /**
     * The shipment goes into FendeliaContext before the screen starts, so TripShipmentsActivity can
     * find it. Nothing happens when the trip has no shipments.
     */
    public static void openNextActivity(Context context, Trip trip, TripShipment shipment) {
        if (shipment != null && trip != null && trip.getShipments() != null && trip.getShipments().size() > 0) {
            FendeliaContext.setTripShipment(shipment);
            Intent intent = new Intent(context, TripShipmentsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * For Google the intent is pinned to the maps package, so no chooser appears. Otherwise any
     * app that handles the URI scheme may open it. If none can, startActivity throws, and
     * handleNavigationMapOptions catches that.
     */
    public static void openTurnByTurnNavigation(Context context, String navigationCommand, Boolean isGoogle) {
        Uri gmmIntentUri = Uri.parse(navigationCommand);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        if (BooleanUtil.isTrue(isGoogle)) {
            mapIntent.setPackage("com.google.android.apps.maps");
        }
        context.startActivity(mapIntent);
    }

    /**
     * Plays the app's raw alert sound and stops it after buzz_time milliseconds. The no-argument
     * Handler binds to the calling thread's Looper, so this must run on a thread that has one,
     * such as the main thread.
     */
    public static void playAlertSound(final Context context) {
        Uri notification = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                context.getPackageName() + "/" + R.raw.fendelia);
        final Ringtone r = RingtoneManager.getRingtone(context.getApplicationContext(), notification);
        r.play();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                r.stop();
            }
        }, context.getResources().getInteger(R.integer.buzz_time));
    }

    /**
     * Clears the current trip and shipment held in FendeliaContext, so isShipmentActivitiesHandled
     * and other readers then see no trip.
     */
    public static void resetContext() {
        FendeliaContext.setTrip(null);
        FendeliaContext.setTripShipment(null);
    }

    /**
     * Keeps the saved tracker info but clears its trip link: activity NONE, no trip id and no end
     * location, then saves it. If nothing was saved, a new one is created first.
     */
    public static TrackerInfo resetTrackerInfo(Context context, DataManager dataManager) {
        TrackerInfo trackerInfo = dataManager.getPreferencesHelper().getTrackerInfo();
        if (trackerInfo == null) {
            trackerInfo = AppUtils.createTrackerInfo(context.getContentResolver(), null);
        }
        trackerInfo.setActivity(ApplicationConstants.TripActivity.NONE.getActivity());
        trackerInfo.setTripId(null);
        trackerInfo.setTripEndLocation(null);
        dataManager.getPreferencesHelper().putTrackerInfo(trackerInfo);
        return trackerInfo;
    }

    /**
     * Checks only the last shipment, unlike hasReturnToPickup, which checks all of them.
     */
    public static Boolean returnToPickupAvailable(Trip trip) {
        Boolean returnToPickupNeeded = Boolean.FALSE;
        if (trip != null && trip.getShipments() != null && trip.getShipments().size() > 0) {
            TripShipment shipment = trip.getShipments().get(trip.getShipments().size() - 1);
            if (shipment != null && shipment.getReturningToPickup() != null &&
                    shipment.getReturningToPickup()) {
                returnToPickupNeeded = Boolean.TRUE;
            } else {
                returnToPickupNeeded = Boolean.FALSE;
            }
        }
        return returnToPickupNeeded;
    }

    /**
     * Writes a crash report file. The default base is a folder in external storage; from Android
     * 10 the current activity's external cache dir is used when an activity is available. The file
     * name is "Crash-Report:", then "Automation" (or "Normal" when the message is "Normal"), then
     * the report date. Whenever a throwable is given, its stack trace replaces the message.
     * IOExceptions are only logged. intialMessage must be non-null.
     */
    public static void saveFailureLog(String intialMessage, Throwable throwable) {
        String directory = "Automation";
        File baseFile = new File(Environment.getExternalStorageDirectory(), "Partner_Crash_Report");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            if (FendeliaContext.getActivity() != null) {
                baseFile = FendeliaContext.getActivity().getExternalCacheDir();
            }
        }
        if (baseFile != null && !baseFile.exists()) {
            baseFile.mkdir();
        }
        if (intialMessage.equals("Normal")) {
            directory = "Normal";
        }
        File logFile = new File(baseFile, "Crash-Report:" + directory + AppUtils.getReportedDate());
        FileWriter writer = null;
        try {
            writer = new FileWriter(logFile);
            if ((intialMessage.equals("Normal") && throwable != null && throwable.getMessage() != null) ||
                    (throwable != null)) {
                intialMessage = getStackTrace(throwable);
            }
            writer.append(intialMessage);
            writer.flush();
        } catch (IOException ex) {
            Timber.d(ex, ex.getMessage());
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception ex) {
                    Timber.d(ex, ex.getMessage());
                }
            }
        }
    }

    public static void saveLog(String message, Throwable throwable) {
        // Logging is disabled.
    }

    /**
     * The fully qualified name avoids a clash with java.lang.Error, which is imported implicitly.
     * FendeliaContext must hold an activity callback.
     */
    public static void sendErrorCallBack(String errorCode, String message) {
        com.fendelia.partner.core.data.model.error.Error error = new com.fendelia.partner.core.data.model.error.Error(errorCode, message);
        FendeliaContext.getActivityCallBack().onActivityCallback(ApplicationConstants.ActionCode.FAILED.getActionCode(), error);
    }

    /**
     * Shows icons for up to three top INFORMATION instructions. The image map ties slot positions
     * 0, 1 and 2 to views, and slot n gets the icon of the n-th instruction, built from a fixed
     * base URL and AppUtils.getSmallImageUrl. A slot whose instruction has no URL, or that has no
     * view, is left as it was; nothing is hidden here.
     */
    public static void setTopShipmentInstructions(ImageLoader imageLoader, DataManager dataManager,
                                                  TripShipment tripShipment, Map<Integer, ImageView> image) {
        Map<Integer, ShipmentInstruction> instructions = null;
        List<ShipmentInstruction> shipmentInstructions = dataManager.getPreferencesHelper().getSpecialInstructions();
        if (CollectionUtils.isNotEmpty(shipmentInstructions) ||
                (tripShipment != null && CollectionUtils.isNotEmpty(tripShipment.getInstructionInfos()))) {
            instructions = new HashMap<>();
            if (CollectionUtils.isNotEmpty(shipmentInstructions)) {
                for (ShipmentInstruction instruction : shipmentInstructions) {
                    instructions.put(instruction.getId(), instruction);
                }
            }
            List<ShipmentInstructionListInfo> instructionList = TripUtils.getTopThreeShipmentInstructions(tripShipment, shipmentInstructions);
            if (CollectionUtils.isNotEmpty(instructionList) && image != null) {
                for (Integer pos = 0; pos < instructionList.size(); pos++) {
                    ShipmentInstructionListInfo instructionListInfo = instructionList.get(pos);
                    ShipmentInstruction instruction = instructions.get(instructionListInfo.getId());
                    if (instruction != null && !TextUtils.isEmpty(instruction.getUrl())) {
                        ImageView view = image.get(pos);
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                            String url = "https://resources.example" + AppUtils.getSmallImageUrl(instruction.getUrl());
                            imageLoader.displayImage(url, view);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a non-cancelable summary for a shipment, so OK is the only way out. Missing values
     * show as 0. A distance of 12.6 prints "13 Kms", because Math.round rounds half up. OK resets
     * the context, clears the cache and opens the dashboard, then dismisses the dialog.
     */
    public static void showCompleteTripDialog(Context context, TripShipment tripShipment) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.fragment_trip_completed_details);
        TextView totalTime = (TextView) dialog.findViewById(R.id.totalTime);
        TextView distance = (TextView) dialog.findViewById(R.id.totalDistance);
        TextView serviceTime = (TextView) dialog.findViewById(R.id.totalServiceTime);
        Button submit = (Button) dialog.findViewById(R.id.submitOk);
        Double distanceTravelled = tripShipment.getActualTravelDistance() != null ? tripShipment.getActualTravelDistance().doubleValue() : 0.0;
        distance.setText(Math.round(distanceTravelled) + " Kms");
        Double travelTime = tripShipment.getActualTravelTime() != null ? tripShipment.getActualTravelTime().doubleValue() : 0.0;
        totalTime.setText(String.valueOf(AppUtils.getTimeInHrs(travelTime)));
        Double totalServiceMinutes = tripShipment.getActualServiceTime() != null ? tripShipment.getActualServiceTime().doubleValue() : 0.0;
        serviceTime.setText(String.valueOf(AppUtils.getTimeInHrs(totalServiceMinutes)));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TripUtils.resetContext();
                AppUtils.clearCache(context);
                TripUtils.openDashBoardActivity(context);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows a bottom sheet for choosing between the two supported map apps, with icons and labels
     * taken from the installed packages. Tapping a row checks its radio button, unchecks the other
     * and swaps the backgrounds. Navigate saves the choice as the preference, so later
     * handleNavigationMapOptions calls go straight to that app, and then opens it. With no choice
     * made, a toast asks for one.
     */
    public static void showNavigationOption(Context context, List<android.content.pm.PackageInfo> navigationList, String navigateLocation,
                                            Boolean isAvoidTolls, DataManager dataManager) {
        PackageManager packageManager = context.getPackageManager();
        BottomSheetDialog navigationViewDialog = new BottomSheetDialog(context);
        navigationViewDialog.setContentView(R.layout.navigation_options_view);
        ImageView googleMaps = (ImageView) navigationViewDialog.findViewById(R.id.googleMaps);
        ImageView wazeMaps = (ImageView) navigationViewDialog.findViewById(R.id.wazeMaps);
        TextView googleMapsText = (TextView) navigationViewDialog.findViewById(R.id.googleMapsText);
        TextView wazeMapsText = (TextView) navigationViewDialog.findViewById(R.id.wazeMapsText);
        RadioButton googleMapsRadioButton = (RadioButton) navigationViewDialog.findViewById(R.id.googleMapsRadioButton);
        RadioButton wazeMapsRadioButton = (RadioButton) navigationViewDialog.findViewById(R.id.wazeMapsRadioButton);
        RelativeLayout googleMapsMainView = (RelativeLayout) navigationViewDialog.findViewById(R.id.googleMapsMainView);
        RelativeLayout wazeMapsMainView = (RelativeLayout) navigationViewDialog.findViewById(R.id.wazeMapsMainView);
        TextView navigate = (TextView) navigationViewDialog.findViewById(R.id.navigate);
        for (android.content.pm.PackageInfo packageInfo : navigationList) {
            String appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
            Drawable icon = packageInfo.applicationInfo.loadIcon(packageManager);
            if (!TextUtils.isEmpty(appName) && icon != null) {
                if (ApplicationConstants.MapPackages.GOOGLE.getPackageName().equals(packageInfo.packageName)) {
                    googleMaps.setImageDrawable(icon);
                    googleMapsText.setText(appName);
                } else if (ApplicationConstants.MapPackages.WAZE.getPackageName().equals(packageInfo.packageName)) {
                    wazeMaps.setImageDrawable(icon);
                    wazeMapsText.setText(appName);
                }
            }
        }
        googleMapsMainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wazeMapsRadioButton.setChecked(false);
                wazeMapsMainView.setBackground(context.getResources().getDrawable(R.drawable.lite_grey_rectangle_curve));
                googleMapsRadioButton.setChecked(true);
                googleMapsMainView.setBackground(context.getResources().getDrawable(R.drawable.grey_rectangle_cureves));
            }
        });
        wazeMapsMainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                googleMapsRadioButton.setChecked(false);
                googleMapsMainView.setBackground(context.getResources().getDrawable(R.drawable.lite_grey_rectangle_curve));
                wazeMapsRadioButton.setChecked(true);
                wazeMapsMainView.setBackground(context.getResources().getDrawable(R.drawable.grey_rectangle_cureves));
            }
        });
        navigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String packageName = null;
                if (googleMapsRadioButton.isChecked()) {
                    packageName = ApplicationConstants.MapPackages.GOOGLE.getPackageName();
                } else if (wazeMapsRadioButton.isChecked()) {
                    packageName = ApplicationConstants.MapPackages.WAZE.getPackageName();
                }
                if (!TextUtils.isEmpty(packageName)) {
                    dataManager.getPreferencesHelper().saveNavigationPreference(packageName);
                    TripUtils.openNavigationBasedOnPackageDetails(context, navigateLocation, packageName, isAvoidTolls);
                    navigationViewDialog.dismiss();
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.select_navigation_app), Toast.LENGTH_SHORT).show();
                }
            }
        });
        navigationViewDialog.show();
    }

    /**
     * The shipments list is cast to Serializable, so it must be a serializable list such as
     * ArrayList, or the cast throws ClassCastException.
     */
    public static void showTripCompleteDialog(FragmentManager fragmentManager,
                                              String nextTripId, TripShipment currentTripShipment,
                                              List<TripShipment> tripShipments) {
        Bundle bundle = new Bundle();
        bundle.putString("tripId", nextTripId);
        bundle.putSerializable("shipment", currentTripShipment);
        bundle.putSerializable("shipments", (Serializable) tripShipments);
        FragmentTripCompletedDetails fragmentTripCompletedDetails = new FragmentTripCompletedDetails();
        fragmentTripCompletedDetails.setArguments(bundle);
        fragmentTripCompletedDetails.show(fragmentManager, "Partner App");
    }

    /**
     * Runs two stable sorts: first by title ignoring case, then by sequence with null sequences
     * last. Collections.sort keeps equal elements in their order, so the result is ordered by
     * sequence with title breaking ties: [C seq 1, b no seq, A no seq] becomes [C, A, b]. Titles
     * must be non-null.
     */
    public static void sortPackagesBasedOnSequenceOrPackageTitle(List<PackageInfo> packageInfos) {
        if (CollectionUtils.isNotEmpty(packageInfos)) {
            Collections.sort(packageInfos, new Comparator<PackageInfo>() {
                @Override
                public int compare(PackageInfo o1, PackageInfo o2) {
                    return o1.getTitle().compareToIgnoreCase(o2.getTitle());
                }
            });
            Collections.sort(packageInfos, new Comparator<PackageInfo>() {
                @Override
                public int compare(PackageInfo o1, PackageInfo o2) {
                    if (o1.getSeq() == null) {
                        return o2.getSeq() == null ? 0 : 1;
                    }
                    if (o2.getSeq() == null) {
                        return -1;
                    }
                    return o1.getSeq().compareTo(o2.getSeq());
                }
            });
        }
    }

    /**
     * In the base app the host activity is asked through its callback to start tracking; otherwise
     * VehicleTrackingService is started directly.
     */
    public static void startBackGroundService(Context context) {
        if (isFendeliaBaseApp()) {
            FendeliaContext.getActivityCallBack()
                    .onActivityCallback(ApplicationConstants.ActionCode.START_TRACKING_SERVICE.getActionCode(), null);
        } else {
            startTrackingService(context, VehicleTrackingService.class);
        }
    }

    /**
     * Starts the service only if it is not running. From Android 8 it is started as a foreground
     * service, and the platform then expects it to call startForeground soon; earlier versions use
     * startService. Start failures are logged and swallowed.
     */
    public static void startTrackingService(Context context, Class<?> serviceClass) {
        if (context != null) {
            if (!AppUtils.isServiceRunning(context, serviceClass)) {
                try {
                    Intent intent = new Intent(context, serviceClass);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        context.startForegroundService(intent);
                    } else {
                        context.startService(intent);
                    }
                    TripUtils.saveLog("started background service", null);
                } catch (Exception e) {
                    Timber.e(e.getMessage(), e);
                }
            }
        }
    }

    /**
     * Mirrors startBackGroundService: the callback is used in the base app, and otherwise
     * VehicleTrackingService is stopped directly.
     */
    public static void stopBackGroundService(Context context) {
        if (isFendeliaBaseApp()) {
            FendeliaContext.getActivityCallBack()
                    .onActivityCallback(ApplicationConstants.ActionCode.STOP_TRACKING_SERVICE.getActionCode(), null);
        } else {
            stopTrackingService(context, VehicleTrackingService.class);
        }
    }

    /**
     * Cancels the two jobs from createJobScheduler, each only if it is pending. Nothing happens
     * below API 21.
     */
    public static void stopScheduler(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Boolean isSchedule = TripUtils.isSchedulerRunning(context, ApplicationConstants.SERVICE_HEALTH_CHECK);
            if (isSchedule != null && isSchedule) {
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                jobScheduler.cancel(ApplicationConstants.SERVICE_HEALTH_CHECK);
            }
            isSchedule = TripUtils.isSchedulerRunning(context, ApplicationConstants.OFFLINE_DATA_SYNC_SCHEDULER);
            if (isSchedule != null && isSchedule) {
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                jobScheduler.cancel(ApplicationConstants.OFFLINE_DATA_SYNC_SCHEDULER);
            }
        }
    }

    /**
     * Stops the service only if it is running; a null context does nothing.
     */
    public static void stopTrackingService(Context context, Class<?> serviceClass) {
        if (context != null) {
            if (AppUtils.isServiceRunning(context, serviceClass)) {
                Intent intent = new Intent(context, serviceClass);
                context.stopService(intent);
                TripUtils.saveLog("stoped background service", null);
            }
        }
    }

    /**
     * The topic is a fixed prefix plus the id, so enterprise 7 subscribes to
     * "partner.configuration-prod-7". A null id does nothing.
     */
    public static void subscribeTopic(Long enterpriseId) {
        if (enterpriseId != null) {
            String topic = "partner.configuration-prod-" + enterpriseId;
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        }
    }

    /**
     * Mirrors subscribeTopic with the same topic name; a null id does nothing.
     */
    public static void unSubscribeTopic(Long enterpriseId) {
        if (enterpriseId != null) {
            String topic = "partner.configuration-prod-" + enterpriseId;
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
        }
    }

    /**
     * Stamps each document with the tracker's current location and attaches the list to the
     * tracker; a null list is attached as it is. trackerInfo must be non-null.
     */
    public static void updateDocumentDetails(List<ActivityDocumentInfo> activityDocumentInfos, TrackerInfo trackerInfo) {
        if (activityDocumentInfos != null && activityDocumentInfos.size() > 0) {
            for (ActivityDocumentInfo activityDocumentInfo : activityDocumentInfos) {
                activityDocumentInfo.setCapturedLocation(trackerInfo.getLocation());
            }
        }
        trackerInfo.setActivityDocumentInfos(activityDocumentInfos);
    }

    /**
     * Copies values from infoList onto the shipment's entries that share an id, and appends
     * entries whose id is new. A null shipment is allowed only when infoList is empty.
     */
    public static void updateInstructions(TripShipment tripShipment, List<ShipmentInstructionListInfo> infoList) {
        Map<Integer, ShipmentInstructionListInfo> listInfoMap = new HashMap<>();
        if (tripShipment != null && CollectionUtils.isNotEmpty(tripShipment.getInstructionInfos())) {
            for (ShipmentInstructionListInfo listInfo : tripShipment.getInstructionInfos()) {
                listInfoMap.put(listInfo.getId(), listInfo);
            }
        }
        if (CollectionUtils.isNotEmpty(infoList)) {
            for (ShipmentInstructionListInfo listInfo : infoList) {
                if (listInfoMap.containsKey(listInfo.getId())) {
                    ShipmentInstructionListInfo listInfo1 = listInfoMap.get(listInfo.getId());
                    listInfo1.setValue(listInfo.getValue());
                } else {
                    tripShipment.addInstructionInfo(listInfo);
                }
            }
        }
    }

    /**
     * Marks the shipment whose id equals the activity id. It sets the visited status, takes
     * arrival time and location from the activity and departure time from its end time, and takes
     * departure location from currentLocation. It stops at the first match. A null trip or info
     * returns the trip unchanged, and trip.getShipments() must be non-null.
     */
    public static Trip updateShipmentInTrip(Trip trip, TripActivityInfo info, Integer status, String currentLocation) {
        if (trip != null && info != null) {
            saveLog("saved activity id " + info.getActivityId(), null);
            for (TripShipment tripShipment : trip.getShipments()) {
                if (tripShipment.getId().intValue() == info.getActivityId().intValue()) {
                    tripShipment.setVisitedStatus(status);
                    tripShipment.setVehicleArrivalTime(info.getStartTimeWithTimeZone());
                    tripShipment.setActualLocation(info.getLocation());
                    tripShipment.setVehicleDepartureTime(info.getEndTimeWithTimeZone());
                    tripShipment.setVehicleDepartureLocation(currentLocation);
                    break;
                }
            }
        }
        return trip;
    }

    /**
     * Moves the messaging subscription when the enterprise changes: it unsubscribes the old topic
     * and subscribes the new one. Equal ids, or a missing id or settings on either side, leave
     * subscriptions as they are.
     */
    public static void updateSubscriptionTopic(DataManager dataManager, EnterpriseSettingsInfo oldSettingsInfo,
                                               EnterpriseSettingsInfo newSettingsInfo) {
        if (oldSettingsInfo != null && newSettingsInfo != null) {
            if (oldSettingsInfo.getEnterpriseId() != null && newSettingsInfo.getEnterpriseId() != null) {
                if (!oldSettingsInfo.getEnterpriseId().equals(newSettingsInfo.getEnterpriseId())) {
                    unSubscribeTopic(oldSettingsInfo.getEnterpriseId());
                    subscribeTopic(newSettingsInfo.getEnterpriseId());
                }
            }
        }
    }

    /**
     * A ReachLocation event records the reach time and location. Any other event type sets the
     * auto-completed time, which getActiveShipmentActivity then uses to skip the shipment. The
     * event type must be non-null.
     */
    public static void updateTripActivity(TripShipment shipment, TripActivityInfo currentTripActivityInfo) {
        if (shipment != null && currentTripActivityInfo != null) {
            if (shipment.getId().equals(currentTripActivityInfo.getActivityId())) {
                if (currentTripActivityInfo.getEventType().equals("ReachLocation")) {
                    shipment.setAutoReachedTime(currentTripActivityInfo.getStartTimeWithTimeZone());
                    shipment.setAutoLocation(currentTripActivityInfo.getLocation());
                } else {
                    shipment.setAutoCompletedTime(currentTripActivityInfo.getStartTimeWithTimeZone());
                }
            }
        }
    }

    /**
     * List form of updateTripActivity: every shipment with the matching id is updated, not just
     * the first.
     */
    public static void updateTripActivity(List<TripShipment> shipments, TripActivityInfo currentTripActivityInfo) {
        if (shipments != null && shipments.size() > 0 && currentTripActivityInfo != null) {
            for (TripShipment shipment : shipments) {
                if (shipment.getId().equals(currentTripActivityInfo.getActivityId())) {
                    if (currentTripActivityInfo.getEventType().equals("ReachLocation")) {
                        shipment.setAutoReachedTime(currentTripActivityInfo.getStartTimeWithTimeZone());
                        shipment.setAutoLocation(currentTripActivityInfo.getLocation());
                    } else {
                        shipment.setAutoCompletedTime(currentTripActivityInfo.getStartTimeWithTimeZone());
                    }
                }
            }
        }
    }

    /**
     * Refreshes location, distance and time. When setAccuracy is true and isAccuracySet is false,
     * the accuracy changes: 3 for a close ReachLocation or a far TravelAway, otherwise one more
     * than before, so 1 becomes 2. Both flags are unboxed and must be non-null, and the current
     * accuracy must be non-null for the increment.
     */
    public static TripActivityInfo updateTripActivityInfo(TripActivityInfo currentTripActivityInfo, String currentLocation,
                                                          double locationDistance, Boolean setAccuracy, Boolean isAccuracySet) {
        currentTripActivityInfo.setLocation(currentLocation);
        currentTripActivityInfo.setDistance(locationDistance);
        currentTripActivityInfo.setStartTimeWithTimeZone(ZonedDateTime.now());
        if (setAccuracy && !isAccuracySet) {
            // Jump to full accuracy near a reach point or well away from it, otherwise step up by one
            currentTripActivityInfo.setAccuracy(currentTripActivityInfo.getEventType().equals("ReachLocation")
                    && currentTripActivityInfo.getDistance() < ApplicationConstants.MIN_DISTANCE
                    || currentTripActivityInfo.getEventType().equals("TravelAway")
                    && currentTripActivityInfo.getDistance() > ApplicationConstants.DISTANCE ? 3
                    : currentTripActivityInfo.getAccuracy() + 1);
        }
        return currentTripActivityInfo;
    }

    /**
     * The start-trip and complete-trip buttons need both network and location. A missing network
     * also shows an error dialog, while missing location only returns false. Any other view needs
     * location only.
     */
    public static Boolean validateOperation(Context context, int viewId) {
        Boolean isOperationValid = Boolean.TRUE;
        Boolean isNetwork = NetworkUtil.isNetworkConnected(context);
        Boolean isLocation = NetworkUtil.isLocationEnabled(context);
        if (viewId == R.id.start_trip_button || viewId == R.id.completeTripButton) {
            if (!isNetwork) {
                DialogFactory.createGenericErrorDialog(context, context.getResources().getString(R.string.internet_disabled)).show();
            }
            if (!isNetwork || !isLocation) {
                isOperationValid = Boolean.FALSE;
            }
        } else if (!isLocation) {
            isOperationValid = Boolean.FALSE;
        }
        return isOperationValid;
    }
}
