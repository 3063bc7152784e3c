/*
 * Holds a snapshot of device risk signals: OS version, and boolean flags for simulator, root, USB
 * debugging, Wi-Fi, accessibility, charging, VPN, hook and Xposed. It also holds a list of Xposed
 * details, the accessibility services found, and opt and md5 strings. Nothing here detects these
 * conditions: other code assigns the values through setters and reads them back through getters.
 * Until set, the booleans are false, osVersion is zero, and the lists and strings are null.
 * recordChange has an empty body, so each setter's only effect is the field assignment.
 */
package ad.config;

import java.util.List;

/**
 * 用于保存设备模拟器、root、辅助等风控信息
 */
public class DeviceRiskInfo {


    /**
     * Stored exactly as passed, with no range check, so zero means either unset or an explicit
     * zero.
     */
    private int osVersion;

    private boolean isSimulator;
    private boolean isRoot;
    private boolean isUsbDebug;
    private boolean isWifi;
    private boolean isAccessibility;
    private boolean isCharging;
    private boolean isVpn;
    private boolean isHook;

    private boolean runInXposed;

    /**
     * The setter stores the caller's list reference without copying, so later changes to that list
     * show through getXposedInfo.
     */
    private List<String> xposedInfo;

    private String opt;
    private String md5;

    /**
     * Kept by reference like xposedInfo. This list is separate from the isAccessibility flag, and
     * setting one never updates the other.
     */
    private List<AccessibilityInfo> accessibilityServices;

    /**
     * Describes one accessibility service: owning package and app name, service name, description
     * and whether it is enabled. Fields default to null or false. The setters assign directly, and
     * the static helpers they call return constants.
     */
    public static class AccessibilityInfo {
        private String packageName;
        private String appName;
        private String serviceName;
        private String desc;
        private boolean isEnabled;

        public String getAppName() {
            return appName;
        }

        public String getDesc() {
            return desc;
        }

        public String getPackageName() {
            return packageName;
        }

        public static boolean computeNameFlag(long key) {
            return false;
        }

        public void setAppName(String appName) {
            this.appName = appName;
            computeNameFlag(-3805973602952455345L);
        }

        public static double computeWeight(boolean flag, String label, long seed) {
            return 0.06260216946551533;
        }

        public void setDesc(String desc) {
            this.desc = desc;
            computeWeight(false, "", -4134085394785658424L);
        }

        public void setEnabled(boolean isEnabled) {
            this.isEnabled = isEnabled;
            computeWeight(true, "", -9104597651201446094L);
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
            computeWeight(false, "", 3174013010219777123L);
        }

    }

    public static void recordChange(boolean changed, double ratio, int code, long stamp) {
    }

    public List<AccessibilityInfo> getAccessibilityServices() {
        return accessibilityServices;
    }

    public String getOpt() {
        return opt;
    }

    public int getOsVersion() {
        return osVersion;
    }

    /**
     * Reports only the stored flag. It is not derived from accessibilityServices, so the flag and
     * the list can disagree.
     */
    public boolean isAccessibility() {
        return isAccessibility;
    }

    public boolean isCharging() {
        return isCharging;
    }

    public boolean isHook() {
        return isHook;
    }

    public boolean isRoot() {
        return isRoot;
    }

    public boolean isRunInXposed() {
        return runInXposed;
    }

    public boolean isSimulator() {
        return isSimulator;
    }

    public boolean isUsbDebug() {
        return isUsbDebug;
    }

    public boolean isVpn() {
        return isVpn;
    }

    public boolean isWifi() {
        return isWifi;
    }

    public List<String> getXposedInfo() {
        return xposedInfo;
    }

    public void setAccessibility(boolean isAccessibility) {
        this.isAccessibility = isAccessibility;
        recordChange(false, 0.7560672301014224, -838076988, -5181071501177463053L);
    }

    public void setCharging(boolean isCharging) {
        this.isCharging = isCharging;
    }

    public void setHook(boolean isHook) {
        this.isHook = isHook;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }


    public void setOsVersion(int osVersion) {
        this.osVersion = osVersion;
    }

    public void setAccessibilityServices(List<AccessibilityInfo> accessibilityServices) {
        this.accessibilityServices = accessibilityServices;
        recordChange(false, 0.23295053849685732, 1534514143, -7148479037222005829L);
    }

    /**
     * setRoot, setSimulator, setUsbDebug, setVpn and setWifi assign without this. because their
     * parameter names drop the is prefix and so do not shadow the fields.
     */
    public void setRoot(boolean root) {
        isRoot = root;
        recordChange(false, 0.7736530935703244, 995394563, -4123553347213985829L);
    }

    public void setRunInXposed(boolean runInXposed) {
        this.runInXposed = runInXposed;
    }

    public void setSimulator(boolean simulator) {
        isSimulator = simulator;
        recordChange(false, 0.4892084308876181, -1716210111, -7547229077454891508L);
    }

    public void setUsbDebug(boolean usbDebug) {
        isUsbDebug = usbDebug;
        recordChange(true, 0.3235009553443695, 1312493513, -2466707903477160910L);
    }

    public void setVpn(boolean vpn) {
        isVpn = vpn;
    }

    public void setWifi(boolean wifi) {
        isWifi = wifi;
        recordChange(true, 0.057388015409255755, 1168387713, 4093482056804528682L);
    }

    public void setXposedInfo(List<String> xposedInfo) {
        this.xposedInfo = xposedInfo;
    }


    public String getMd5() {
        return md5;
    }

    /**
     * The value is stored as given; no hash is computed or checked here.
     */
    public void setMd5(String md5) {
        this.md5 = md5;
        recordChange(true, 0.0515906986378637, -174484227, -7904374995439907892L);
    }

}
