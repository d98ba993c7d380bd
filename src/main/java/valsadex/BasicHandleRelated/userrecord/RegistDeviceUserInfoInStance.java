package valsadex.BasicHandleRelated.userrecord;

/**
 * The device the app talks to and the user signed in on it. With no sign-in screen here it is the
 * stand-in device on this machine: host and port from the system properties "device.host" and
 * "device.port" (localhost and 80 by default), user "admin".
 */
public class RegistDeviceUserInfoInStance {
    private static final RegistDeviceUserInfoInStance INSTANCE = new RegistDeviceUserInfoInStance();
    private final RegestDeviceUserInfo regestDeviceUserInfo = new RegestDeviceUserInfo();

    public static RegistDeviceUserInfoInStance getInstance() {
        return INSTANCE;
    }

    public RegestDeviceUserInfo getRegestDeviceUserInfo() {
        return regestDeviceUserInfo;
    }

    public static class RegestDeviceUserInfo {
        private final UserInfoBean userInfoBean = new UserInfoBean();
        private final DeviceInfoBean deviceInfoBean = new DeviceInfoBean();

        public UserInfoBean getUserInfoBean() {
            return userInfoBean;
        }

        public DeviceInfoBean getDeviceInfoBean() {
            return deviceInfoBean;
        }
    }

    public static class UserInfoBean {
        public String getUname() {
            return "admin";
        }
    }

    public static class DeviceInfoBean {
        public String getDeviceIP() {
            return System.getProperty("device.host", "localhost");
        }

        public int getPort() {
            return Integer.getInteger("device.port", 80);
        }
    }
}
