package com.app.sdk.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ads4.AdInitializer;

/** When the device clock or zone changes, fetches the server time again so the ad SDK's time stays right. */
public class DelayedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AdInitializer.fetchConfig(context);
    }
}
