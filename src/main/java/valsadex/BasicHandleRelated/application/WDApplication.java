/*
 * Prepares app-wide state at startup: the vendor switches, the broadcast context, then the saved
 * language.
 */
package valsadex.BasicHandleRelated.application;

import android.app.Application;

import com.SelvoTro.Language.Strings;

import valsadex.BasicHandleRelated.application.FunctionSwitchFolder.FunctionSwitch;
import valsadex.BasicHandleRelated.common.utils.NotifyCode;
import valsadex.BasicHandleRelated.languagerelated.util.LanguageInfo;

/** The app: applies the vendor switches once and the saved language. */
public class WDApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FunctionSwitch.setValue();
        // Must run before any notice is broadcast, since NotifyCode keeps its context from here.
        NotifyCode.init(this);
        Strings.setLanguage(this, LanguageInfo.getInstance().getSetLanguage(this));
    }
}
