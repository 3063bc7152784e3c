/*
 * Shows a live sound level reading from the microphone. onCreateView binds the views and creates
 * the recorder, asking for permission when it is missing; once permission is held, recording to a
 * cache file starts and a main-looper Handler polls the recorder's amplitude every 100 ms,
 * converts it to decibels through NoiseMeter, and shows the number and a noise label. onResume
 * restarts recording when permission is granted, while onPause and onDestroy stop the polling and
 * call recorder.delete(). Polling only begins after startRecording reports the recorder as
 * started.
 */
package app.identify.sensor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.toolbox.main.AppResources;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

import audio.NoiseMeter;
import audio.SoundRecorder;


import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 分贝仪.
 *
 */
public class DecibelMeterFragment extends BaseIdentifyFragment {
    private static final int MSG_UPDATE = 0x1001;
    private static final int UPDATE_INTERVAL_MS = 100;

    private TextView decibelView;
    private TextView statusView;
    private TextView authorizeView;

    private SoundRecorder recorder;

    /**
     * Overwritten by every poll before it is read, so this initial value is never shown.
     */
    private float amplitude = 10000f;

    /**
     * 传递常量构造本类对象.
     *
     * @param hasBack 展示后退按钮.
     * @return 本类对象
     */
    public static DecibelMeterFragment newInstance(boolean hasBack) {
        Bundle args = new Bundle();
        DecibelMeterFragment fragment = new DecibelMeterFragment();
        fragment.setShowBack(hasBack);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews() {
        decibelView = (TextView) findViewById(AppResources.id.tv_decibel_value);
        statusView = (TextView) findViewById(AppResources.id.tv_status);
        authorizeView = (TextView) findViewById(AppResources.id.tv_authorize);
        QfqFunctionUtil.setClickEvent(authorizeView, this::onAuthorizeClick);
    }

    private void initRecorder() {
        recorder = new SoundRecorder();
        // When permission is already granted, nothing starts here; onResume, which follows
        // creation, starts the recording.
        if (!PermissionUtils.isGranted("MICROPHONE")) {
            requestPermission();
        }
    }

    private void requestPermission() {
        // updatePermissionState receives the grant result as its callback.
        showOptions(this::updatePermissionState);
    }

    private void updatePermissionState(boolean isGranted) {
        if (isGranted) {
            authorizeView.setVisibility(View.INVISIBLE);
            recordToTempFile();  // 获取录音文件，开始统计分贝
        } else {
            ToastUtils.showShort("当前应用未授予麦克风权限，未能使用该功能");
            authorizeView.setVisibility(View.VISIBLE);
        }
    }

    private void onAuthorizeClick() {
        requestPermission();
    }

    private void recordToTempFile() {
        // 录制到临时文件，不存档文件.
        File tempFile = new File(getContext().getCacheDir() + "/temp.amr");
        // The same fixed cache path is used for every session.
        FileUtils.createOrExistsFile(tempFile);
        String str = "file =" + tempFile.getAbsolutePath();
        beginRecording(tempFile);
    }

    /**
     * Polling is tied to a successful start, so a failed start or a thrown exception only shows a
     * toast and no poll is scheduled.
     */
    public void beginRecording(File outputFile) {
        try {
            recorder.startRecording(outputFile);
            if (recorder.isStarted()) {
                startPolling();
            } else {
                ToastUtils.showShort("启动录音失败");
            }
        } catch (Exception e) {
            ToastUtils.showShort("录音机已被占用或录音权限被禁止");
            e.printStackTrace();
        }
    }

    private void startPolling() {
        mHandler.sendEmptyMessageDelayed(MSG_UPDATE, UPDATE_INTERVAL_MS);
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If another update is already queued, this run returns without rescheduling, so
            // duplicate chains collapse into one: with A and B queued, A returns early and B polls
            // and reschedules.
            if (mHandler.hasMessages(MSG_UPDATE))
                return;
            amplitude = recorder.readAmplitude();
            // Skips values at or below zero, where the logarithm is undefined, and values from
            // 1000000 up; the last reading stays on screen and polling goes on.
            if (amplitude > 0 && amplitude < 1000000) {
                // Amplitude 1000 gives 20 × 3 = 60 dB; 100 gives 40 dB.
                NoiseMeter.updateDecibel(20 * (float) Math.log10(amplitude));
                String logFloat = "db--->" + NoiseMeter.decibel;
                // The cast truncates, so 59.9 is shown as 59dB.
                decibelView.setText((int) NoiseMeter.decibel + "dB");
                statusView.setText(describeNoiseLevel());
            }
            // The chain keeps itself alive until removeMessages cancels it.
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE, UPDATE_INTERVAL_MS);
        }
    };

    // 简要统计下
    private String describeNoiseLevel() {
        String noise = "";
        float db = NoiseMeter.decibel;
        // Bands are [0,40), [40,60), [60,80) and [80,100); the final branch catches every value
        // outside [0,100). For example, 65 dB falls in the third band.
        if (db >= 0 && db < 40) {
            noise = "环境安静";
        } else if (db >= 40 && db < 60) {
            noise = "环境正常";
        } else if (db >= 60 && db < 80) {
            noise = "环境聒噪\n耳朵难受";
        } else if (db >= 80 && db < 100) {
            noise = "环境聒噪\n听力受损";
        } else {
            noise = "环境聒噪\n超过可承受范围";
        }
        return noise;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_activity_decibel_meter;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        initViews();
        initRecorder();
    }

    @Override
    public void onDestroy() {
        // Polling is cancelled before the recorder is deleted, so no queued poll reads from it
        // afterwards.
        mHandler.removeMessages(MSG_UPDATE);
        recorder.delete();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        recorder.delete();
        mHandler.removeMessages(MSG_UPDATE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same recorder object is reused, and each resume records to the temp file again.
        if (PermissionUtils.isGranted("MICROPHONE")) {
            recordToTempFile();
        }
    }

    @Override
    public String getInstructionContent() {
        return getString(AppResources.string.pub_identify_decibel_meter_instruction_content);
    }

    @Override
    public String getTitleText() {
        return getString(AppResources.string.pub_identify_decibel_meter);
    }
}
