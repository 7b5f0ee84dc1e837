/*
 * Full-screen dialog that asks the user to confirm the location where a shipment activity
 * happened. It shows the shipment's locality, the current date and time, and a map holding the
 * shipment's location and the current location. initView binds the views, requests the map
 * asynchronously and wires three buttons. Each button reports to DialogListener.onDialogDismiss
 * with true, false or null. onMapReady then adjusts the zoom, fits both points once the map has
 * loaded and, only when a location permission is granted, enables the my-location layer and plots
 * the markers.
 */
package com.fendelia.partner.core.ui.activities.addresscorrection;

import android.Manifest.permission;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.dialoglistener.DialogListener;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.DateUtils;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.CameraUpdateFactory;

public class AddressAcknowledgementFragment extends DialogFragment implements OnMapReadyCallback {

  @BindView(R.id.shipmentName)
  public TextView shipmentName;
  @BindView(R.id.shipmentActionTime)
  public TextView shipmentActionTime;
  @BindView(R.id.confirmLocation)
  public TextView confirmLocation;
  @BindView(R.id.cancelDialog)
  public ImageView cancelDialog;
  @BindView(R.id.skipLocation)
  public TextView skipLocation;
  public SupportMapFragment supportMapFragment;
  public GoogleMap map;
  public TripShipment tripShipment;
  /**
   * A location string turned into a LatLng by AppUtils.parseLocation, both for the camera bounds
   * and for the current-position marker.
   */
  public String currentLocation;
  /**
   * Receives the user's choice; the fragment's own click handlers do not dismiss the dialog.
   */
  public DialogListener listener;

  /**
   * Used by the system when it recreates the dialog, which then closes (see onCreateView).
   */
  public AddressAcknowledgementFragment() {
  }

  /**
   * The shipment, the current location and the listener all arrive here, and nothing in the
   * fragment reads them from arguments.
   */
  public AddressAcknowledgementFragment(TripShipment tripShipment, String location, DialogListener listener) {
    this.tripShipment = tripShipment;
    this.currentLocation = location;
    this.listener = listener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Recreated by the system (after a rotation or a restart), the dialog has no shipment or
    // listener, so it closes and the user completes the activity again.
    if (tripShipment == null) {
      dismissAllowingStateLoss();
      return null;
    }
    View addressConfirmationView = inflater.inflate(R.layout.address_confirmation_view, container, false);
    initView(addressConfirmationView);
    return addressConfirmationView;
  }

  private void initView(View rootView){
    ButterKnife.bind(this, rootView);
    // The map fragment is nested in the inflated layout, so it is found through the child fragment
    // manager; getMapAsync calls onMapReady later, once the map exists.
    supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapView);
    supportMapFragment.getMapAsync(this);

    shipmentName.setText(tripShipment.getLocality());

    // The time shown is the moment the dialog opens, not a time stored on the shipment: a day,
    // full month name and year, then ", " and a 12-hour time with AM/PM.
    String shipmentTimeDate = DateUtils.format(DateUtils.now(), "dd MMMM yyyy");
    String time = DateUtils.formatTime(DateUtils.now(), "hh:mm a");
    shipmentActionTime.setText(shipmentTimeDate + ", " + time);

    confirmLocation.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The listener receives a three-way Boolean: true for confirm, false for skip, and null
        // for the close icon.
        listener.onDialogDismiss(null, true);
      }
    });

    skipLocation.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        listener.onDialogDismiss(null, false);
      }
    });

    cancelDialog.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onDialogDismiss(null, null);
      }
    });
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    map = googleMap;
    // Zooms out by 0.8 from the initial camera zoom straight away, before any tiles have loaded.
    map.moveCamera(CameraUpdateFactory.zoomTo(googleMap.getCameraPosition().zoom - 0.8f));
    map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
      @Override
      public void onMapLoaded() {
        map.moveCamera(CameraUpdateFactory.zoomTo(map.getCameraPosition().zoom));
        // Bounds with padding (90 pixels here) need the map view to have been laid out, which is
        // why the fit waits for the map-loaded callback.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(getMapBounds(), 90));
      }
    });

    // Returns only when both fine and coarse location are denied; either one granted is enough.
    // Without permission the map still shows and still fits both points, but gets no my-location
    // layer and no markers.
    if (ContextCompat.checkSelfPermission(getContext(),
        permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        && ContextCompat.checkSelfPermission(getContext(),
        permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

      return;
    }

    this.map.setMyLocationEnabled(true);
    plotMarker();
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      // MATCH_PARENT on both axes makes the dialog fill the window, and the transparent background
      // removes the default dialog frame around the layout.
      int width = WindowManager.LayoutParams.MATCH_PARENT;
      int height = WindowManager.LayoutParams.MATCH_PARENT;
      dialog.getWindow().setLayout(width, height);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Covers exactly the shipment point and the current point; when they coincide, the bounds
   * collapse to a single point.
   */
  private LatLngBounds getMapBounds() {
    LatLngBounds.Builder latLngBounds = new LatLngBounds.Builder();
    latLngBounds.include(AppUtils.parseLocation(tripShipment.getLocation()));
    latLngBounds.include(AppUtils.parseLocation(currentLocation));
    return latLngBounds.build();
  }

  /**
   * Draws two waypoints, the shipment location in gray and the current location in the marker
   * color. It then adds a further marker at the current location, drawn from the custom marker
   * layout.
   */
  private void plotMarker(){
    final LatLng shipmentLocationPoint = AppUtils.parseLocation(tripShipment.getLocation());
    AppUtils.drawWayPoint(getContext(), map, shipmentLocationPoint, "", tripShipment.getActivityText(), tripShipment.getJobStatus(), R.color.primary_gray);
    final LatLng actionLocationPoint = AppUtils.parseLocation(currentLocation);
    AppUtils.drawWayPoint(getContext(), map, actionLocationPoint, "", tripShipment.getActivityText(), tripShipment.getJobStatus(), R.color.marker_color);
    map.addMarker(new MarkerOptions().position(actionLocationPoint).icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapFromView())));
  }

  /**
   * Renders the map_marker layout offscreen: it measures with no constraints to get its natural
   * size, lays out at the origin and draws into an ARGB_8888 bitmap of that size. The layout must
   * measure to a non-zero width and height, because createBitmap rejects zero sizes.
   */
  private Bitmap getMarkerBitmapFromView() {
    View customMarkerView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.map_marker, null);
    customMarkerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    customMarkerView.layout(0, 0, customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight());
    customMarkerView.buildDrawingCache();
    Bitmap returnedBitmap = Bitmap.createBitmap(customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(returnedBitmap);
    customMarkerView.draw(canvas);
    return returnedBitmap;
  }
}
