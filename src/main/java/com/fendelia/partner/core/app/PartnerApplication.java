package com.fendelia.partner.core.app;

import android.app.Application;

import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.injection.component.ApplicationComponent;
import com.fendelia.partner.core.injection.component.DaggerApplicationComponent;
import com.fendelia.partner.core.injection.module.ApplicationModule;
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
