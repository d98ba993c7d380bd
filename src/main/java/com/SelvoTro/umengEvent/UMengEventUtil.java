package com.SelvoTro.umengEvent;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/** Sends the app's usage events to the analytics SDK. */
public class UMengEventUtil {
    /** A choice made in the settings, e.g. {"语言": the language's name}. */
    public static void onSettingsModulEvent(Context context, Map<String, String> map) {
        MobclickAgent.onEvent(context, "SettingsModul", map);
    }
}
