/*
 * Dagger module that hands out the one Activity passed to its constructor in two forms: as an
 * Activity, and as a Context under the ActivityContext qualifier.
 */
package com.fendelia.partner.core.injection.module;

import android.app.Activity;
import android.content.Context;

import com.fendelia.partner.core.injection.ActivityContext;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    public Activity   mActivity;


    public ActivityModule(Activity activity) {

        mActivity = activity;

    }

    @Provides
    public Activity provideActivity() {

        return mActivity;


    }

    @Provides
    @ActivityContext
    public Context providesContext() {

        return mActivity;

    }


}
