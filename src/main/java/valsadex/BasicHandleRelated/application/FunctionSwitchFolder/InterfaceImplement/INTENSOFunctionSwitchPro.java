package valsadex.BasicHandleRelated.application.FunctionSwitchFolder.InterfaceImplement;

/** Nothing is known of this vendor, so it keeps the defaults. */
public class INTENSOFunctionSwitchPro implements FunctionSwitchInterface {
    @Override
    public void getFSContent() {
    }
}
