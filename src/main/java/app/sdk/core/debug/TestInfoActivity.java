/*
 * Shows a debug screen that stays locked until the MD5 digest of the typed password matches a
 * decoded value. On a match it hides the password field and button, then fills a text view and
 * five InfoViews with app, device, ad SDK, function-list, reward and withdraw data. Tapping the
 * text view, or any value in an InfoView, copies that text to the clipboard. A separate toggle
 * view counts rapid taps and on the seventh clears login preferences and stores a boolean flag.
 * launch opens the screen from any Context.
 */
package app.sdk.core.debug;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.EncryptUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tencent.mmkv.MMKV;

import functions.AdCallback;

import reward.RewardReporter;
import reward.WithdrawReporter;

import app.ads2.ToastUtil;

import app.build.StringDecoder;

import audit.AuditRecord;

import app.bridge.ApiRegistry;
import app.bridge.AppUtils;

import app.sdk.core.widget.jsonviewer.view.JsonItemView;
import app.sdk.core.debug.widget.InfoView;
import com.app.main.login.LoginManager;
import hostapp.base.core.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;
import vch.qqf.common.utils.QfqSystemUtil;

/**
 * 调试信息页
 */
public class TestInfoActivity extends AppCompatActivity {

    /**
     * Time of the previous toggle tap in milliseconds; together with clickCount it holds the
     * tap-streak state, which only onToggleClick reads and writes.
     */
    private long lastClickTime = 0;
    /**
     * Length of the current tap streak: set to 1 after a gap over 800 ms and back to 0 once the
     * reset fires.
     */
    private int clickCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_qfq_test);

        // The debug sections stay empty until this button leads to a successful checkPassword.
        QfqFunctionUtil.setClickEvent(findViewById(AppResources.id.btn_positive), this::checkPassword);

        initToggleListener();
    }

    private void initToggleListener() {
        findViewById(AppResources.id.toogle_wechat_tv).setOnClickListener(this::onToggleClick);
    }

    /**
     * 输入内容的 MD5 匹配后显示调试信息
     */
    private void checkPassword() {
        int editPwdId = AppResources.id.edit_pwd;
        EditText editPwd = findViewById(editPwdId);
        String s = editPwd.getText().toString();
        // Empty input returns before hashing, so the screen stays locked.
        if (s.isEmpty()) {
            return;
        }
        // encryptMD5ToString returns a hex digest, and equalsIgnoreCase lets it match whether the
        // expected hex is upper or lower case.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(EncryptUtils.encryptMD5ToString(s))) {
            showDebugInfo();
            // Hiding the field and the button after a match keeps showDebugInfo from running again
            // and registering its callbacks twice.
            findViewById(editPwdId).setVisibility(View.GONE);
            findViewById(AppResources.id.btn_positive).setVisibility(View.GONE);
        }
    }

    /**
     * 间隔不超过 800ms 连续点击 7 次后执行重置
     */
    private void onToggleClick(View v) {
        // The first tap compares against 0, so it always starts a streak at 1. For taps at 0, 500
        // and 1000 ms the count goes 1, 2, 3; a tap at 1900 ms (900 ms gap) restarts it at 1.
        if (System.currentTimeMillis() - lastClickTime > 800) {
            clickCount = 1;
        } else {
            clickCount++;
            if (clickCount == 7) {
                // Resetting to 0 means the next tap yields 1 whether it is quick (incremented) or
                // slow (set), so another full run of seven taps is needed.
                clickCount = 0;
                LoginManager.getInstance().clearPreferences(getApplicationContext());
                QfqPreferencesUtil.putBoolean(getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                ToastUtil.show(getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Updated on every tap, the firing one included, so each gap is measured from the latest
        // tap.
        lastClickTime = System.currentTimeMillis();
    }

    private void showDebugInfo() {
        TextView tvAppInfo = findViewById(AppResources.id.tv_app_info);
        // Each line is a decoded label followed by a value; readStoredKey adds a stored string
        // (printed as "null" when absent) and isClassPresent adds true or false.
        String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + "\n" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + AppUtils.getAppName() + "\n" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPackageName() + "\n" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + LoginManager.getInstance().getConfig().getConfigVersion() + "\n" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + QfqSystemUtil.getMetaData(getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) + "\n" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + AppUtils.getDeviceModel() + "\n" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + AppUtils.getOsVersion() + "\n" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + AppUtils.getDeviceBrand() + "\n" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "\n" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + readStoredKey() + "\n" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isClassPresent() + "\n" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + AuditRecord.getInstance().getOaidValue() + "\n" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + TTAdSdk.getAdManager().getSDKVersion();
        tvAppInfo.setText(info);
        // The whole block of lines is copied as one text.
        bindCopyOnClick(tvAppInfo);
        InfoView rvTemplateInfo = findViewById(AppResources.id.rv_template_info);
        rvTemplateInfo.setTextSize(16);
        String json = QfqStringUtil.toJson(ApiRegistry.getApi().getFunctionList());
        // An empty JSON string leaves the view without data, but its copy listener is still set
        // below.
        if (!TextUtils.isEmpty(json)) {
            rvTemplateInfo.setJsonData(json);
        }
        setupInfoList(rvTemplateInfo);

        InfoView rvAdInfo = findViewById(AppResources.id.rv_ad_info);
        rvAdInfo.setTextSize(16);
        String adInfo = AppUtils.getAdInfo();
        if (!TextUtils.isEmpty(adInfo)) {
            rvAdInfo.setJsonData(adInfo);
        }
        setupInfoList(rvAdInfo);

        InfoView rvFunctionInfo = findViewById(AppResources.id.rv_function_info);
        rvFunctionInfo.setTextSize(16);
        // The function list arrives via callback, so this view may fill after the screen is shown;
        // its click listener is set immediately either way.
        AdCallback.fetchFunctionInfo(functionInfoList -> {
            String adInfoNew = QfqStringUtil.toJson(functionInfoList);
            if (!TextUtils.isEmpty(adInfoNew)) {
                rvFunctionInfo.setJsonData(adInfoNew);
            }
        });
        setupInfoList(rvFunctionInfo);
        InfoView rvFunctionInfo2 = findViewById(AppResources.id.rv_function_info2);
        rvFunctionInfo2.setTextSize(16);
        // The callback is registered on the reporter singleton; a null map is ignored and leaves
        // the view as it was.
        RewardReporter.getInstance().addCallback(map -> {
            if (map != null) {
                rvFunctionInfo2.setData(map);
            }
        });
        setupInfoList(rvFunctionInfo2);
        InfoView rvWithDrawInfo = findViewById(AppResources.id.rv_withdraw_info);
        rvWithDrawInfo.setTextSize(16);
        // Same pattern as the reward reporter: a null map is ignored.
        WithdrawReporter.getInstance().addCallback(map -> {
            if (map != null) {
                rvWithDrawInfo.setData(map);
            }
        });
        setupInfoList(rvWithDrawInfo);
    }

    /**
     * Returns true when a class by the decoded name loads; any Exception thrown by the lookup
     * yields false.
     */
    private boolean isClassPresent() {
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 将TextView文本内容复制到剪切板
     */
    private void bindCopyOnClick(TextView tv) {
        // The text is read when the click happens, so later changes to the view are what get
        // copied.
        tv.setOnClickListener(v -> copyTextOnClick(tv, v));
    }

    private void copyTextOnClick(TextView textView, View view) {
        copyToClipboard(textView.getText());
    }

    private void setupInfoList(InfoView infoView) {
        // A click on a JSON item's value copies that item's right-hand text.
        infoView.setOnValueClickListener(this::copyRightText);
    }

    private void copyRightText(JsonItemView jsonItemView) {
        copyToClipboard(jsonItemView.getRightText());
    }

    /**
     * 将字符串复制到剪切板
     */
    private void copyToClipboard(CharSequence text) {
        // When the service lookup returns null, nothing is copied and no toast is shown.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (clipboard != null) {
            // The clip has a null label and carries the text only.
            ClipData clip = ClipData.newPlainText(null, text);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
    }

    private String readStoredKey() {
        // Reads from the default MMKV instance; a missing key gives null.
        return MMKV.defaultMMKV().decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 导航到此页面
     */
    public static void launch(Context context) {
        // A null context is ignored, and no activity starts.
        if (context == null) return;
        Intent intent = new Intent(context, TestInfoActivity.class);
        // NEW_TASK lets a non-Activity context, such as the application context, start this
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static float constantFloat(long value, int pickIndex, double probability, long seed) {
        return 0.025279284f;
    }
}
