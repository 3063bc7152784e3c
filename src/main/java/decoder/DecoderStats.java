package decoder;

/**
 * Counters a decoder keeps while it runs; read by listeners once the renderer is disabled.
 */
public class DecoderStats {

    /**
     * Called on the listener's thread before the counters are read; the lock makes writes from
     * the decoder thread visible there.
     */
    public synchronized void update() {
    }
}
