package com.quavarex.whatsappdownloader;

import android.app.Application;

import unnamed.NotificationDisplayer;

/**
 * The app's Application; code without a Context of its own reaches it through getInstance().
 */
public class MyApplication extends Application {
    /**
     * Null until onCreate runs; it is set once per process, before any activity is created.
     */
    public static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // instance is already set here, so code reached from init can use getInstance().
        NotificationDisplayer.init(this);
    }
}
