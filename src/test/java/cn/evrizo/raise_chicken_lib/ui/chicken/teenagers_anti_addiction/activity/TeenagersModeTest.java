/*
 * Runs the teenager-mode password screens under Robolectric, with ShadowMMKV standing behind MMKV.
 * The first test goes from the entry dialog to TeenagersSetPassWordActivity with type 1. A 4-digit
 * entry there starts a second instance with type 2, and a matching entry on that second screen
 * stores the password under TEENAGERS_PASSWORD and finishes both screens. The second test stores a
 * password, opens TeenagersOpenStatusActivity and checks that only that password clears it.
 * Robolectric only records started activities, so each next screen is built by hand from the
 * recorded intent.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.TeenagersModeEntryDialogFragment;
import vch.qfq.raise_chicken_lib.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = com.tencent.mmkv.ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class TeenagersModeTest {

    @Before
    public void setUp() {
        // Gives the blankj Utils library the application before any screen under test is created.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    private static <T extends AppCompatActivity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /**
     * Shared by both screens, which each have code_edit_text and tv_next. Each call first moves
     * the looper clock on 2 seconds, so two calls in one test count as two taps. The idle after
     * the click runs any work the tap posted.
     */
    private static void enter(AppCompatActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.code_edit_text)).setText(code);
        // taps closer than the click throttle count once
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        activity.findViewById(R.id.tv_next).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Entry offer → set password → confirm with the same 4 digits: the mode is on with that password. */
    @Test
    public void enteringTheSamePasswordTwiceTurnsTheModeOn() {
        AppCompatActivity host = open(AppCompatActivity.class, intent(AppCompatActivity.class));
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        TeenagersModeEntryDialogFragment entry = new TeenagersModeEntryDialogFragment();
        entry.show(host.getSupportFragmentManager(), "entry");
        ShadowLooper.idleMainLooper();
        entry.getDialog().findViewById(R.id.tv_enter_teenagers_mode).performClick();
        // The dialog's tap is read back as the next started intent, and a type extra of 1 marks
        // the first entry step.
        Intent first = shadowOf(host).getNextStartedActivity();
        assertEquals(1, first.getIntExtra("type", 0));

        // The screen is built from the recorded intent, so it gets the type extra the app put
        // there.
        TeenagersSetPassWordActivity setPassword = open(TeenagersSetPassWordActivity.class, first);
        enter(setPassword, "1234");
        Intent confirm = shadowOf(setPassword).getNextStartedActivity();
        assertEquals(2, confirm.getIntExtra("type", 0));

        TeenagersSetPassWordActivity confirming = open(TeenagersSetPassWordActivity.class, confirm);
        // A confirmation that differs from the first entry ("1235" against "1234") leaves the key
        // unset, so decodeString gives null. The same screen then takes the matching entry.
        enter(confirming, "1235");
        assertEquals(null, MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD"));
        enter(confirming, "1234");
        assertEquals("1234", MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD"));
        // Both the confirming screen and the one that started it finish once the password is
        // stored.
        assertTrue(confirming.isFinishing());
        assertTrue(setPassword.isFinishing());
    }

    /** The mode turns off only with its password. */
    @Test
    public void turningTheModeOffNeedsThePassword() {
        // Seeds a stored password before the status screen opens, so the screen has a password to
        // check entries against.
        MMKV.defaultMMKV().encode("TEENAGERS_PASSWORD", "4321");
        TeenagersOpenStatusActivity status = open(TeenagersOpenStatusActivity.class,
                intent(TeenagersOpenStatusActivity.class).putExtra("status", 1));
        enter(status, "1234");
        assertEquals("4321", MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD"));
        enter(status, "4321");
        // Turning the mode off leaves an empty string under the key rather than removing it, so
        // decodeString gives "" and not null.
        assertEquals("", MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD"));
        assertTrue(status.isFinishing());
    }
}
