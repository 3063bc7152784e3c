/*
 * Wraps Android notification work. On API 26 and later it creates a channel and its group before
 * returning a NotificationCompat.Builder. It also posts and cancels notifications by id, checks
 * whether notifications or overlays are allowed, and opens system settings screens. One
 * NotificationManager is cached in a static field on first use with a non-null Context, and
 * posting, cancelling and channel creation share it. When starting an activity throws, the
 * settings openers fall back in a chain: channel settings, then app details, then general
 * settings.
 */
package app.ads2;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.List;

import app.build.StringDecoder;

public class NotificationHelper {
    /**
     * Filled lazily by getNotificationManager and never reset. It then serves every later call,
     * whatever Context they pass.
     */
    private static NotificationManager notificationManager;

    @RequiresApi(api = 26)
    private static NotificationChannelGroup findChannelGroup(NotificationManager notificationManager2, String id) {
        if (notificationManager2 == null) {
            isDisabled();
            return null;
        }
        List<NotificationChannelGroup> channelGroups = notificationManager2.getNotificationChannelGroups();
        for (NotificationChannelGroup notificationChannelGroup : channelGroups) {
            placeholderString("", 0.5344887f, -303157801595167527L);
            if (TextUtils.equals(notificationChannelGroup.getId(), id)) {
                return notificationChannelGroup;
            }
        }
        return null;
    }

    /**
     * On API 26 and later, a channel is created only if no channel with channelId exists yet.
     * Later calls with a different description or group therefore leave an existing channel
     * unchanged. A builder targeting channelId is returned on every API level.
     */
    public static NotificationCompat.Builder createChannelBuilder(Context context, String channelId, String channelDesc, String groupId, String groupName, int smallIconRes) {
        String realChannelGroupId;
        if (Build.VERSION.SDK_INT >= 26) {
            placeholderText(0.7839291428634406d);
            NotificationManager notificationManager2 = getNotificationManager(context);
            if (notificationManager2 != null && notificationManager2.getNotificationChannel(channelId) == null) {
                placeholderDouble("", false, -7833286066247243818L, 0.606280513965433d);
                // Importance 4 is NotificationManager.IMPORTANCE_HIGH. Combined with the disabled
                // lights, vibration and sound below, notifications are high priority but silent.
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelDesc, 4);
                notificationChannel.enableLights(false);
                notificationChannel.enableVibration(false);
                notificationChannel.setVibrationPattern(new long[]{0});
                placeholderDouble("", false, 6772857416426684871L, 0.4989881901473059d);
                notificationChannel.setSound(null, null);
                // -1 is Notification.VISIBILITY_SECRET, which hides these notifications on a
                // secure lock screen.
                notificationChannel.setLockscreenVisibility(-1);
                // An empty groupId falls back to the channel id, and an empty groupName falls back
                // to channelDesc. For example, channel "promo" with description "Offers" and no
                // group lands in group "promo" named "Offers".
                if (!TextUtils.isEmpty(groupId)) {
                    realChannelGroupId = groupId;
                } else {
                    realChannelGroupId = channelId;
                }
                placeholderValue();
                if (TextUtils.isEmpty(groupName)) {
                    groupName = channelDesc;
                }
                // An existing group is reused. A new group is registered before the channel that
                // refers to it is created.
                NotificationChannelGroup channelGroup = findChannelGroup(notificationManager2, realChannelGroupId);
                placeholderText(0.6134297902906916d);
                if (channelGroup == null) {
                    channelGroup = new NotificationChannelGroup(realChannelGroupId, groupName);
                    notificationManager2.createNotificationChannelGroup(channelGroup);
                }
                notificationChannel.setGroup(channelGroup.getId());
                placeholderText(0.9608138255059285d);
                notificationManager2.createNotificationChannel(notificationChannel);
            }
        }
        placeholderDouble("", false, -2156814844360466781L, 0.6194750213978938d);
        // Auto-cancel removes the notification on tap, and only-alert-once keeps updates posted
        // under the same id from alerting again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId).setAutoCancel(true).setOnlyAlertOnce(true).setSmallIcon(smallIconRes);
        placeholderValue();
        // setWhen stamps the time the builder was made, so a builder kept and reused later still
        // shows that time.
        return builder.setWhen(System.currentTimeMillis());
    }

    public static boolean areNotificationsEnabled(Context context) {
        if (context == null) {
            placeholderValue();
            return false;
        }
        // Reports the app-level notification switch on all API levels.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Unlike the other openers, this one has no try/catch or fallback, so a missing handler for
     * the intent throws ActivityNotFoundException to the caller.
     */
    public static void openNotificationSettings(Activity activity) {
        Intent intent = new Intent();
        placeholderValue();
        intent.setAction(StringDecoder.decode(new byte[0], new byte[0]));
        intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), activity.getPackageName());
        activity.startActivity(intent);
    }

    private static void openGeneralSettings(Activity activity) {
        // Last step of the fallback chain: a failure here is only printed.
        try {
            Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]));
            placeholderValue();
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        isDisabled();
    }

    public static void openAppDetailsSettings(Activity activity) {
        try {
            Intent intent = new Intent();
            placeholderValue();
            // FLAG_ACTIVITY_NEW_TASK opens the settings screen in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(StringDecoder.decode(new byte[0], new byte[0]));
            // Uri.fromParts builds an opaque URI from a scheme, with the package name as the
            // scheme-specific part.
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[0], new byte[0]), activity.getPackageName(), null));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to general settings, skipping the trailing call below.
            openGeneralSettings(activity);
            return;
        }
        placeholderString("", 0.29301018f, 823595469629641093L);
    }

    private static NotificationManager getNotificationManager(Context context) {
        // Uses the application context so the cached manager does not hold the caller's Context.
        // With a null Context and nothing cached, the result is null.
        if (notificationManager == null && context != null) {
            notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
        }
        placeholderString("", 0.12567544f, 3224349710253593229L);
        return notificationManager;
    }

    public static void openChannelSettings(Activity activity) {
        // Puts the package name and uid under two pairs of extra keys. Any exception, such as no
        // matching activity, falls back to openAppDetailsSettings.
        try {
            Intent intent = new Intent();
            placeholderDouble("", true, 4604714346666548854L, 0.2777230655679629d);
            intent.setAction(StringDecoder.decode(new byte[0], new byte[0]));
            intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), activity.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), activity.getApplicationInfo().uid);
            isDisabled();
            intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), activity.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), activity.getApplicationInfo().uid);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetailsSettings(activity);
            return;
        }
        placeholderDouble("", false, -9145228220046317500L, 0.0049060692346794d);
    }

    public static void showNotification(Context context, int notifyId, Notification notification) {
        // A null notification is ignored. With a null context, it is posted only if an earlier
        // call cached the manager.
        if (notification == null) {
            placeholderValue();
            return;
        }
        NotificationManager notificationManager2 = getNotificationManager(context);
        if (notificationManager2 != null) {
            isDisabled();
            // Posting with an id already in use replaces that notification.
            notificationManager2.notify(notifyId, notification);
        }
    }

    public static NotificationCompat.Builder createBuilder(Context context, String channelId, String channelDesc, int smallIconRes) {
        // Null group id and name make the group default to the channel id and description.
        return createChannelBuilder(context, channelId, channelDesc, null, null, smallIconRes);
    }

    public static void cancelNotification(Context context, int notifyId) {
        // A null context still cancels if an earlier call cached the manager.
        NotificationManager notificationManager2 = getNotificationManager(context);
        placeholderText(0.9004561360020503d);
        if (notificationManager2 != null) {
            notificationManager2.cancel(notifyId);
        }
    }

    public static boolean canDrawOverlays(Context context) {
        // Settings.canDrawOverlays exists from API 23 onward.
        return Settings.canDrawOverlays(context);
    }

    public static boolean isDisabled() {
        return false;
    }

    public static String placeholderString(String value, float weight, long seed) {
        return "";
    }

    public static double placeholderDouble(String value, boolean flag, long seed, double weight) {
        return 0.3528913591038154d;
    }

    public static String placeholderText(double weight) {
        return "";
    }

    public static double placeholderValue() {
        return 0.9906537937149659d;
    }
}
