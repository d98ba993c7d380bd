package com.SelvoTro.Language;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The app's texts in the language chosen in the settings; "auto" follows the phone's language.
 */
public class Strings {
    /** Language codes as WSLanguageCV lists them, with their locales. */
    private static final String[][] LANGUAGES = {{"english", "en"}, {"schinese", "zh-CN"}, {"tchinese", "zh-TW"},
            {"french", "fr"}, {"russian", "ru"}, {"german", "de"}, {"japanese", "ja"}, {"korean", "ko"},
            {"portuguese", "pt"}, {"spanish", "es"}, {"italian", "it"}, {"dutch", "nl"}, {"polish", "pl"},
            {"hungarian", "hu"}, {"czech", "cs"}, {"croatian", "hr"}, {"serbian", "sr"}};
    private static Context appContext;
    private static String language = "auto";

    public static void setLanguage(Context context, String code) {
        appContext = context.getApplicationContext();
        language = code;
    }

    /** The code of the language in use; with "auto", the phone's language, or english when it has no code. */
    public static String getLanguage() {
        if (!"auto".equals(language)) {
            return language;
        }
        Locale phone = Locale.getDefault();
        for (String[] entry : LANGUAGES) {
            Locale locale = Locale.forLanguageTag(entry[1]);
            if (locale.getLanguage().equals(phone.getLanguage())
                    && (locale.getCountry().isEmpty() || locale.getCountry().equals(phone.getCountry()))) {
                return entry[0];
            }
        }
        return "english";
    }

    public static String getString(int id) {
        return getString(id, appContext);
    }

    public static String getString(int id, Context context) {
        String code = getLanguage();
        Locale locale = Locale.ENGLISH;
        for (String[] entry : LANGUAGES) {
            if (entry[0].equals(code)) {
                locale = Locale.forLanguageTag(entry[1]);
            }
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration).getString(id);
    }
}
