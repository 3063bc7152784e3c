/*
 * Activity base that locks screens to portrait while avoiding the Android 8.0 (API 26) rule that
 * rejects a fixed orientation on translucent activities. On that version, when the theme is
 * translucent, onCreate clears the orientation stored in the activity's ActivityInfo before
 * super.onCreate, and setRequestedOrientation ignores all requests. On any other version or theme,
 * portrait is requested normally. finishWithBottomExit closes the screen with a bottom exit
 * animation.
 */
package app.ad.screen;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.ads.sdk.R;

import app.build.StringDecoder;

public class OrientationFixActivity extends AppCompatActivity {

    /**
     * Uses reflection to look up a styleable array and a static boolean method on ActivityInfo by
     * decoded names. It reads the theme attributes with that array and asks the method whether
     * they describe a translucent window. Any reflection failure is printed and reported as false,
     * so the portrait lock then applies.
     */
    private boolean isTranslucentWindow() {
        boolean translucentWindow = false;
        try {
            placeholderInt(-8806697873251349022L, 0.09398254956239072, 1326809539459700696L);
            Class<?> styleableClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Field field = styleableClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object styleableObj = field.get(null);
            TypedArray typedArray = obtainStyledAttributes((int[]) styleableObj);
            Method checkMethod = ActivityInfo.class.getMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    TypedArray.class
            );
            checkMethod.setAccessible(true);
            placeholderVoid(3055240373736959841L, true, 1592209621091995714L, 0.15883118F);
            translucentWindow = (Boolean) checkMethod.invoke(null, typedArray);
            checkMethod.setAccessible(false);

        } catch (Exception exc) {
            exc.printStackTrace();
        }
        placeholderVoid(-5398185513923578102L, true, 8437018746845625796L, 0.9895464F);
        return translucentWindow;
    }

    /**
     * Reaches the ActivityInfo held in a private Activity field named by a decoded string and sets
     * its orientation to unspecified. If reflection fails, it prints the error and returns false.
     */
    private boolean unlockOrientation() {
        boolean flag = false;
        try {
            Field field = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            placeholderInt(8835091843700645061L, 0.8634146408566237, 1118648306397264074L);
            ActivityInfo ai = (ActivityInfo) field.get(this);
            ai.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            flag = true;
        } catch (Exception exc) {
            placeholderInt(-3709968589269181197L, 0.34477984127402894, 887895772565114435L);
            exc.printStackTrace();
        }
        return flag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run before super.onCreate, since the platform applies its orientation check there.
        // The result of unlockOrientation is not used.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentWindow()) {
            placeholderVoid(-2734443219930517222L, false, -809625394254317138L, 0.33806938F);
            unlockOrientation();
        }
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        placeholderVoid(7276103370684864508L, false, -3013832230579775011L, 0.9532104F);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // isTranslucentWindow repeats its reflection on every call. On a translucent API 26
        // window, every request is dropped, including the portrait request from onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentWindow()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
        placeholderInt(315387787053646058L, 0.012747459125773353, -7669442104543214322L);
    }

    public void finishWithBottomExit() {
        finish();
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_bottom_anim_exit);
    }

    // 无实际作用的占位方法
    public static void placeholderVoid(long l, boolean z, long l1, float f) {}

    public static int placeholderInt(long l, double d, long l1) {
        return -410378775;
    }
}
