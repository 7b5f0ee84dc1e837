/*
 * Runs a service that shows a draggable floating sync panel over other apps. onCreate enters the
 * foreground on API 26 and above, then either stops when overlay permission is missing or inflates
 * the panel through viewPopup. Each start command may carry a showProgress value, which
 * updateProgress writes to the progress bar. A single tap switches the small collapsed view to a
 * full-screen expanded one, and tapping the expanded view collapses it back to its remembered,
 * possibly dragged, position. The window manager, the panel view and the collapsed layout
 * parameters are shared between these callbacks.
 */
package com.fendelia.partner.core.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.BooleanUtil;

public class FendeliaSyncService extends Service implements View.OnClickListener {

    public WindowManager mWindowManager;
    public View mFloatingView;
    public View collapsedView;
    public View expandedView;

    public ProgressBar syncProgress;

    public GestureDetector gestureDetector;

    /**
     * Same object as the params built in viewPopup, so positions written into it by dragging are
     * kept when the panel collapses again.
     */
    private WindowManager.LayoutParams mCollapsedParams;


    /**
     * Builds window parameters: full screen when expanded, otherwise wrap-content anchored
     * top-left at x = getWidth() and y = 150. It calls getWidth, so mWindowManager must already be
     * set.
     */
    private WindowManager.LayoutParams getParams(Boolean isExpanded) {
        int LAYOUT_FLAG;
        // Apps on API 26 and above may only add overlays of TYPE_APPLICATION_OVERLAY, so that type
        // is used there. API 24–25 uses TYPE_PHONE and older versions use TYPE_TOAST.
        // FLAG_NOT_FOCUSABLE below keeps key input going to the app underneath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_TOAST;
        }

        WindowManager.LayoutParams mParams;
        if (BooleanUtil.isTrue(isExpanded))
            mParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        else {
            mParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            mParams.x = getWidth();
            mParams.y = 150;
            mParams.gravity = Gravity.TOP | Gravity.LEFT;
        }
        return mParams;

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        showNotification();
        // Overlay permission is checked only above API 23. Without it the service stops, no view
        // is added and syncProgress stays null.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            Log.w("Permission", "Over Layout permission has not provided.Hence stopping service");
            stopSelf();
        } else {
            viewPopup();
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        updateProgress(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    private void showNotification() {
        // Put this Service in a foreground state, so it won't
        // readily be killed by the system
        Log.i("Sync Service", "Notification");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(ApplicationConstants.VEHICLE_TRACKING_SERVICE,
                    AppUtils.createNotification(
                            this,
                            getResources().getString(R.string.app_name),
                            getResources().getString(R.string.notification_message),
                            null));
        }

    }

    /**
     * Places the collapsed panel near the middle of the screen: on a screen 1080 pixels wide this
     * gives 1080 / 2 - 100 = 440.
     */
    private int getWidth() {
        Display display = mWindowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        return (width / 2) - 100;
    }

    private void viewPopup() {
        gestureDetector = new GestureDetector(this, new SingleTapConfirm());

        mFloatingView = LayoutInflater.from(this).inflate(R.layout.offline_sync_view, null);
        // Must be assigned before getParams(false), which reads the display size through it.
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        final WindowManager.LayoutParams params = getParams(false);
        mCollapsedParams = params;

        //Add the view to the window
        mWindowManager.addView(mFloatingView, params);

        collapsedView = mFloatingView.findViewById(R.id.layoutCollapsed);
        expandedView = mFloatingView.findViewById(R.id.layoutExpanded);

        syncProgress = mFloatingView.findViewById(R.id.syncProgress);


        expandedView.setOnClickListener(this);

        mFloatingView.findViewById(R.id.relativeLayoutParent).setOnTouchListener(new View.OnTouchListener() {
            public int initialX;
            public int initialY;
            public float initialTouchX;
            public float initialTouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector reports true only for a single tap, so taps expand the panel and
                // every other touch falls through to dragging.
                if (gestureDetector.onTouchEvent(event)) {
                    collapsedView.setVisibility(View.GONE);
                    expandedView.setVisibility(View.VISIBLE);
                    mWindowManager.updateViewLayout(mFloatingView, getParams(true));
                } else {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            //remember the initial position.
                            initialX = params.x;
                            initialY = params.y;

                            //get the touch location
                            initialTouchX = event.getRawX();
                            initialTouchY = event.getRawY();
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            //Calculate the X and Y coordinates of the view.
                            params.x = initialX + (int) (event.getRawX() - initialTouchX);
                            params.y = initialY + (int) (event.getRawY() - initialTouchY);

                            //Update the layout with new X & Y coordinates
                            mWindowManager.updateViewLayout(mFloatingView, params);
                            return true;
                    }
                }
                return false;
            }
        });

    }

    /**
     * Null intents, a missing panel and intents without the showProgress key are all ignored, so
     * the current progress is kept.
     */
    private void updateProgress(Intent intent) {
        if (intent != null) {
            if (syncProgress != null) {
                Bundle extras = intent.getExtras();
                if (extras != null && extras.containsKey("showProgress")) {
                    Integer showProgress = intent.getIntExtra("showProgress", 0);
                    syncProgress.setProgress(showProgress);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layoutExpanded) {
            collapsedView.setVisibility(View.VISIBLE);
            expandedView.setVisibility(View.GONE);
            // Restores the collapsed window parameters, including any position the user dragged
            // the panel to.
            mWindowManager.updateViewLayout(mFloatingView, mCollapsedParams);
        }
    }

    @Override
    public void onDestroy() {
        // The view exists only if viewPopup ran, so a service that stopped for missing permission
        // has nothing to remove.
        if (mFloatingView != null) mWindowManager.removeView(mFloatingView);
        stopSelf();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        stopSelf();
    }

    /**
     * Returning true from onSingleTapUp makes GestureDetector.onTouchEvent return true for a tap,
     * which the touch listener uses to tell taps from drags.
     */
    public class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        private SingleTapConfirm() {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }

}
