package settings;

import app.checkin.TaskInfo;

/**
 * A row of the settings list: title, the key its tap hands to handleItemAction, icon and the
 * value shown at the row's end.
 */
public class UserSetting extends TaskInfo {

    public UserSetting(String title, String key, int icon, String value) {
        super(value, title, icon, key);
    }
}
