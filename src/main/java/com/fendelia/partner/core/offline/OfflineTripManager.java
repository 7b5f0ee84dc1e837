package com.fendelia.partner.core.offline;

import android.text.TextUtils;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.model.FendeliaUserContext;
import com.fendelia.partner.core.data.model.masterdata.ActivityRejectionList;
import com.fendelia.partner.core.data.model.masterdata.MasterDataList;
import com.fendelia.partner.core.data.model.masterdata.PackageQuantityReasonList;
import com.fendelia.partner.core.data.model.masterdata.SpecialInstructionsList;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.model.trip.UpcomingTrips;
import com.fendelia.partner.core.data.model.user.EnterpriseSettingsInfo;
import com.fendelia.partner.core.data.model.vehicle.VehicleInfo;
import com.fendelia.partner.core.data.model.vehicle.VehicleInfoList;
import com.fendelia.partner.core.data.store.entity.TripInfo;
import com.fendelia.partner.core.util.TripOfflineUtil;
import com.fendelia.partner.core.util.TripUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for managing the offline and returning the data from cache
 */
public class OfflineTripManager {

    public DataManager dataManager;

    public OfflineTripManager(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * this method would get the locally stored trip and return its active shipment
     *
     * @param tripNumber
     * @return
     */
    public TripShipment getActiveShipment(String tripNumber) {
        Trip offlineTrip = TripOfflineUtil.getTrip(tripNumber, dataManager);
        return TripUtils.getActiveShipmentActivity(offlineTrip.getShipments());
    }

    /**
     * return the activity rejection list from the shared preference
     *
     * @return
     */
    public ActivityRejectionList getActivityRejectionList() {
        ActivityRejectionList activityRejectionList = new ActivityRejectionList();
        activityRejectionList.setMasterdata(dataManager.getPreferencesHelper().getActivityReasons());
        return activityRejectionList;
    }

    /**
     * This method would return the enterprise settings from the shared preference
     *
     * @return
     */
    public List<EnterpriseSettingsInfo> getEnterpriseSettings() {
        List<EnterpriseSettingsInfo> enterpriseSettingsInfos = new ArrayList<>();
        EnterpriseSettingsInfo enterpriseSettingsInfo =
                dataManager.getPreferencesHelper().getEnterpriseSettings();
        enterpriseSettingsInfos.add(enterpriseSettingsInfo);
        return enterpriseSettingsInfos;
    }

    /**
     * return the activity remarks list from the shared preference
     *
     * @return
     */
    public ActivityRejectionList getJobRemarks() {
        ActivityRejectionList activityRejectionList = new ActivityRejectionList();
        activityRejectionList.setMasterdata(dataManager.getPreferencesHelper().getJobRemarks());
        return activityRejectionList;
    }

    /**
     *
     * return the master data list of the given type from the shared preference
     *
     * @param type
     * @return
     */
    public MasterDataList getMasterData(String type) {
        MasterDataList regionList = new MasterDataList();
        regionList.setMasterdata(dataManager.getPreferencesHelper().getMasterDataList(type));
        return regionList;
    }

    /**
     * this method would try to get the trip from the local db and returns the same when available
     *
     * @param tripNumber
     * @param driverId
     * @param authId
     * @return
     */
    public UpcomingTrips getOngoingTrips(String tripNumber, String driverId, String authId) {
        UpcomingTrips upcomingTrips = new UpcomingTrips();
        TripInfo tripInfo = null;
        if (!TextUtils.isEmpty(tripNumber)) {
            tripInfo = dataManager.getFendeliaStore().tripInfoDAO().getTripByTripId(tripNumber);
        }

        if (!TextUtils.isEmpty(driverId)) {
            TripInfo driverTrip = dataManager.getFendeliaStore().tripInfoDAO().getTripByDriverId(driverId);
            if (driverTrip != null) {
                tripInfo = driverTrip;
            }
        }

        if (!TextUtils.isEmpty(authId)) {
            TripInfo authTrip = dataManager.getFendeliaStore().tripInfoDAO().getTripByDriverAuthId(authId);
            if (authTrip != null) {
                tripInfo = authTrip;
            }
        }

        if (tripInfo != null) {
            upcomingTrips.addTrip(tripInfo.getTrip());
        }
        return upcomingTrips;
    }

    /**
     * return the package quantity reason list from the shared preference
     *
     * @return
     */
    public PackageQuantityReasonList getPackageQuantityReasons() {
        PackageQuantityReasonList remarks = new PackageQuantityReasonList();
        remarks.setMasterdata(dataManager.getPreferencesHelper().getPackageQuantityReasons());
        return remarks;
    }

    /**
     *
     * return the special instruction list from the shared preference
     *
     * @return
     */
    public SpecialInstructionsList getShipmentInstructions() {
        SpecialInstructionsList specialInstruction = new SpecialInstructionsList();
        specialInstruction.setMasterdata(dataManager.getPreferencesHelper().getSpecialInstructions());
        return specialInstruction;
    }

    /**
     *
     * return the Vehicle info list from the shared preference
     *
     * @return
     */
    public VehicleInfoList getVehicleInfo() {
        VehicleInfoList vehicleInfoList = new VehicleInfoList();
        List<VehicleInfo> vehicleInfos = new ArrayList<>();
        FendeliaUserContext fendeliaUserContext = dataManager.getPreferencesHelper().getSignedInContext();
        if (fendeliaUserContext != null && fendeliaUserContext.getVehicle() != null) {
            vehicleInfos.add(fendeliaUserContext.getVehicle());
            vehicleInfoList.setVehicleInfos(vehicleInfos);
        }
        return vehicleInfoList;
    }
}
