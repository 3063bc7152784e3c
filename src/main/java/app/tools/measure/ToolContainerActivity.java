/*
 * Opens a single sensor tool chosen by an integer passed from launch. launch stores the integer
 * under the "toolType" extra, and onInit reads it back, finishing at once when it is absent. init
 * maps 1 to 11 onto a tool fragment created with newInstance(true) and adds it to fl_container.
 * Any number outside that range leaves the fragment null, so the screen also finishes instead of
 * showing an empty container.
 */
package app.tools.measure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.identify.sensor.AccelerationFragment;
import app.identify.sensor.BaseIdentifyFragment;
import app.identify.sensor.CompassFragment;
import app.identify.sensor.DecibelMeterFragment;
import app.identify.sensor.FlashlightFragment;
import app.identify.sensor.GradienterFragment;
import app.identify.sensor.LumeterFragment;
import app.identify.sensor.MagnifierFragment;
import app.identify.sensor.MetalDetectorFragment;
import app.identify.sensor.PlumbLineFragment;
import app.identify.sensor.ProtractorFragment;
import app.identify.sensor.RulerFragment;
import app.modules.identify.R;

import com.blankj.utilcode.util.FragmentUtils;

import app.utils.Task;


/**
 * Hosts exactly one sensor tool fragment chosen by the "toolType" extra. The Task callback
 * run() closes it.
 */
public class ToolContainerActivity extends BaseActivity implements Task {

    /**
     * -1 marks that no type was given; it is both the field default and the fallback passed to
     * getIntExtra.
     */
    private int toolType = -1;

    public static void launch(Context context, int type) {
        // With a null context, launch returns without starting anything.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ToolContainerActivity.class);
        intent.putExtra("toolType", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_tool_container;
    }

    @Override
    public int getMainThemeColor() {
        return getColor(R.color.pub_identify_ff3883ff);
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // The null check keeps toolType at -1 when there is no intent, which then takes the same
        // finish path as a missing extra. Returning after finish keeps init from running on a
        // closing screen.
        if (getIntent() != null) {
            toolType = getIntent().getIntExtra("toolType", -1);
        }
        if (toolType == -1) {
            finish();
            return;
        }
        init();
    }

    private void init() {
        BaseIdentifyFragment fragment = null;
        // For example, launch(context, 5) yields a DecibelMeterFragment, while 0 or 12 match no
        // case and lead to finish.
        switch (toolType) {
            case 1:
                fragment = ProtractorFragment.newInstance(true);
                break;
            case 2:
                fragment = RulerFragment.newInstance(true);
                break;
            case 3:
                fragment = CompassFragment.newInstance(true);
                break;
            case 4:
                fragment = GradienterFragment.newInstance(true);
                break;
            case 5:
                fragment = DecibelMeterFragment.newInstance(true);
                break;
            case 6:
                fragment = LumeterFragment.newInstance(true);
                break;
            case 7:
                fragment = MetalDetectorFragment.newInstance(true);
                break;
            case 8:
                fragment = AccelerationFragment.newInstance(true);
                break;
            case 9:
                fragment = PlumbLineFragment.newInstance(true);
                break;
            case 10:
                fragment = FlashlightFragment.newInstance(true);
                break;
            case 11:
                fragment = MagnifierFragment.newInstance(true);
                break;
        }
        if (fragment != null) {
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_container);
        } else {
            finish();
        }
    }

    /**
     * Task callback (the tool fragment's back button) that closes this screen.
     */
    @Override
    public void run() {
        finish();
    }
}
