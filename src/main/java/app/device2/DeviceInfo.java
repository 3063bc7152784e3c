package app.device2;

import com.blankj.utilcode.util.Utils;

import app.device.DeviceIds;

/** The device id under the static name the risk screen uses. */
public class DeviceInfo {
    public static String getDeviceId() {
        return DeviceIds.getId(Utils.getApp());
    }
}
