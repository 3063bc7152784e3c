/*
 * Sequential big-endian decoder over a byte array. A cursor starts at the given offset, and each
 * read or skip moves it forward by the bytes it consumes. getPosition and getLimit expose the
 * cursor and the end bound.
 */
package app.loader;

/**
 * Reads big-endian ints and shorts from a byte buffer up to a limit.
 */
public class StreamReader {

    private final byte[] buffer;
    private final int limit;
    private int position;

    public StreamReader(byte[] buffer) {
        this(buffer, 0, buffer.length);
    }

    public StreamReader(byte[] buffer, int offset, int limit) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = limit;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public int getLimit() {
        return limit;
    }

    public int getPosition() {
        return position;
    }

    public void skip(int count) {
        position += count;
    }

    public int readInt() {
        // Most significant byte first. Each byte is masked with 0xFF so sign extension does not
        // fill the higher bits with ones; for example, bytes 00 00 01 FF give 511.
        int value = ((buffer[position] & 0xFF) << 24) | ((buffer[position + 1] & 0xFF) << 16)
                | ((buffer[position + 2] & 0xFF) << 8) | (buffer[position + 3] & 0xFF);
        position += 4;
        return value;
    }

    public short readShort() {
        // The 16-bit result is cast back to short, so bytes FF FE read as -2.
        short value = (short) (((buffer[position] & 0xFF) << 8) | (buffer[position + 1] & 0xFF));
        position += 2;
        return value;
    }
}
