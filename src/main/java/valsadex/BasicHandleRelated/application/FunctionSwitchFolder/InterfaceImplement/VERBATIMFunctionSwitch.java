/*
 * Supplies one vendor profile. getFSContent assigns fixed values directly to FunctionSwitch's
 * public static fields, and FunctionSwitch.setValue creates this class and calls that method when
 * its vendor constant selects it.
 */
package valsadex.BasicHandleRelated.application.FunctionSwitchFolder.InterfaceImplement;

import valsadex.BasicHandleRelated.application.FunctionSwitchFolder.FunctionSwitch;

public class VERBATIMFunctionSwitch implements  FunctionSwitchInterface {
    @Override
    public void getFSContent() {
        // Every flag is written, even where the value equals the declared default, so the result
        // does not depend on earlier writes. For example, nfc_function_switch and
        // support_guest_user end up false although their defaults are true.
        FunctionSwitch.pp_function_switch = false;
        FunctionSwitch.qrcode_function_switch = false;
        FunctionSwitch.nfc_function_switch = false;
        FunctionSwitch.wps_function_switch = false;
        FunctionSwitch.chromecast_function_switch = false;
        FunctionSwitch.dlna_push_function_switch = false;
        FunctionSwitch.backup_function_switch = true;
        FunctionSwitch.video_function_switch = true;
        FunctionSwitch.connect_ssid_function_switch = true;
        FunctionSwitch.phone_port_land_switch = false;
        FunctionSwitch.dropbox_cloud_function_switch = false;
        FunctionSwitch.baidu_cloud_function_switch = false;
        FunctionSwitch.wifi_5g_setting_switch = false;
        FunctionSwitch.support_can_set_dlnapath = false;
        FunctionSwitch.support_showorset_5gapinfo = false;
        FunctionSwitch.support_get_battery_status = false;
        FunctionSwitch.support_can_remove_usb = false;
        FunctionSwitch.support_guest_user = false;
        FunctionSwitch.camera_upload_switch = false;
        FunctionSwitch.login_customDevice_switch = false;
        FunctionSwitch.new_remote_switch = false;
        FunctionSwitch.support_storage_sdk = false;
        FunctionSwitch.auto_backup_switch = false;
        // This replaces the value computed from UStorageDeviceModule.getLic() at class
        // initialization, so for this profile the license flag is false once setValue has run.
        FunctionSwitch.lincese_check_switch = false;
        FunctionSwitch.phone_about_link_url = "http://www.brand-site.example";
        FunctionSwitch.authorities="verbatim.wd.activities.fileprovider";
        FunctionSwitch.contentURL="http://www.brand-site.example/article/privacy-policy/";
    }
}
