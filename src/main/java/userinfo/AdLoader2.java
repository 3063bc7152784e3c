package userinfo;

/** The duration texts of app.userinfo.TimeFormatter under the name the home mission list uses. */
public class AdLoader2 extends app.userinfo.TimeFormatter {
}
