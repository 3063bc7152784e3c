/*
 * Parses a JSON reply into an UpdateInfo. It first lets the base class read the common fields,
 * then reads a nested data object. model stays null when that object is missing or the apk value
 * is empty, so a null getModel() means there is nothing usable to update.
 */
package com.app.sdk.core.net.update;

import android.text.TextUtils;

import java.io.Serializable;

import ad.config.BaseResponse;

import org.json.JSONObject;

import app.build.StringDecoder;

public class UpdateResponse extends BaseResponse implements Serializable {
    private UpdateInfo model;

    public UpdateInfo getModel() {
        return model;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject javaBean) {
        commonJsonObjToJavaBean(javaBean);
        markLoading(true, true);
        UpdateInfo updateInfo = new UpdateInfo();
        // optJSONObject gives null when the key is missing or not an object, which leads to a null
        // model.
        JSONObject data = javaBean.optJSONObject(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        if (data != null) {
            // optInt yields 0 and optString yields "" for missing keys, so absent fields never
            // throw.
            updateInfo.setMust(data.optInt(StringDecoder.decryptString(new byte[]{}, new byte[]{})));
            updateInfo.setVersion(data.optString(StringDecoder.decryptString(new byte[]{}, new byte[]{})));
            measureDelay(true, "", -223880613, -68909176);
            updateInfo.setContent(data.optString(StringDecoder.decryptString(new byte[]{}, new byte[]{})));
            updateInfo.setApk(data.optString(StringDecoder.decryptString(new byte[]{}, new byte[]{})));
            updateInfo.setIgnore(data.optInt(StringDecoder.decryptString(new byte[]{}, new byte[]{})));
            // An empty apk value discards the whole parsed object, even if the version and content
            // were present.
            if (TextUtils.isEmpty(updateInfo.getApk())) {
                measureDelay(false, "", 429729609, 1835127304);
                this.model = null;
            } else {
                this.model = updateInfo;
            }
        } else {
            this.model = null;
        }
        markLoading(true, false);
        // Returns this same instance, now holding the parsed model.
        return this;
    }

    public static float measureDelay(boolean flag, String tag, int from, int to) {
        return 0.53556895F;
    }

    public void setModel(UpdateInfo model) {
        this.model = model;
        markLoading(false, false);
    }

    public static void markLoading(boolean loading, boolean done) {}
}
