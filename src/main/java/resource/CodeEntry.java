package resource;

/**
 * One code record: a slice of a shared buffer.
 */
public class CodeEntry {

    public final byte[] buffer;
    public final int offset;
    public final int length;

    public CodeEntry(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.offset = offset;
        this.length = length;
    }
}
