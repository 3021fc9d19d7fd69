package com.mirara.app;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mirara.app.utils.Constant;

public class MyApplication extends Application {

    private static MyApplication instance;
    private SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * The signed-in user's stored name, or "" when none is stored.
     */
    public String getUserName() {
        return preferences.getString(Constant.USER_NAME, "");
    }

    public String getUserEmail() {
        return preferences.getString(Constant.USER_EMAIL, "");
    }
}
