package valsadex.BasicHandleRelated.languagerelated.util;

import android.content.Context;
import android.content.SharedPreferences;

import valsadex.BasicHandleRelated.common.utils.SpUtils;

/** The language chosen in the settings, saved with the app's settings. */
public class LanguageInfo {
    private static final LanguageInfo INSTANCE = new LanguageInfo();
    private static final String KEY = "setLanguage";
    /** True while the chosen language is "auto". */
    public static boolean isAUTO = true;
    private SharedPreferences preferences;

    public static LanguageInfo getInstance() {
        return INSTANCE;
    }

    /** The saved language code, "auto" until one is set. */
    public String getSetLanguage(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(SpUtils.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString(KEY, "auto");
    }

    /** Saves the code; getSetLanguage must have run first. */
    public void setLanguage(String code) {
        preferences.edit().putString(KEY, code).apply();
    }
}
