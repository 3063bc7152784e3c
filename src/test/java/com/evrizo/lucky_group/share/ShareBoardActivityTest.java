package com.evrizo.lucky_group.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import vch.qfq.raise_chicken_lib.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = com.tencent.mmkv.ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class ShareBoardActivityTest {

    @org.junit.After
    public void releaseGlideTag() {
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
        assertEquals(View.VISIBLE, wechat.findViewById(R.id.dot_iv).getVisibility());
        assertEquals(View.INVISIBLE, copy.findViewById(R.id.dot_iv).getVisibility());

        copy.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        board.findViewById(R.id.share_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) board.getSystemService(Context.CLIPBOARD_SERVICE);
        // the invitation text is one of the app's hidden texts, so only its presence is checked
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().length() > 0);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertTrue(board.isFinishing());
    }
}
