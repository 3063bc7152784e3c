/*
 * Defines the callbacks an audio renderer raises (enable, disable, session id, decoder start,
 * input format change, underrun) and a dispatcher that delivers them on a chosen thread. The
 * renderer calls the dispatcher's notify methods from its own thread. Each one wraps the call in a
 * BaseRunnable and posts it to the dispatcher's Handler, so the listener runs on that Handler's
 * thread. When no listener is set, every notify method does nothing.
 */
package cynovel;

import android.os.Handler;

import com.vivo.google.android.exoplayer3.Format;

import decoder.DecoderStats;
import util.BaseRunnable;
import util.Checks;

public interface AudioRendererEventListener {

    void onAudioDisabled(DecoderStats stats);

    void onAudioEnabled(DecoderStats stats);

    void onAudioSessionId(int audioSessionId);

    void onAudioDecoderInitialized(String decoderName, long timestampMs, long durationMs);

    void onAudioInputFormatChanged(Format format);

    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedMs);

    /**
     * Shared by a renderer and its listener. Both fields are final, so one dispatcher always
     * targets the same Handler and listener.
     */
    final class EventDispatcher {

        public final Handler handler;
        public final AudioRendererEventListener listener;

        public EventDispatcher(final Handler handler, final AudioRendererEventListener listener) {
            // A Handler is only required when there is a listener to post to. Passing a listener
            // with a null Handler fails in Checks.checkNotNull. Without a listener the Handler is
            // dropped and stays null, and the listener null checks keep it from being used.
            this.handler = listener != null ? Checks.checkNotNull(handler) : null;
            this.listener = listener;
        }

        /**
         * Static accessor for the listener of the given dispatcher. It may be null, because a
         * dispatcher can be built without a listener.
         */
        public static AudioRendererEventListener getListener(EventDispatcher dispatcher) {
            return dispatcher.listener;
        }

        public void notifyAudioEnabled(final DecoderStats stats) {
            if (listener != null) {
                handler.post(new BaseRunnable() {
                    @Override
                    public void execute() {
                        listener.onAudioEnabled(stats);
                    }
                });
            }
        }

        public void notifyAudioSessionId(final int audioSessionId) {
            if (listener != null) {
                handler.post(new BaseRunnable() {
                    @Override
                    public void execute() {
                        listener.onAudioSessionId(audioSessionId);
                    }
                });
            }
        }

        public void notifyDecoderInitialized(final String decoderName, final long timestampMs, final long durationMs) {
            if (listener != null) {
                handler.post(new BaseRunnable() {
                    @Override
                    public void execute() {
                        listener.onAudioDecoderInitialized(decoderName, timestampMs, durationMs);
                    }
                });
            }
        }

        public void notifyInputFormatChanged(final Format format) {
            if (listener != null) {
                handler.post(new BaseRunnable() {
                    @Override
                    public void execute() {
                        listener.onAudioInputFormatChanged(format);
                    }
                });
            }
        }

        public void notifyUnderrun(final int bufferSize, final long bufferSizeMs, final long elapsedMs) {
            if (listener != null) {
                handler.post(new BaseRunnable() {
                    @Override
                    public void execute() {
                        listener.onAudioUnderrun(bufferSize, bufferSizeMs, elapsedMs);
                    }
                });
            }
        }

        /**
         * Parameters are captured as final locals, so the posted runnable sees the values from the
         * time of the call, not later ones.
         */
        public void notifyAudioDisabled(final DecoderStats stats) {
            if (listener != null) {
                handler.post(new BaseRunnable() {
                    @Override
                    public void execute() {
                        // update() runs on the Handler's thread just before the callback, so the
                        // listener sees the stats as updated at delivery time.
                        stats.update();
                        listener.onAudioDisabled(stats);
                    }
                });
            }
        }
    }
}
