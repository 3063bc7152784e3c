/*
 * A BroadcastReceiver base whose final onReceive wraps each Intent with IntentData.fromIntent and
 * passes it, with the Context, to the abstract Ṙ that subclasses implement.
 */
package com.huawei.updatesdk.a.b.b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import intent.IntentData;

public abstract class a extends BroadcastReceiver {
    public abstract void Ṙ(Context to, IntentData intentData);

    @Override
    public final void onReceive(Context context, Intent intent) {
        Ṙ(context, IntentData.fromIntent(intent));
    }
}
