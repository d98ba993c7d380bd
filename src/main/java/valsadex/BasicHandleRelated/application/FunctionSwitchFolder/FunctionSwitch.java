/*
 * Holds the app's feature flags, hardware-support flags and a few strings as public static fields
 * that other code reads directly, and fills them in per vendor. Each field starts with the default
 * declared here. setValue compares the App_Vendor_Info constant against a fixed list of literals
 * and, on a match, creates one FunctionSwitchInterface implementation and calls its getFSContent,
 * which writes new values straight into these same fields. Because the fields are shared and
 * mutable, code that reads them before setValue runs sees the defaults, and any field the chosen
 * implementation leaves alone keeps its default afterwards.
 */
package valsadex.BasicHandleRelated.application.FunctionSwitchFolder;

import com.rensabex.UStorageDeviceModule;

import valsadex.BasicHandleRelated.application.FunctionSwitchFolder.InterfaceImplement.AIGOFunctionSwitch;
import valsadex.BasicHandleRelated.application.FunctionSwitchFolder.InterfaceImplement.ASUSFunctionSwitch;
import valsadex.BasicHandleRelated.application.FunctionSwitchFolder.InterfaceImplement.EAGETFunctionSwitch;
import valsadex.BasicHandleRelated.application.FunctionSwitchFolder.InterfaceImplement.EMTECFunctionSwitch;
import valsadex.BasicHandleRelated.application.FunctionSwitchFolder.InterfaceImplement.FILEHUB_PLUSFunctionSwitch;
import valsadex.BasicHandleRelated.application.FunctionSwitchFolder.InterfaceImplement.FunctionSwitchInterface;
import valsadex.BasicHandleRelated.application.FunctionSwitchFolder.InterfaceImplement.INTENSOFunctionSwitch;
import valsadex.BasicHandleRelated.application.FunctionSwitchFolder.InterfaceImplement.INTENSOFunctionSwitchPro;
import valsadex.BasicHandleRelated.application.FunctionSwitchFolder.InterfaceImplement.IOVSTFunctionSwitch;
import valsadex.BasicHandleRelated.application.FunctionSwitchFolder.InterfaceImplement.MACALLYFunctionSwitch;
import valsadex.BasicHandleRelated.application.FunctionSwitchFolder.InterfaceImplement.MEDIONFunctionSwitch;
import valsadex.BasicHandleRelated.application.FunctionSwitchFolder.InterfaceImplement.PNYFunctionSwitch;
import valsadex.BasicHandleRelated.application.FunctionSwitchFolder.InterfaceImplement.PRIENTONFunctionSwitch;
import valsadex.BasicHandleRelated.application.FunctionSwitchFolder.InterfaceImplement.ROITSFunctionSwitch;
import valsadex.BasicHandleRelated.application.FunctionSwitchFolder.InterfaceImplement.TRIPMATEFunctionSwitch;
import valsadex.BasicHandleRelated.application.FunctionSwitchFolder.InterfaceImplement.VERBATIMFunctionSwitch;
import valsadex.BasicHandleRelated.application.FunctionSwitchFolder.InterfaceImplement.ZHONGLIANFunctionSwitch;

/**
 * 实现功能的开启。
 */

public class FunctionSwitch {
    /**
     * 功能是否支持的选择，下面变量为true,代表支持相应的功能。
     */
    public static boolean pp_function_switch = false;
    public static boolean qrcode_function_switch = false;
    public static boolean nfc_function_switch = true;
    public static boolean wps_function_switch = false;
    public static boolean chromecast_function_switch = false;
    public static boolean dlna_push_function_switch = false;
    public static boolean backup_function_switch = true;
    public static boolean video_function_switch = true;
    public static boolean connect_ssid_function_switch = false;
    public static boolean dropbox_cloud_function_switch = false;
    public static boolean baidu_cloud_function_switch = false;
    public static boolean phone_port_land_switch = false;
    public static boolean wifi_5g_setting_switch = false;

    /**
     * 获取硬件端的一些支持信息。
     */
    public static boolean support_get_battery_status = false;
    public static boolean support_can_remove_usb = false;
    /**
     * Of these contact strings, the implementation in this document replaces only
     * phone_about_link_url, so the two chat links, the phone number and the product-line text keep
     * these values.
     */
    public static String phone_about_link_url = "http://www.vendor-home.example/html/index.html";
    public static String phone_about_qq1_url = "mqqwpa://im/chat?chat_type=wpa&uin=1000000001";
    public static String phone_about_qq2_url = "mqqwpa://im/chat?chat_type=wpa&uin=1000000002";
    public static String phone_about_tel = "4000000000";
    public static String phone_prodouct_line_info = "";
    public static boolean support_can_set_dlnapath = true;
    public static boolean support_showorset_5gapinfo = true;
    public static boolean support_guest_user = true;
    public static boolean camera_upload_switch = true;
    public static boolean login_customDevice_switch = false;
    public static boolean new_remote_switch = true;
    public static boolean support_storage_sdk = true;
    public static boolean auto_backup_switch = true;
    /**
     * This is evaluated once, when the class is first initialized, by calling
     * UStorageDeviceModule.getLic(). An exception thrown there would surface as an
     * ExceptionInInitializerError on first use of any field here. setValue may still overwrite the
     * result, and the implementation in this document sets it to false.
     */
    public static boolean lincese_check_switch = UStorageDeviceModule.getLic();
    /**
     * format_device and the flags after it through SUPPORT_VLC_PLAY are not assigned by the
     * implementation in this document, so for that vendor they keep these defaults.
     */
    public static boolean format_device = true;
    public static boolean DEVICE_OTG = true;
    public static boolean DEVICE_AOA = true;
    public static boolean DEVICE_VIRTUAL = false;
    public static boolean support_HideOrShow_devicessid = false;
    public static boolean SUPPORT_VLC_PLAY = false;
    /**
     * The implementation in this document overwrites this and contentURL. These literals therefore
     * apply only before setValue runs, or when setValue matches no vendor.
     */
    public static String authorities = "com.ustorage.application.fileprovider";

    //软件信息
    public final static String App_Vendor_Info = "VERBATIM";

    //隐私Url
    public static String contentURL = "https://www.vendor-home.example/html/page/about/privacy.html";

    public final static int TRANSFER_HTTP = 1;
    public final static int TRANSFER_NO_HTTP = 2;
    /**
     * TRANSFER_HTTP (1) and TRANSFER_NO_HTTP (2) are the two constants defined for this mutable
     * field. It starts at 2, and neither setValue nor the shown implementation changes it.
     */
    public static int TRANSFER_CURRENT_WAY = TRANSFER_NO_HTTP;

    /**
     * Call this before reading the flags if their vendor-specific values are needed. Calling it
     * again creates a new instance and takes the same branch, because App_Vendor_Info is final.
     */
    public static void setValue() {
        // App_Vendor_Info is a compile-time constant, so at most one branch can be taken in a
        // build. String.equals is exact and case-sensitive, so a differently cased name matches
        // nothing. The literals do not always match the class names, so check this mapping when
        // adding a vendor.
        if (App_Vendor_Info.equals("EMTEC")) {
            FunctionSwitchInterface functionSwitchImplement = new EMTECFunctionSwitch();
            functionSwitchImplement.getFSContent();
        } else if (App_Vendor_Info.equals("Macally")) {
            FunctionSwitchInterface functionSwitchImplement = new MACALLYFunctionSwitch();
            functionSwitchImplement.getFSContent();
        } else if (App_Vendor_Info.equals("ASUS")) {
            FunctionSwitchInterface functionSwitchImplement = new ASUSFunctionSwitch();
            functionSwitchImplement.getFSContent();
        } else if (App_Vendor_Info.equals("zhonglian")) {
            FunctionSwitchInterface functionSwitchImplement = new ZHONGLIANFunctionSwitch();
            functionSwitchImplement.getFSContent();
        } else if (App_Vendor_Info.equals("RAVPOWER")) {
            FunctionSwitchInterface functionSwitchImplement = new FILEHUB_PLUSFunctionSwitch();
            functionSwitchImplement.getFSContent();
        } else if (App_Vendor_Info.equals("HooToo")) {
            FunctionSwitchInterface functionSwitchImplement = new TRIPMATEFunctionSwitch();
            functionSwitchImplement.getFSContent();
        } else if (App_Vendor_Info.equals("INTENSO-GMBH")) {
            FunctionSwitchInterface functionSwitchImplement = new INTENSOFunctionSwitchPro();
            functionSwitchImplement.getFSContent();
        } else if (App_Vendor_Info.equals("INTENSO")) {
            FunctionSwitchInterface functionSwitchImplement = new INTENSOFunctionSwitch();
            functionSwitchImplement.getFSContent();
        } else if (App_Vendor_Info.equals("AIGO")) {
            FunctionSwitchInterface functionSwitchImplement = new AIGOFunctionSwitch();
            functionSwitchImplement.getFSContent();
        } else if (App_Vendor_Info.equals("MEDION")) {
            FunctionSwitchInterface functionSwitchImplement = new MEDIONFunctionSwitch();
            functionSwitchImplement.getFSContent();
        } else if (App_Vendor_Info.equals("Sview")) {
            FunctionSwitchInterface functionSwitchImplement = new ROITSFunctionSwitch();
            functionSwitchImplement.getFSContent();
        } else if (App_Vendor_Info.equals("VERBATIM")) {
            // This is the branch the current App_Vendor_Info value takes, running the
            // implementation whose getFSContent appears in this document.
            FunctionSwitchInterface functionSwitchImplement = new VERBATIMFunctionSwitch();
            functionSwitchImplement.getFSContent();
        } else if (App_Vendor_Info.equals("IOVST")) {
            FunctionSwitchInterface functionSwitchImplement = new IOVSTFunctionSwitch();
            functionSwitchImplement.getFSContent();
        } else if (App_Vendor_Info.equals("Princeton")) {
            FunctionSwitchInterface functionSwitchImplement = new PRIENTONFunctionSwitch();
            functionSwitchImplement.getFSContent();
        } else if (App_Vendor_Info.equals("PNY")) {
            FunctionSwitchInterface functionSwitchImplement = new PNYFunctionSwitch();
            functionSwitchImplement.getFSContent();
        }else if (App_Vendor_Info.equals("EAGET")){
            FunctionSwitchInterface functionSwitchImplement = new EAGETFunctionSwitch();
            functionSwitchImplement.getFSContent();
        }
    }
}
