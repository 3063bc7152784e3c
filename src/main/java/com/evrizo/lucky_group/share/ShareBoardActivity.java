/*
 * Shows a share board with the user's avatar, a greeting line and a share-code image, and lets the
 * user pick one of three targets before sharing. shareTarget holds the chosen target and each
 * panel's tag holds its key; selectPlatform updates the target and repaints the selection dot and
 * background on all three panels. performShare either captures the board panel as a bitmap for
 * WeChatShareHelper or copies a text built from the SHARE_URL extra to the clipboard, then closes.
 * After the switch it always requests share counts from the server for a statistics event.
 */
package com.evrizo.lucky_group.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;

import org.json.JSONObject;

import sdk.AdSdk;

import app.ads2.ToastUtil;

import app.wechat.WeChatShareHelper;

import api.ApiConfig;

import com.bumptech.glide.Glide;

import app.bridge.AppUtils;

import app.checkin.UserSessionStore;

import app.sdk.core.http.QfqHttpRequest;


import vch.qfq.red_packet_group_lib.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class ShareBoardActivity extends BaseActivity {

    /**
     * Starts as "wechat", so that panel shows as selected on first display; it must equal one of
     * the tags set in setupShareItem for any panel to appear selected.
     */
    private String shareTarget = "wechat";

    private void closeActivity() {
        finish();
    }

    private void onShareClicked() {
        performShare();
    }

    private void selectPlatform(String platform) {
        this.shareTarget = platform;
        updatePlatformState((LinearLayout) findViewById(R.id.share_wechat_pnl));
        updatePlatformState((LinearLayout) findViewById(R.id.share_circle_pnl));
        updatePlatformState((LinearLayout) findViewById(R.id.share_copylink_pnl));
    }

    /**
     * Tags the panel with its platform key for updatePlatformState, sets the label with the icon
     * above it, and makes a click select that platform. Bounds must be set before
     * setCompoundDrawables, or the icon is drawn at zero size.
     */
    private void setupShareItem(int resId, String platform, String title, int drawableIcon) {
        LinearLayout item = findViewById(resId);
        item.setTag(platform);
        TextView textView = item.findViewById(R.id.title_tv);
        textView.setText(title);
        Drawable drawable = getResources().getDrawable(drawableIcon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
        updatePlatformState(item);
        QfqFunctionUtil.setClickEvent(item, () -> selectPlatform(platform));
    }

    private void performShare() {
        String format = Base64Utils.decodeStr("5Zyo5ZCX77yM5b+r5p2l6aKG5Y+W5oiR5Y+R55qE57qi5YyF5ZCnCuesrDHmraXvvJrngrnlh7vlnKjmtY/op4jlmajkuIvovb3jgJAlc+OAkQrnrKwy5q2l77ya55m75b2V6aKG5Y+W57qi5YyFCue6ouWMhemihuS4jeWujO+8jOaPkOeOsOenkuWIsOi0pn4=");
        // The decoded template is formatted with the SHARE_URL intent extra; only the copylink
        // branch uses the result.
        String content = String.format(format, getIntent().getStringExtra("SHARE_URL"));
        switch (shareTarget) {
            // wechat and circle differ only in the code handed to shareToPlatform, 100 or 200,
            // which is passed on to WeChatShareHelper.
            case "wechat":
                shareToPlatform(100);
                break;
            case "circle":
                shareToPlatform(200);
                break;
            case "copylink":
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(null, content);
                // setPrimaryClip and setText both put the same text on the clipboard.
                cmb.setPrimaryClip(clip);
                cmb.setText(content);
                ToastUtil.show(this, "复制成功");
                finish();
                break;
            default:
                break;
        }
        // Runs for every target, including an unknown one that shared nothing.
        reportShareStat();
    }

    private void reportShareStat() {
        // On success the event carries registerCount and activateCount from the response, each -1
        // when missing; on error both fields are sent as the string "-1".
        QfqHttpRequest.get(ApiConfig.getBaseUrl(), "home/share-stat-data")
                .execute(new QfqHttpRequest.ResponseHandler<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        QfqStatistics.create("shareEvent").params("share_event", "分享成功")
                                .params("login_number", jsonObject.optInt("registerCount", -1))
                                .params("activited_number", jsonObject.optInt("activateCount", -1))
                                .send();
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        QfqStatistics.create("shareEvent").params("share_event", "分享成功")
                                .params("login_number", "-1")
                                .params("activited_number", "-1")
                                .send();
                    }
                });
    }

    private void shareToPlatform(int weChatTarget) {
        // The panel is drawn as it currently looks, so the avatar and share-code images appear
        // only if Glide has finished loading them.
        Bitmap bitmap = captureView(findViewById(R.id.share_board_pnl));
        WeChatShareHelper.getInstance().shareImage(this, bitmap, weChatTarget);
        finish();
    }

    /**
     * 捕获控件的内容
     */
    public Bitmap captureView(View v) {
        // The bitmap matches the view's current size; a view not yet laid out has width or height
        // 0, for which Bitmap.createBitmap throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }


    private void updatePlatformState(LinearLayout item) {
        // A panel with no tag, or a tag other than shareTarget, gets an invisible dot, which keeps
        // its space, and a transparent background.
        boolean isSelected = shareTarget.equals(item.getTag());
        item.findViewById(R.id.dot_iv).setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        item.setBackgroundResource(isSelected ? R.drawable.bg_one_key_share_selected : R.color.transparent);
    }

    /**
     * The hand image and the share button run the same share action.
     */
    private void onHandClicked() {
        performShare();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_board;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceData) {
        // Expects UserSessionStore to hold a user; its nickname fills the greeting template below.
        String nick = UserSessionStore.getInstance().getUser().nickname;
        Glide.with(getApplicationContext())
                .load(UserSessionStore.getInstance().getUser().avatarUrl)
                .into((ImageView) findViewById(R.id.header_iv));
        setTextView(R.id.desc_tv,
                String.format(Base64Utils.decodeStr("SGnvvIzmiJHmmK8gJXPvvIzov5nkuKrnvqTnnJ/nmoTlnKjlj5HnuqLljIXvvIzmiJHlt7LpooYxMOWFg++8jOivleivleS9oOiDvemihuWkmuWwkQ=="), nick));

        String aliasCode = null;

        // The alias comes from the login user's "flavor" field; getString throws when the key is
        // absent, which is caught and leaves aliasCode null.
        if(AdSdk.getInstance() != null && AdSdk.getInstance().getLoginListener() != null && AdSdk.getInstance().getLoginListener().getUserInfo() != null ) {
            JSONObject loginUser = AdSdk.getInstance().getLoginListener().getUserInfo();
            try {
                aliasCode = loginUser.getString("flavor");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Example: base URL B/, uid 42 and alias a give B/home/share-code?id=42&alias=a; a null
        // alias is appended as the text null.
        StringBuilder url = new StringBuilder(ApiConfig.getBaseUrl() + "home/share-code");
        url.append("?id=")
                .append(AppUtils.getUid())
                .append("&alias=")
                .append(aliasCode);

        Glide.with(getApplicationContext())
                .load(ApiConfig.toFullUrl(url.toString())).into((ImageView) findViewById(R.id.share_board_zing_iv));

        // These platform keys are the values selectPlatform stores and performShare switches on.
        setupShareItem(R.id.share_wechat_pnl, "wechat", "微信", R.mipmap.umeng_socialize_wechat);
        setupShareItem(R.id.share_circle_pnl, "circle", "朋友圈", R.mipmap.umeng_socialize_wxcircle);
        setupShareItem(R.id.share_copylink_pnl, "copylink", "复制链接", R.mipmap.umeng_socialize_copylink);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.close_iv), this::closeActivity);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.share_btn), this::onShareClicked);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.hand_click_iv), this::onHandClicked);
    }
}
