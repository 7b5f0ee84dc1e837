/*
 * Shows a Google Map for the current trip. onCreateView inflates the layout and asks the child
 * SupportMapFragment for the map. onMapReady stores the map, computes bounds and animates to them
 * once the map has loaded. Only when a location permission is granted does it enable the
 * my-location layer, set the info window adapter, plot the markers and request routes. Routes are
 * fetched in chunks: each chunk's directions URL runs on its own MapViewPloyLine task, whose JSON
 * is parsed into points and drawn as gray polylines on the shared map field.
 */
package com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.remote.OkHttpMapView;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import timber.log.Timber;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Map of the current trip. It marks each shipment in FendeliaContext's trip and draws route lines
 * between them, reading the shipment list again on every call.
 */
public class ShipmentsMapFragment extends Fragment implements OnMapReadyCallback {

    public View view;
    /**
     * Set by createMapBounds and again by plotMarkers. It stays null when the trip has no
     * shipments.
     */
    public LatLngBounds bounds;
    /**
     * Set in onMapReady. MapViewPloyLine checks it for null before drawing.
     */
    public GoogleMap map;

    /**
     * Builds the smallest box that holds every shipment location. With no shipments it returns
     * early, because LatLngBounds.Builder.build throws when no point was included.
     */
    private void createMapBounds() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (FendeliaContext.getTrip().getShipments() == null || FendeliaContext.getTrip().getShipments().size() <= 0) {
            return;
        }
        for (TripShipment shipment : FendeliaContext.getTrip().getShipments()) {
            builder.include(AppUtils.parseLocation(shipment.getLocation()));
        }
        bounds = builder.build();
    }

    private void init() {
        // Assumes R.id.mapView in the inflated layout is a SupportMapFragment. getMapAsync calls
        // onMapReady on the main thread once the map is ready.
        SupportMapFragment googleMapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapView));
        googleMapFragment.getMapAsync(this);
    }

    /**
     * Needs a non-empty list, or get(0) throws. For stops A, B and C, origin is A, destination is
     * C, and waypoints is "B|C|", because the loop starts at index 1 and also includes the last
     * stop.
     */
    private void createWayPointUrl(List<TripShipment> shipmentList) {
        String origin = shipmentList.get(0).getLocation();
        String destination = shipmentList.get(shipmentList.size() - 1).getLocation();

        String waypoints = "";
        for (int i = 1; i < shipmentList.size(); i++) {
            String location = shipmentList.get(i).getLocation();
            waypoints += location + "|";
        }
        String requestURL = "https://api.routes.example/common/v2/directions?origin=" + origin +
                "&destination=" + destination +
                "&waypoints=" + waypoints;

        if (FendeliaContext.getTrip().getAvoidTollRoads()) {
            requestURL += "&avoid=tolls";
        }
        // Each call starts its own task. When a route is split into chunks, several requests run
        // at once, and each draws its own lines when it returns.
        new MapViewPloyLine(requestURL).execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.shipments_map_frament, container, false);
        init();
        return view;
    }

    @Override
    public void onMapReady(GoogleMap gMap) {
        map = gMap;
        // Zooms out 0.8 levels from the starting camera before the bounds are applied.
        gMap.moveCamera(CameraUpdateFactory.zoomTo(gMap.getCameraPosition().zoom - 0.8f));
        createMapBounds();

        map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // bounds is null when there are no shipments, so this check keeps newLatLngBounds
                // from running without it.
                if (FendeliaContext.getTrip().getShipments() == null || FendeliaContext.getTrip().getShipments().size() <= 0) {
                    return;
                }
                map.moveCamera(CameraUpdateFactory.zoomTo(map.getCameraPosition().zoom));
                // Runs only after the map has loaded, because newLatLngBounds with padding needs
                // the map view to be laid out already.
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
            }
        });

        // Returns only when both fine and coarse location are denied, so either one is enough to
        // continue. Without either, no markers or routes are drawn at all.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        gMap.setMyLocationEnabled(true);
        gMap.setInfoWindowAdapter(getMapMarkerWindow());
        plotMarkers();
        drawPolyLine();
    }

    public GoogleMap.InfoWindowAdapter getMapMarkerWindow() {
        // getInfoWindow returns a complete view, so the map never asks getInfoContents. The
        // address comes from the marker snippet, and the icon comes from the status stored in the
        // marker tag.
        return new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                View v = getLayoutInflater().inflate(R.layout.map_snippet_view, null);
                TextView address = ((TextView) v.findViewById(R.id.mapTextAddress));
                address.setText(marker.getSnippet());

                ImageView mapImage = ((ImageView) v.findViewById(R.id.mapImage));
                LinearLayout mapImageLayout = (LinearLayout) v.findViewById(R.id.mapImageLayout);
                // marker.getTag() must be non-null and its text must be an integer status. Anything
                // else throws while the window is being built.
                Integer status = Integer.parseInt(marker.getTag().toString());
                // Compares Integer values with equals. A completed shipment shows a green tick, a
                // not-delivered one shows a red cross, and any other status hides both the image
                // and its layout.
                if (ApplicationConstants.ShipmentStatus.SHIPMENT_COMPLETED.getStatus().equals(status)) {
                    mapImageLayout.setVisibility(View.VISIBLE);
                    mapImage.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_correct_green));
                } else if (ApplicationConstants.ShipmentStatus.SHIPMENT_NOT_DELIVERED.getStatus().equals(status)) {
                    mapImage.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_cancel_red));
                    mapImageLayout.setVisibility(View.VISIBLE);
                } else {
                    mapImageLayout.setVisibility(View.GONE);
                    mapImage.setVisibility(View.GONE);
                }
                return (v);
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        };
    }

    /**
     * Draws one waypoint per shipment through AppUtils.drawWayPoint, with the snippet "activity -
     * locality" that getInfoWindow later shows. It recomputes bounds from the same locations.
     */
    private void plotMarkers() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<TripShipment> shipments = FendeliaContext.getTrip().getShipments();
        if (shipments == null || shipments.isEmpty()) {
            return;
        }
        for (TripShipment shipment : shipments) {
            LatLng lng = AppUtils.parseLocation(shipment.getLocation());
            builder.include(lng);
            // Holds a color resource id, not a color value.
            Integer color = R.color.primary_gray;
            String snippet = shipment.getActivityText() + " - " + shipment.getLocality();
            AppUtils.drawWayPoint(getContext(), map, lng, snippet, shipment.getActivityText(), shipment.getJobStatus(), color);
        }
        bounds = builder.build();
    }

    public void drawPolyLine() {
        List<TripShipment> shipments = FendeliaContext.getTrip().getShipments();
        if (shipments == null || shipments.size() <= 0) {
            return;
        }
        // Split the route into several direction requests when it exceeds the way point limit
        if (shipments.size() > getResources().getInteger(R.integer.way_point_limit)) {
            // Worked example with a limit of 10: 25 shipments give 25/10 = 2 with a remainder of
            // 5, so 3 requests covering [0,11), [10,21) and [20,25). Exactly 10 shipments is not
            // over the limit, so it makes one request.
            int places = shipments.size() / getResources().getInteger(R.integer.way_point_limit);
            if (shipments.size() % getResources().getInteger(R.integer.way_point_limit) > 0) {
                places += 1;
            }
            for (int i = 0; i < places; i++) {
                int startIndex = i * getResources().getInteger(R.integer.way_point_limit);
                int endIndex;
                if (i + 1 == places) {
                    endIndex = shipments.size();
                } else {
                    // Runs through the first stop of the next request, so no stop is skipped and
                    // the routes join.
                    endIndex = (i + 1) * getResources().getInteger(R.integer.way_point_limit) + 1;
                }
                // subList is a view of the trip's list, so the list must not change while
                // createWayPointUrl reads it.
                createWayPointUrl(shipments.subList(startIndex, endIndex));
            }
            return;
        }

        createWayPointUrl(shipments);
    }

    /**
     * Fetches one directions response off the main thread and draws its routes in onPostExecute on
     * the main thread.
     */
    public class MapViewPloyLine extends AsyncTask<Void, Void, JSONObject> {

        public String LocationUrl;

        public MapViewPloyLine(String requestURL) {
            LocationUrl = requestURL;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public JSONObject doInBackground(Void... locations) {
            // Any failure is logged, and null is returned, so onPostExecute draws nothing for this
            // chunk.
            JSONObject jsonData = null;
            try {
                OkHttpMapView okHttpMapView = new OkHttpMapView();
                jsonData = okHttpMapView.getMapPolyLine(getContext(), LocationUrl);
                Timber.d("URL = " + LocationUrl);
            } catch (Exception ex) {
                Timber.e(ex.getMessage(), ex);
            }
            return jsonData;
        }

        @TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        public void onPostExecute(JSONObject jsonObject) {
            if (jsonObject == null) {
                return;
            }
            super.onPostExecute(jsonObject);
            try {
                PolylineOptions polyLineOptions = null;
                List<List<HashMap<String, String>>> routes = new ArrayList<>();
                // Each route is a list of points, and each point is a map with "lat" and "lng"
                // string values.
                routes = AppUtils.parse(jsonObject);
                for (int i = 0; i < routes.size(); i++) {
                    ArrayList<LatLng> points = new ArrayList<>();
                    polyLineOptions = new PolylineOptions();
                    List<HashMap<String, String>> path = routes.get(i);

                    for (int j = 0; j < path.size(); j++) {
                        HashMap<String, String> point = path.get(j);
                        // A missing key gives parseDouble a null, which throws. The catch below
                        // then logs the error and skips this route and all the routes after it.
                        double lat = Double.parseDouble(point.get("lat"));
                        double lng = Double.parseDouble(point.get("lng"));
                        LatLng position = new LatLng(lat, lng);
                        points.add(position);
                    }
                    // A route with no points still passes the check below and adds a polyline with
                    // no points.
                    if (points.size() > 0) {
                        polyLineOptions.addAll(points);
                        polyLineOptions.width(10.0f);
                        // When the fragment is detached, the color is left at the PolylineOptions
                        // default.
                        if (getContext() != null)
                            polyLineOptions.color(getContext().getResources().getColor(R.color.primary_gray));
                    }
                    // Each route's line is added, not only the last one.
                    if (map != null && polyLineOptions != null) {
                        map.addPolyline(polyLineOptions);
                    }
                }
            } catch (Exception e) {
                Timber.d(e, e.getMessage());
            }
        }
    }
}
