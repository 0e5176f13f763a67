/*
 * Builds the dependency component once per process when the application is created, and publishes
 * it in a static field that AppSingleton's constructor reads to inject its members.
 */
package model;

import android.support.multidex.MultiDexApplication;

import components.DaggerDataModuleComponent;
import components.DataModuleComponent;

import module.AppModule;
import module.DataModule;

public class MyApp extends MultiDexApplication {

    public static DataModuleComponent mDataModuleComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        // Any injection attempted before this assignment finds a null component and fails.
        mDataModuleComponent = DaggerDataModuleComponent
                .builder()
                .appModule(new AppModule(this))
                .dataModule(new DataModule())
                .build();

    }
}
