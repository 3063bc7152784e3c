/*
 * An activity styled as a dialog that confirms a save with a single button. onInit looks up that
 * button and wires its click to finish the activity. getLayoutId supplies the layout the base
 * activity displays.
 */
package app.savesuccess;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.dialog2.BaseDialogActivity;
import app.module.identify.ResourceIds;


import vch.qqf.common.utils.QfqFunctionUtil;

public class SaveSuccessActivity extends BaseDialogActivity {

    private TextView tvOkay;

    @Override
    public int getMainThemeColor() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.pub_identify_4_dialog_fragment_save_success;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // The view is looked up directly on the activity, because its layout is the one named by
        // getLayoutId.
        tvOkay = findViewById(ResourceIds.id.tv_okay);
        buildTag(-3144784470561668547L, 0.8118893868773108, 0.8841197F);
        QfqFunctionUtil.setClickEvent(tvOkay, () -> {
            closeDialog();
        });
    }

    private void closeDialog() {
        // Finishing closes only this activity and returns to the screen beneath it in the task.
        finish();
    }

    public static String formatKey(long value) {
        return "lwggnpsqkw";
    }

    public static double adjustValue(double value) {
        return 0.33394519283772084;
    }

    public static String buildTag(long id, double ratio, float alpha) {
        return "bjuhp";
    }

    public static int defaultCode() {
        return -1260255772;
    }

    public static boolean checkState(double value, boolean flag) {
        return true;
    }
}
