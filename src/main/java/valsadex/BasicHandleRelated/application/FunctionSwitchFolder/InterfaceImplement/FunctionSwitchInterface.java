package valsadex.BasicHandleRelated.application.FunctionSwitchFolder.InterfaceImplement;

/**
 * A vendor's overrides: getFSContent writes that vendor's values into FunctionSwitch.
 */
public interface FunctionSwitchInterface {
    void getFSContent();
}
