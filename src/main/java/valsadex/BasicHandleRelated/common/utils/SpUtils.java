/*
 * Reads strings from the private preferences file named config, which LanguageInfo also uses for
 * the chosen language.
 */
package valsadex.BasicHandleRelated.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's saved settings. */
public class SpUtils {
    public static final String PREFS_NAME = "config";
    private final SharedPreferences preferences;

    public SpUtils(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
