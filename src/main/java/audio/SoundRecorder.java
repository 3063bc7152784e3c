package audio;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone to a file so its amplitude can be read; delete() stops and removes the
 * file.
 */
public class SoundRecorder {
    private MediaRecorder recorder;
    private File file;
    private boolean started;

    public void startRecording(File outputFile) throws IOException {
        delete();
        file = outputFile;
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(outputFile.getAbsolutePath());
        recorder.prepare();
        recorder.start();
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    /** The largest amplitude since the last call, 0 when not recording. */
    public float readAmplitude() {
        if (recorder == null || !started) {
            return 0f;
        }
        try {
            return recorder.getMaxAmplitude();
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    public void delete() {
        if (recorder != null) {
            try {
                if (started) {
                    recorder.stop();
                }
            } catch (RuntimeException ignored) {
                // stopped before any data was written
            }
            recorder.release();
            recorder = null;
        }
        started = false;
        if (file != null) {
            file.delete();
            file = null;
        }
    }
}
