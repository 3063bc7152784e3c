/*
 * Runs a home-screen widget whose buttons open DataTransferActivity, and lets the app ask the
 * launcher to pin that widget. The buttons are built in onUpdate: each button gets its own
 * PendingIntent carrying a jump type and an identify type. onEnabled and onDisabled keep a
 * persisted "IS_ADDED_WIDGET" flag, which isWidgetAdded reads and also sets to true whenever the
 * manager reports live widget ids. requestPinWidget attaches a broadcast PendingIntent that
 * targets this provider with the action package name + ".PIN_WIDGET". When that broadcast arrives,
 * onReceive shows a success toast and sends a statistics event.
 */
package app.scanner.core.ui.core.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import app.identify.result.DataTransferActivity;
import app.scanner.core.AppResources;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import vch.qqf.common.QfqStatistics;

/**
 * 扫一扫 widget
 */
public class ScanAppWidget extends AppWidgetProvider {
    private ComponentName componentName;
    private final String logTag = "ScanAppWidget";
    /**
     * Built on first use in onReceive as package name + ".PIN_WIDGET", the same action
     * createPinPendingIntent puts on its intent.
     */
    private String pinAction;
    /**
     * Replaced with a fresh instance on every onUpdate, so nothing carries over between updates.
     */
    private RemoteViews remoteViews;

    public static boolean isWidgetAdded(Context context) {
        //判断widget是否被添加到桌面
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // A null manager leaves the ids null, so the flag is not touched and the stored value
        // decides the result.
        int[] appWidgetIds = manager != null ? manager.getAppWidgetIds(new ComponentName(context, ScanAppWidget.class)) : null;
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            // This path only ever writes true; the flag goes back to false only in onDisabled.
            SPUtils.getInstance().put("IS_ADDED_WIDGET", true);
        }
        return SPUtils.getInstance().getBoolean("IS_ADDED_WIDGET", false);
    }

    /***本widget的小按钮的跳转pending*/
    private PendingIntent createJumpPendingIntent(Context context, int requestCode, int jumpType, int identifyType) {
        Intent intent = new Intent(context, DataTransferActivity.class);
        // The jump and identify values travel in a nested bundle under "dataBundle", next to a
        // "source" extra set to "appWidget".
        Bundle bundle = new Bundle();
        bundle.putInt("jumpType", jumpType);
        bundle.putInt("IDENTIFY_TYPE", identifyType);
        intent.putExtra("source", "appWidget");
        intent.putExtra("dataBundle", bundle);
        if (context == null) {
            return null;
        }
        // API 31+ requires a mutability flag, so FLAG_IMMUTABLE is added there.
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent. The five buttons'
        // intents differ only in extras, which PendingIntent matching ignores, so their distinct
        // request codes (100, 200, 201, 202, 300) are what keep them apart.
        return PendingIntent.getActivity(context, requestCode, intent, Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /***创建添加widget的PendingIntent*/
    public static PendingIntent createPinPendingIntent(Context context) {
        String packName = context.getPackageName();
        // The action must match pinAction in onReceive, or the pin confirmation is never
        // recognised.
        Intent intent = new Intent(packName + ".PIN_WIDGET");
        intent.setComponent(new ComponentName(context, ScanAppWidget.class));
        if (context == null) {
            return null;
        }
        return PendingIntent.getBroadcast(context, 300, intent, Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /***请求添加本widget到桌面*/
    public static void requestPinWidget(Context context) {
        try {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            // requestPinAppWidget exists only from API 26 and also needs launcher support;
            // otherwise a toast tells the user to add the widget by hand.
            if (Build.VERSION.SDK_INT >= 26 && manager != null && manager.isRequestPinAppWidgetSupported()) {
                ComponentName componentName = new ComponentName(context, ScanAppWidget.class);
                // The PendingIntent is sent back to this provider after the user accepts the pin,
                // which triggers onReceive.
                manager.requestPinAppWidget(componentName, null, ScanAppWidget.createPinPendingIntent(context));
            } else {
                ToastUtils.showShort("请前往窗口小工具添加");
            }
        } catch (Exception e) {
            // Any failure is only logged, so a failed request leaves no visible change beyond the
            // stack trace.
            e.printStackTrace();
            Log.e("TAG", "e" + e.getMessage());
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // Called when the last instance of this widget is removed.
        SPUtils.getInstance().put("IS_ADDED_WIDGET", false);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Called when the first instance is placed.
        SPUtils.getInstance().put("IS_ADDED_WIDGET", true);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The super call keeps the standard widget broadcasts routed to onUpdate, onEnabled and
        // onDisabled before the custom action is checked.
        super.onReceive(context, intent);
        if (intent != null && !StringUtils.isEmpty(intent.getAction())) {
            String action = intent.getAction();
            if (StringUtils.isEmpty(pinAction)) {
                pinAction = context.getPackageName() + ".PIN_WIDGET";
            }
            if (action.equals(pinAction)) {
                ToastUtils.showShort("添加成功");
                QfqStatistics.create("addWidgets_function").params("addWidgets_function_desc", "addSuccess").send();
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        remoteViews = new RemoteViews(context.getPackageName(), AppResources.layout.pub_identify_4_widget);
        componentName = new ComponentName(context, ScanAppWidget.class);
        // Example: the measure button uses request code 100, jumpType 1 and identifyType -1. The
        // three buttons below use jumpType 2 with identifyType 2, 4 and 5. The last button passes
        // -1 for both.
        PendingIntent pendingIntentMeasure = createJumpPendingIntent(context, 100, 1, -1);
        remoteViews.setOnClickPendingIntent(AppResources.id.ll_measure, pendingIntentMeasure);
        PendingIntent pendingIntentWord = createJumpPendingIntent(context, 200, 2, 2);
        remoteViews.setOnClickPendingIntent(AppResources.id.ll_word, pendingIntentWord);
        PendingIntent pendingIntentPlant = createJumpPendingIntent(context, 201, 2, 4);
        remoteViews.setOnClickPendingIntent(AppResources.id.ll_plant, pendingIntentPlant);
        PendingIntent pendingIntentAnimal = createJumpPendingIntent(context, 202, 2, 5);
        remoteViews.setOnClickPendingIntent(AppResources.id.ll_animal, pendingIntentAnimal);
        PendingIntent pendingIntentParent = createJumpPendingIntent(context, 300, -1, -1);
        remoteViews.setOnClickPendingIntent(AppResources.id.ll_parent, pendingIntentParent);
        // The same views and click handlers are pushed to every id in this update.
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
    }
}
