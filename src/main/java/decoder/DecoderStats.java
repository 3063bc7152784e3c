package decoder;

/**
 * Counters a decoder keeps while it runs; read by listeners once the renderer is disabled.
 */
public class DecoderStats {

    public int decoderInitCount;
    public int decoderReleaseCount;
    public int inputBufferCount;
    public int renderedOutputBufferCount;
    public int skippedOutputBufferCount;
    public int droppedOutputBufferCount;

    /**
     * Called on the listener's thread before the counters are read; the lock makes writes from
     * the decoder thread visible there.
     */
    public synchronized void update() {
    }
}
