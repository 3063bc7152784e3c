/*
 * Shows AntiAddictionDialogFragment on a bare AppCompatActivity and enters a name and an ID card
 * number. It taps tv_confirm twice, first with a number the dialog refuses and then with one it
 * accepts. The outcome is read from two places: a listener flag set only when the dialog passes
 * the user on, and the ID_CARD_NUMBER value in MMKV.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import vch.qfq.raise_chicken_lib.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = com.tencent.mmkv.ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class AntiAddictionDialogFragmentTest {

    /** Real-name check at splash: an ID card number of no real date is refused; a valid name and number are kept and passed on. */
    @Test
    public void realNameKeepsOnlyAValidIdCard() {
        Utils.init(RuntimeEnvironment.getApplication());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        AntiAddictionDialogFragment realName = new AntiAddictionDialogFragment();
        // A one-element array lets the lambda set the flag, since a captured local must be
        // effectively final.
        boolean[] passed = {false};
        realName.setListener(() -> passed[0] = true);
        realName.show(host.getSupportFragmentManager(), "realName");
        ShadowLooper.idleMainLooper();
        Dialog dialog = realName.getDialog();

        ((EditText) dialog.findViewById(R.id.et_name)).setText("张三");
        ((EditText) dialog.findViewById(R.id.et_id_card)).setText("110105194913310021");
        // After the first tap the listener has not run and nothing is stored under ID_CARD_NUMBER,
        // so the refusal has no side effect.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(passed[0]);
        assertEquals(null, MMKV.defaultMMKV().decodeString("ID_CARD_NUMBER"));

        ((EditText) dialog.findViewById(R.id.et_id_card)).setText("11010519491231002X");
        // Moves the looper clock on 2 seconds between the two taps on tv_confirm, so the second
        // tap is counted on its own and not merged with the first.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(passed[0]);
        // The accepted number is stored as typed, including its trailing X.
        assertEquals("11010519491231002X", MMKV.defaultMMKV().decodeString("ID_CARD_NUMBER"));
    }
}
