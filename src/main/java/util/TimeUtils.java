package util;

/** The duration texts of app.userinfo.TimeFormatter under the name the mission list uses. */
public class TimeUtils extends app.userinfo.TimeFormatter {
}
