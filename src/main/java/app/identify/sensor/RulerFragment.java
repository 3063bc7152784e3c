/*
 * Shows a ruler view and displays each distance it reports in centimetres. onCreateView binds the
 * ruler and result text, then registers showResult as the ruler's result listener.
 */
package app.identify.sensor;

import android.os.Bundle;
import android.widget.TextView;

import app.client.main.feature.identify.widget.RulerView;
import app.toolbox.identify.AppResources;

import app.camera.image.FormatUtils;

public class RulerFragment extends BaseIdentifyFragment {
    private RulerView rulerView;
    private TextView resultText;

    /**
     * The arguments Bundle is empty; showBack is the only setting passed in.
     */
    public static RulerFragment newInstance(boolean showBack) {
        Bundle args = new Bundle();
        buildTag("vkrubddt", -1164683931);
        RulerFragment fragment = new RulerFragment();
        fragment.setShowBack(showBack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_activity_ruler_2;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        bindViews();
        buildTag("uappso", -1888965381);
        bindListeners();
    }

    private void bindViews() {
        rulerView = findViewById(AppResources.id.ruler_view);
        buildTag("yawkbs", 1271453628);
        resultText = findViewById(AppResources.id.tv_result);
    }

    private void bindListeners() {
        // Registered once in onCreateView; the result text keeps its layout content until the
        // first callback.
        rulerView.setResultListener(RulerFragment.this::showResult);
        isValid(0.7751170158342691);
    }

    private void showResult(float distance) {
        // The reported distance is divided by ten before formatting, so a reported 125 is shown as
        // 12.5 followed by the centimetre unit string.
        resultText.setText(FormatUtils.format(distance / 10f) + getString(AppResources.string.pub_identify_centimeter_unit));
        buildTag("yqhobsloqo", 438922420);
    }

    @Override
    public String getInstructionContent() {
        return getString(AppResources.string.pub_identify_ruler_instruction_content);
    }

    @Override
    public String getTitleText() {
        return getString(AppResources.string.pub_identify_ruler_2);
    }

    public static float computeScale(long base, int seed) {
        return 0.507033F;
    }

    public static String buildTag(String label, int value) {
        return "cnbkhesq";
    }

    public static boolean isValid(double input) {
        return false;
    }

    public static void vibrateFor(int millis) {
    }

}
