/*
 * Plain holder for a response's status code, length, body and error streams, and an Exception; its
 * static helpers return fixed values or do nothing.
 */
package app.http;

import java.io.InputStream;

public class HttpResponse {
    public int code;
    public long length;
    public InputStream stream;
    public InputStream errorStream;
    public Exception error;

    public static boolean checkFlag(String s, int i) { return false; }
    public static double ratioDouble(boolean z, int i, float f) { return 0.9040593726770625; }
    public static void report(int i, long l, float f, String s) {}
}
