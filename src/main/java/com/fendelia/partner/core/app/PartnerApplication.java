package com.fendelia.partner.core.app;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.injection.component.ApplicationComponent;
import com.fendelia.partner.core.injection.component.DaggerApplicationComponent;
import com.fendelia.partner.core.injection.module.ApplicationModule;
import com.fendelia.partner.core.receiver.BatterLevelReceiver;
import com.fendelia.partner.core.receiver.NetworkListener;
import com.jakewharton.threetenabp.AndroidThreeTen;

/**
 * Base Application of an app that embeds the library. It builds the application graph once and
 * registers itself in FendeliaContext, where screens, adapters and AppUtils reach the component.
 * The host app still has to set FendeliaContext's ActivityCallBack.
 */
public class PartnerApplication extends Application {

    public ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidThreeTen.init(this);
        FendeliaContext.setPartnerApplication(this);
        getComponent().inject(this);
        // The singleton subscribes to the tracking service's location events for the automation.
        getComponent().locationReceiver();
        // Connectivity and battery broadcasts reach only receivers registered at run time.
        registerReceiver(new NetworkListener(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerReceiver(new BatterLevelReceiver(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public ApplicationComponent getComponent() {
        if (mApplicationComponent == null) {
            mApplicationComponent = DaggerApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(this))
                    .build();
        }
        return mApplicationComponent;
    }

    public Application getApplication() {
        return this;
    }
}
