/*
 * Static helpers that keep a trip and its queued offline requests in the local store and decide,
 * per outgoing HTTP request, whether it goes to the network or to OfflineManager.
 * handleNetworkCall does the routing, using canDirectlySaveInOffline, connectivity, isReadTrip and
 * whether any RequestData rows are queued. Trips are stored as JSON in TripInfo rows.
 * createOrUpdateTrip either inserts a new row or merges the incoming trip with the stored one
 * through updateAndResequence, which also publishes the result to FendeliaContext. Queued
 * RequestData rows, grouped per shipment, feed getFinishedShipmentActivities.
 */
package com.fendelia.partner.core.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.offline.OfflineRequestData;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.store.entity.RequestData;
import com.fendelia.partner.core.data.store.entity.TripInfo;
import com.fendelia.partner.core.exception.RetrofitException;
import com.fendelia.partner.core.offline.OfflineManager;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Interceptor;

import okio.Buffer;


public class TripOfflineUtil {
	/**
	 * With a trip, its trip id is passed to the three DAO delete calls; with null, the no-argument
	 * calls clear activities, request data and trips wholesale.
	 */
	public static void clearOfflineData(final DataManager dataManager,
			final Trip trip) {
		if (trip != null) {
			dataManager.getFendeliaStore().tripActivityDao()
					.deletePreviousRecords(trip.getTripId());
			dataManager.getFendeliaStore().requestDataDAO()
					.deletePreviousRecords(trip.getTripId());
			dataManager.getFendeliaStore().tripInfoDAO()
					.deleteOtherTrips(trip.getTripId());
		} else {
			dataManager.getFendeliaStore().tripActivityDao()
					.deleteTripActivities();
			dataManager.getFendeliaStore().requestDataDAO().deleteAllRequestData();
			dataManager.getFendeliaStore().tripInfoDAO().deleteTrips();
		}
	}

	/**
	 * Clears the same three tables as the null branch of clearOfflineData, in the reverse order.
	 */
	public static void clearTripData(final DataManager dataManager) {
		dataManager.getFendeliaStore().tripInfoDAO().deleteTrips();
		dataManager.getFendeliaStore().requestDataDAO().deleteAllRequestData();
		dataManager.getFendeliaStore().tripActivityDao().deleteTripActivities();
	}

	/**
	 * True for any PUT, and for a POST unless the last path segment is vehicleCurrentLocation. The
	 * method is uppercased for PUT but compared as given for POST, so "put" matches and "post"
	 * does not.
	 */
	public static boolean canDirectlySaveInOffline(final Request request) {
		Uri uri = Uri.parse(request.url().toString());
		return (ApplicationConstants.RequestType.POST.name().equals(request.method())
				&& !"vehicleCurrentLocation".equals(uri
						.getLastPathSegment()))
				|| ApplicationConstants.RequestType.PUT.name().equals(
						request.method().toUpperCase());
	}

	public static RequestData createRequestData(final String fendeliaApiType,
			final String requestType, final String payLoad, final String url,
			final OfflineRequestData offlineRequestData) {
		RequestData requestData = new RequestData();
		requestData.setApiType(fendeliaApiType);
		requestData.setRequestType(requestType);
		requestData.setPayload(payLoad);
		// offlineRequestData must be non-null, since the lines below dereference it. A missing
		// trip id falls back to the trip in FendeliaContext.
		requestData.setTripId(getTripId(offlineRequestData));
		requestData.setDriverId(offlineRequestData.getDriverId());
		requestData.setEnterpriseId(offlineRequestData.getEnterpriseId());
		requestData.setHierarchyId(offlineRequestData.getHierarchyId());
		requestData.setFileKey(offlineRequestData.getFileKey());
		requestData.setType(offlineRequestData.getType());
		requestData.setShipmentId(offlineRequestData.getShipmentId());
		requestData.setFilePath(offlineRequestData.getFilePath());
		requestData.setUri(url);
		// Integer.valueOf throws NumberFormatException when the activity id is not a decimal
		// integer.
		if (!TextUtils.isEmpty(offlineRequestData.getActivityId())) {
			requestData
					.setActivityId(Integer.valueOf(offlineRequestData
							.getActivityId()));
		}
		// For SHIPMENT_ACTIVITY the payload must parse as a TrackerInfo JSON object, and its
		// activity replaces any activity id set just above.
		if (ApplicationConstants.OPERATIONS.SHIPMENT_ACTIVITY.name().equals(
				fendeliaApiType)) {
			TrackerInfo trackerInfo = AppUtils.getGson().fromJson(payLoad,
					TrackerInfo.class);
			requestData.setActivityId(trackerInfo.getActivity());
		}
		return requestData;
	}

	/**
	 * Returns null when no TripInfo row exists for the id.
	 */
	public static Trip getTrip(final String tripId,
			final DataManager dataManager) {
		Trip trip = null;
		TripInfo tripInfo = dataManager.getFendeliaStore().tripInfoDAO()
				.getTripByTripId(tripId);
		if (tripInfo != null) {
			trip = tripInfo.getTrip();
		}
		return trip;
	}

	/**
	 * The whole trip is serialized to JSON and inserted; a null trip stores nothing and returns
	 * null.
	 */
	public static TripInfo createTripInfo(final Trip trip,
			final DataManager dataManager) {
		TripInfo tripInfo = null;
		if (trip != null) {
			Gson gson = AppUtils.getGson();
			tripInfo = new TripInfo();
			tripInfo.setTripId(trip.getTripId());
			tripInfo.setDriverId(trip.getDriverId());
			tripInfo.setDriverAuthId(trip.getDriverAuthId());
			tripInfo.setTripJson(gson.toJson(trip));
			dataManager.getFendeliaStore().tripInfoDAO().addTrip(tripInfo);
		}
		return tripInfo;
	}

	/**
	 * Example: offline, every request goes to offlineManager. Online, a POST still goes there.
	 * Online, a GET carrying driverId, status and type goes to the network even with queued rows.
	 * Any other request goes to offlineManager while rows are queued.
	 */
	public static Response handleNetworkCall(final Context context,
			final Interceptor.Chain chain, final Request request,
			final OfflineManager offlineManager, final DataManager dataManager)
			throws IOException {

		Response response = null;

		if (canDirectlySaveInOffline(request)) {
			response = offlineManager.handleRequest(chain, request);
		} else if (NetworkUtil.isConnectivityFine(context)) {
			// A non-read request made while queued rows exist is handed to offlineManager instead
			// of the network.
			if (isReadTrip(request) || !isOfflineDataAvailable(dataManager)) {
				response = chain.proceed(request);
				// A response failing isSuccessful() is thrown as an http error carrying the request URL, so
				// callers only receive responses that passed this check.
				if (!response.isSuccessful()) {
					retrofit2.Response body = retrofit2.Response.error(response.body(), response);
					throw RetrofitException.httpError(request.url()
							.toString(), body);
				}
			} else {
				response = offlineManager.handleRequest(chain, request);
			}
		} else {
			response = offlineManager.handleRequest(chain, request);
		}

		return response;
	}

	/**
	 * Uses Android's getBooleanQueryParameter: absent gives false, "false" or "0" (any case) give
	 * false, any other value gives true, so ?isSyncOperation=yes is true.
	 */
	public static Boolean isSyncOperation(final Request request) {
		Uri uri = Uri.parse(request.url().toString());
		return uri.getBooleanQueryParameter("isSyncOperation", false);
	}

	/**
	 * Loads every queued row just to test for emptiness; a null list counts as no data.
	 */
	public static Boolean isOfflineDataAvailable(final DataManager dataManager) {
		Boolean status = Boolean.FALSE;
		List<RequestData> requestDataList = dataManager.getFendeliaStore()
				.requestDataDAO().getAllRequestDataList();
		if (requestDataList != null && requestDataList.size() > 0) {
			status = Boolean.TRUE;
		}
		return status;
	}

	/**
	 * Example: GET ?tripId=7&status=a&type=b is a read. Dropping status or type, or all three of
	 * driverId, driverAuthId and tripId, makes it false. The method check ignores case.
	 */
	public static Boolean isReadTrip(final Request request) {
		Boolean readOperation = Boolean.FALSE;
		String requestType = request.method().toUpperCase();
		Uri uri = Uri.parse(request.url().toString());
		String driverId = uri
				.getQueryParameter(ApplicationConstants.QueryParameters.DRIVER_ID
						.getParam());
		String driverAuthId = uri
				.getQueryParameter(ApplicationConstants.QueryParameters.DRIVER_AUTH_ID
						.getParam());
		String tripId = uri
				.getQueryParameter(ApplicationConstants.QueryParameters.TRIP_ID
						.getParam());
		String type = uri.getQueryParameter(ApplicationConstants.QueryParameters.TYPE
				.getParam());
		String status = uri
				.getQueryParameter(ApplicationConstants.QueryParameters.STATUS
						.getParam());

		if (ApplicationConstants.RequestType.GET.name().equalsIgnoreCase(requestType)
				&& (!TextUtils.isEmpty(driverId)
						|| !TextUtils.isEmpty(driverAuthId) || !TextUtils
							.isEmpty(tripId)) && !TextUtils.isEmpty(status)
				&& !TextUtils.isEmpty(type)) {
			readOperation = Boolean.TRUE;
		}
		return readOperation;
	}

	public static void clearRequestData(final DataManager dataManager) {
		dataManager.getFendeliaStore().requestDataDAO().deleteAllRequestData();
	}

	/**
	 * Copies the body into an okio Buffer and decodes it as UTF-8, closing the buffer before
	 * returning.
	 */
	public static String parse(final RequestBody requestBody) throws IOException {
		String s;
		Buffer buffer = new Buffer();
		requestBody.writeTo(buffer);
		s = buffer.readUtf8();
		buffer.close();
		return s;
	}

	/**
	 * Compares the first trip's in-progress shipment with the second trip's next in-progress
	 * shipment by id; false when either is missing.
	 */
	public static Boolean isTripShipmentsAreSame(final Trip trip,
			final Trip trip2) {
		Boolean inProgressShipmentsMatched = Boolean.FALSE;
		TripShipment tripShipment = TripUtils.getInProgressShipment(trip
				.getShipments());
		TripShipment tripShipment2 = TripUtils.getNextInProgressShipment(trip2
				.getShipments());
		if (tripShipment != null && tripShipment2 != null
				&& tripShipment.getId().equals(tripShipment2.getId())) {
			inProgressShipmentsMatched = Boolean.TRUE;
		}
		return inProgressShipmentsMatched;
	}

	/**
	 * Prefers a non-empty trip id from the request data, then the trip in FendeliaContext, else
	 * null.
	 */
	public static String getTripId(final OfflineRequestData offlineRequestData) {
		String tripId = null;
		if (offlineRequestData != null
				&& !TextUtils.isEmpty(offlineRequestData.getTripId())) {
			tripId = offlineRequestData.getTripId();
		} else if (FendeliaContext.getTrip() != null) {
			tripId = FendeliaContext.getTrip().getTripId();
		}
		return tripId;
	}

	/**
	 * Only the update path goes through updateAndResequence, so only then are the FendeliaContext
	 * trip and shipment replaced. The update is persisted only when the merged trip is non-null.
	 */
	public static Trip createOrUpdateTrip(Context context, Trip trip,
			DataManager dataManager) {
		Gson gson = AppUtils.getGson();
		Trip newTrip = null;
		if (trip != null) {
			// create if tripinfo is not exist. Otherwise update
			TripInfo tripInfo = dataManager.getFendeliaStore().tripInfoDAO()
					.getTripByTripId(trip.getTripId());
			if (tripInfo == null) {
				tripInfo = createTripInfo(trip, dataManager);
				newTrip = tripInfo.getTrip();
			} else {
				newTrip = updateAndResequence(context, trip, gson,
						tripInfo.getTrip());
				if (newTrip != null) {
					tripInfo.setTrip(newTrip);
					dataManager.getFendeliaStore().tripInfoDAO().update(tripInfo);
				}
			}
		}
		return newTrip;
	}

	/**
	 * Merges incoming trip with stored currentTrip and returns the merged trip. Example: incoming
	 * A(handled), B, C; stored A(handled), B(handled), C. If both in-progress lookups give C and
	 * incoming C has SHIPMENT_INPROGRESS status, the result is [A incoming, B stored, C incoming].
	 * Both argument trips have their shipment lists changed along the way.
	 */
	public static Trip updateAndResequence(Context context, Trip trip,
			Gson gson, final Trip currentTrip) {
		Boolean shipmentInProgressMatched;
		List<Integer> handledShipmentIds = new ArrayList<>();
		List<Integer> updatedTripShipmentIds = new ArrayList<>();
		List<Integer> reSequencedShipmentIds = new ArrayList<>();
		// Copied through JSON before trip's shipment list is altered below, so newTrip keeps the
		// incoming top-level fields; its shipment list is replaced at the end.
		Trip newTrip = gson.fromJson(gson.toJson(trip), Trip.class);
		List<TripShipment> reSequencedTripShipmentList = new ArrayList<>();
		List<TripShipment> unSequencedTripShipmentsList = new ArrayList<>();
		for (TripShipment tripShipment : trip.getShipments()) {
			// Incoming handled shipments lead the new order. Doc data missing from them is filled
			// from the stored copy, which is then dropped from currentTrip.
			if (tripShipment.isHandled()) {
				handledShipmentIds.add(tripShipment.getId());
				addToCurrentShipmentList(reSequencedShipmentIds,
						reSequencedTripShipmentList, tripShipment);
				addShipmentActionsData(tripShipment, currentTrip);
				deleteShipmentFromTrip(currentTrip, tripShipment.getId());
			} else {
				unSequencedTripShipmentsList.add(tripShipment);
			}
			updatedTripShipmentIds.add(tripShipment.getId());
		}

		for (TripShipment tripShipment2 : currentTrip.getShipments()) {
			// A shipment handled only in the stored trip keeps its stored version, but only when
			// the incoming trip also lists it; it is removed from trip so it cannot be re-added
			// from there.
			if (!handledShipmentIds.contains(tripShipment2.getId())
					&& tripShipment2.isHandled()) {
				if (updatedTripShipmentIds.contains(tripShipment2.getId())) {
					addToCurrentShipmentList(reSequencedShipmentIds,
							reSequencedTripShipmentList, tripShipment2);
				}
				deleteShipmentFromTrip(trip, tripShipment2.getId());
			}
		}

		// Pick the in-progress shipment from the new trip and the stored trip
		TripShipment newInProgressShipment = TripUtils
				.getInProgressShipment(trip.getShipments());
		TripShipment previousInProgressShipment = TripUtils
				.getInProgressShipment(currentTrip.getShipments());
		// No incoming in-progress shipment: the stored one is kept and appended; when both are
		// null the fallback at the end applies.
		if (newInProgressShipment == null
				&& previousInProgressShipment != null) {
			newInProgressShipment = previousInProgressShipment;
			addToCurrentShipmentList(reSequencedShipmentIds,
					reSequencedTripShipmentList, previousInProgressShipment);
		} else if (newInProgressShipment == null) {
			newInProgressShipment = previousInProgressShipment;
		} else {
			if (previousInProgressShipment != null) {
				// Incoming and stored in-progress shipments count as a match only with equal ids
				// and incoming status SHIPMENT_INPROGRESS. On a mismatch the stored one becomes
				// current but is not appended, so the incoming one can still be appended later
				// among the unhandled shipments.
				shipmentInProgressMatched = newInProgressShipment.getId()
						.equals(previousInProgressShipment.getId())
						&& ApplicationConstants.ShipmentStatus.SHIPMENT_INPROGRESS
								.getStatus().equals(
										newInProgressShipment.getJobStatus());

				if (!shipmentInProgressMatched) {
					newInProgressShipment = previousInProgressShipment;
				}

				if (shipmentInProgressMatched) {
					addToCurrentShipmentList(reSequencedShipmentIds,
							reSequencedTripShipmentList, newInProgressShipment);
				}
			} else {
				addToCurrentShipmentList(reSequencedShipmentIds,
						reSequencedTripShipmentList, newInProgressShipment);
			}
		}

		// Remaining incoming shipments are appended in their original order, skipping ids already
		// placed.
		for (TripShipment tripShipment : unSequencedTripShipmentsList) {
			if (!reSequencedShipmentIds.contains(tripShipment.getId())) {
				reSequencedTripShipmentList.add(tripShipment);
			}
		}
		newTrip.setShipments(reSequencedTripShipmentList);

		// With no in-progress shipment, the next active one from the merged list becomes current.
		if (newInProgressShipment == null) {
			newInProgressShipment = setTripNextActivity(newTrip);
		}
		AppUtils.getShipmentsForDisplay(newTrip.getShipments(),
				newTrip.getIsInBoundPlanning());
		FendeliaContext.setTrip(newTrip);
		// When no shipment is selected and the trip status equals COMPLETED, the dashboard is
		// opened instead of setting a shipment.
		if (newInProgressShipment != null) {
			FendeliaContext.setTripShipment(newInProgressShipment);
		} else if (ApplicationConstants.TripStatus.COMPLETED.getStatus().equals(
				newTrip.getStatus())
				|| (ApplicationConstants.TripStatus.COMPLETED.getStatus().equals(
						newTrip.getStatus()) && TripUtils.isTripCompleted(newTrip))) {
			TripUtils.openDashBoardActivity(context);
		}
		return newTrip;
	}

	/**
	 * Adds to both lists so the id list stays in step with the shipment list and can answer
	 * contains checks by id.
	 */
	public static void addToCurrentShipmentList(List<Integer> ids,
			final List<TripShipment> shipmentList,
			final TripShipment tripShipment) {
		shipmentList.add(tripShipment);
		ids.add(tripShipment.getId());
	}

	/**
	 * Fills only the doc URL and activity document infos that are empty on the incoming shipment,
	 * from a stored shipment with the same id; non-empty incoming values win.
	 */
	public static void addShipmentActionsData(
			final TripShipment newTripShipment, final Trip previousTrip) {

		if (CollectionUtils.isNotEmpty(previousTrip.getShipments())
				&& newTripShipment != null
				&& newTripShipment.getId() != null) {
			for (TripShipment tripShipment : previousTrip.getShipments()) {
				if (tripShipment.getId().equals(newTripShipment.getId())) {
					if (TextUtils.isEmpty(newTripShipment.getDocUrl())
							&& !TextUtils.isEmpty(tripShipment.getDocUrl())) {
						newTripShipment.setDocUrl(tripShipment.getDocUrl());
					}

					if (CollectionUtils.isEmpty(newTripShipment
							.getActivityDocumentInfos())
							&& CollectionUtils.isNotEmpty(tripShipment
									.getActivityDocumentInfos())) {
						newTripShipment
								.setActivityDocumentInfos(tripShipment
										.getActivityDocumentInfos());
					}
				}
			}
		}
	}

	/**
	 * Builds and sets a new list rather than removing in place, so an ongoing iteration over the
	 * old list is not disturbed. A null or empty list or null id leaves the trip unchanged.
	 */
	public static void deleteShipmentFromTrip(final Trip trip,
			final Integer shipmentId) {
		if (CollectionUtils.isNotEmpty(trip.getShipments())
				&& shipmentId != null) {
			List<TripShipment> newTripShipmentList = new ArrayList<TripShipment>();
			for (TripShipment tripShipment : trip.getShipments()) {
				if (!tripShipment.getId().equals(shipmentId)) {
					newTripShipmentList.add(tripShipment);
				}
			}
			trip.setShipments(newTripShipmentList);
		}
	}

	/**
	 * Changes nothing on the trip; returns null for a null trip or empty shipment list, otherwise
	 * what getNextActiveShipment picks.
	 */
	public static TripShipment setTripNextActivity(final Trip trip) {
		TripShipment tripShipment = null;
		if (trip != null && CollectionUtils.isNotEmpty(trip.getShipments())) {
			tripShipment = TripUtils.getNextActiveShipment(trip.getShipments());
		}
		return tripShipment;
	}

	/**
	 * Updates the given TripInfo in place and returns it, or null if either argument is null. No
	 * DAO call is made, so the caller must persist it.
	 */
	public static TripInfo updateTripInfo(TripInfo tripInfo, final Trip trip) {
		if (trip != null && tripInfo != null) {
			Gson gson = AppUtils.getGson();
			tripInfo.setTripId(trip.getTripId());
			tripInfo.setDriverId(trip.getDriverId());
			tripInfo.setTripJson(gson.toJson(trip));
			return tripInfo;
		}
		return null;
	}

	/**
	 * Passes the SEND_TRACKER operation name and the trip id to the DAO delete.
	 */
	public static void clearNotActivityTrackerInfo(DataManager dataManager,
			final String tripId) {
		dataManager.getFendeliaStore().requestDataDAO()
				.deleteNonActivityTrackerInfo(
						ApplicationConstants.OPERATIONS.SEND_TRACKER.name(), tripId);
	}

	/**
	 * True only for a non-empty trip id whose stored request count is above zero; a null count
	 * gives false.
	 */
	public static Boolean isOfflineExecution(DataManager dataManager,
			final String tripID) {
		Boolean offlineExecution = Boolean.FALSE;
		if (!TextUtils.isEmpty(tripID)) {
			Long requestDataCount = dataManager.getFendeliaStore().requestDataDAO()
					.getRequestDataCount(tripID);
			if (requestDataCount != null && requestDataCount > 0) {
				offlineExecution = Boolean.TRUE;
			}
		}
		return offlineExecution;
	}

	/**
	 * Matches on the delivery's first shipment id, so an empty shipmentIds list throws
	 * IndexOutOfBoundsException. Returns the first pickup shipment in trip order listing that id,
	 * or null.
	 */
	public static TripShipment getPickupShipmentForDelivery(Trip trip,
			TripShipment tripShipment) {
		TripShipment pickUpShipment = null;
		List<TripShipment> pickUpShipments = new ArrayList<>();
		for (TripShipment shipment : trip.getShipments()) {
			if (ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(shipment.getType())) {
				pickUpShipments.add(shipment);
			}
		}

		String shipmentId = tripShipment.getShipmentIds().get(0);
		for (TripShipment shipment : pickUpShipments) {
			if (shipment.getShipmentIds().contains(shipmentId)) {
				pickUpShipment = shipment;
				break;
			}
		}
		return pickUpShipment;
	}

	/**
	 * Replaces the first shipment with the same id in the trip's own list, so that list must be
	 * mutable; with no match the trip is unchanged.
	 */
	public static void updateInprogressShipmnt(Trip trip,
			TripShipment tripShipment) {
		if (tripShipment != null && trip != null
				&& trip.getShipments() != null
				&& trip.getShipments().size() > 0) {
			List<TripShipment> tripShipments = trip.getShipments();
			for (int i = 0, tripShipmentsSize = tripShipments.size(); i < tripShipmentsSize; i++) {
				if (tripShipments.get(i).getId().equals(tripShipment.getId())) {
					tripShipments.set(i, tripShipment);
					break;
				}
			}
		}
	}

	/**
	 * Groups the trip's SEND_TRACKER rows by shipment id, keeping first-seen order through
	 * LinkedHashMap. Only finished groups are returned. Example without pickup: [START_PICKUP,
	 * COMPLETE_PICKUP] is finished, [START_DELIVERY] alone is not; with pickup, any
	 * COMPLETE_PICKUP or COMPLETE_DELIVERY suffices.
	 */
	public static Map<String, List<RequestData>> getFinishedShipmentActivities(
			String tripId, Boolean includePickup, DataManager dataManager) {
		Map<String, List<RequestData>> finishedShipmentsMap = new LinkedHashMap<>();
		Map<String, List<RequestData>> shipmentActivities = new LinkedHashMap<>();

		List<RequestData> requestDataList = dataManager.getFendeliaStore()
				.requestDataDAO()
				.getAllRequestData(tripId, ApplicationConstants.OPERATIONS.SEND_TRACKER.name());

		if (requestDataList != null && requestDataList.size() > 0) {
			for (RequestData requestData : requestDataList) {
				if (shipmentActivities
						.containsKey(requestData.getShipmentId())) {
					shipmentActivities.get(requestData.getShipmentId()).add(
							requestData);
				} else {
					List<RequestData> requestDatas = new ArrayList<>();
					requestDatas.add(requestData);
					shipmentActivities.put(requestData.getShipmentId(),
							requestDatas);
				}
			}
		}

		for (Map.Entry<String, List<RequestData>> entry : shipmentActivities
				.entrySet()) {
			List<RequestData> list = entry.getValue();
			// A shipment with a not-delivered activity always counts as finished
			Boolean finishedActivities = true;
			if (!isNotDeliveredActivityPresent(list)) {
				finishedActivities = false;
				// A null includePickup takes the else branch, requiring a complete
				// start-and-complete pair.
				if (includePickup != null && includePickup) {
					for (RequestData requestData : list) {
						if (ApplicationConstants.ShipmentActivity.COMPLETE_PICKUP
								.getType().equals(
										requestData.getActivityId())
								|| ApplicationConstants.ShipmentActivity.COMPLETE_DELIVERY
										.getType().equals(
												requestData.getActivityId())) {
							finishedActivities = true;
							break;
						}
					}
				} else {
					List<Integer> shipmentOperations = new ArrayList<>();
					for (RequestData requestData : list) {
						shipmentOperations.add(requestData.getActivityId());
					}
					List<Integer> pickupOperations = new ArrayList<>();
					Collections.addAll(pickupOperations,
							ApplicationConstants.ShipmentActivity.START_PICKUP
									.getType(),
							ApplicationConstants.ShipmentActivity.COMPLETE_PICKUP
									.getType());
					List<Integer> deliveryOperations = new ArrayList<>();
					Collections.addAll(deliveryOperations,
							ApplicationConstants.ShipmentActivity.START_DELIVERY
									.getType(),
							ApplicationConstants.ShipmentActivity.COMPLETE_DELIVERY
									.getType());

					if (shipmentOperations.containsAll(pickupOperations)
							|| shipmentOperations
									.containsAll(deliveryOperations)) {
						finishedActivities = true;
					}

				}
			}
			if (finishedActivities) {
				finishedShipmentsMap.put(entry.getKey(), entry.getValue());
			}

		}
		return finishedShipmentsMap;
	}

	/**
	 * Scans the whole list without stopping early; any NOT_DELIVERED activity gives true, and a
	 * null or empty list gives false.
	 */
	public static Boolean isNotDeliveredActivityPresent(List<RequestData> list) {
		Boolean isNotDelivered = Boolean.FALSE;
		if (list != null && list.size() > 0) {
			for (RequestData requestData : list) {
				if (ApplicationConstants.ShipmentActivity.NOT_DELIVERED.getType()
						.equals(requestData.getActivityId())) {
					isNotDelivered = Boolean.TRUE;
				}
			}
		}
		return isNotDelivered;
	}
}
