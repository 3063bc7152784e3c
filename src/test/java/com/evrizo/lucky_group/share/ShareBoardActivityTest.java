/*
 * Robolectric tests for the share board and for WeChat sharing. The first drives
 * ShareBoardActivity through its views and checks the clipboard, the toast and that the board
 * finishes. The second swaps in a fake IWXAPI through a static field and checks the scene of the
 * one request sent. After each test a static Glide flag is reset.
 */
package com.evrizo.lucky_group.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.wechat.WeChatApi;
import app.wechat.WeChatShare;
import app.wechat.WeChatShareHelper;

import vch.qfq.raise_chicken_lib.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = com.tencent.mmkv.ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class ShareBoardActivityTest {

    @org.junit.After
    public void releaseGlideTag() {
        // Glide's ViewTarget keeps this flag in a static field, which lives on across tests in the
        // same JVM, so it is set back to false after each one.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.bumptech.glide.request.target.ViewTarget.class, "isTagUsedAtLeastOnce", false);
    }

    /** WeChat is chosen at first; choosing "copy link" and sharing copies the invitation and closes. */
    @Test
    public void copyLinkPutsTheLinkOnTheClipboard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareBoardActivity.class)
                .putExtra("SHARE_URL", "http://127.0.0.1/s");
        ShareBoardActivity board = Robolectric.buildActivity(ShareBoardActivity.class, intent).setup().get();
        View wechat = board.findViewById(R.id.share_wechat_pnl);
        View copy = board.findViewById(R.id.share_copylink_pnl);
        // Each panel's dot_iv marks the chosen option: shown for WeChat, invisible for copy link.
        assertEquals(View.VISIBLE, wechat.findViewById(R.id.dot_iv).getVisibility());
        assertEquals(View.INVISIBLE, copy.findViewById(R.id.dot_iv).getVisibility());

        copy.performClick();
        // Advances the main looper by 2 seconds, so delayed work posted by the click has run
        // before the share button is pressed.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        board.findViewById(R.id.share_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) board.getSystemService(Context.CLIPBOARD_SERVICE);
        // the invitation text is one of the app's hidden texts, so only its presence is checked
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().length() > 0);
        // Expects the toast "复制成功" as the latest toast text.
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // Sharing by copy must also finish the board.
        assertTrue(board.isFinishing());
    }

    /** Sharing with the friend-chat scene (SESSION_SCENE) sends the message to the friend chat, not the timeline. */
    @Test
    public void friendChatSceneSharesToTheFriendChat() {
        // the sign-in the app sets up at start
        com.app.main.login.LoginManager.getInstance().initialize(RuntimeEnvironment.getApplication(), new app.config.SdkConfig());
        List<BaseReq> sent = new ArrayList<>();
        // Fake WeChat API that reports itself registered and installed and keeps each request in
        // sent instead of sending it.
        IWXAPI wechat = new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // ArrayList.add returns true, so each request is reported as sent.
                return sent.add(req);
            }
        };
        // The app reads the API from WeChatApi's static "api" field, so the fake is set there by
        // reflection. The finally block sets it back to null even if sharing throws, so it cannot
        // leak into other tests.
        ReflectionHelpers.setStaticField(WeChatApi.class, "api", wechat);
        try {
            // Shares a 300x300 ARGB bitmap with the friend-chat scene.
            WeChatShareHelper.getInstance().shareImage(RuntimeEnvironment.getApplication(),
                    Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888), WeChatShare.SESSION_SCENE);
        } finally {
            ReflectionHelpers.setStaticField(WeChatApi.class, "api", null);
        }
        // Exactly one request must be sent, and its scene field must be the session scene.
        assertEquals(1, sent.size());
        assertEquals(SendMessageToWX.Req.WXSceneSession, ((SendMessageToWX.Req) sent.get(0)).scene);
    }
}
