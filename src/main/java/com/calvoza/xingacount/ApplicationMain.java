/*
 * Prepares the whole process before any screen starts. Multidex is installed as soon as the base
 * context is attached. onCreate then configures StatService statistics, stores the application as
 * a static context, starts the QbSdk X5 environment, and runs the SDK, analytics, singleton,
 * utility and LitePal database initializers in that order.
 */
package com.calvoza.xingacount;

import sdk.core.app.init.analytics.AnalyticsInitializer;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import lib.thirdparty.ThirdPartyInitializer;

import com.calvoza.xingacount.custom.AppSingleton;
import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.Utils;
import com.tencent.smtt.sdk.QbSdk;

import support.config.SdkInitializer;

import org.litepal.LitePal;

public class ApplicationMain extends Application {


    /**
     * Holds the application context; it stays null until onCreate assigns it, so it must not be
     * read before the application is created.
     */
    public static Context globalContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must follow super.attachBaseContext because the install needs the attached context;
        // classes in secondary dex files cannot load before this runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        StatService.setDebugOn(true);
        StatService.setAppKey("YOUR_BAIDU_APP_KEY");
        StatService.setStartType(true);
        StatService.autoTrace(this);
        StatService.setDebugOn(true);
        StatService.setAppKey("YOUR_BAIDU_APP_KEY");
        StatService.setStartType(true);
        StatService.autoTrace(this);
        super.onCreate();
        globalContext = this;
        // The null argument means no callback is told when the X5 environment finishes starting.
        QbSdk.initX5Environment(this, null);
        StatService.autoTrace(this, true, false);

        SdkInitializer.SdkConfigurer.configure(this);
        AnalyticsInitializer.init(this);
        AppSingleton.getInstance().init(this);
        ThirdPartyInitializer.init(this);
        Utils.init(this);
        // LitePal is initialized last, and database access through LitePal depends on this call
        // having run.
        LitePal.initialize(this);

    }
}
