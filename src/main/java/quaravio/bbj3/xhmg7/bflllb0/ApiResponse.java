/*
 * Generic response envelope: an int status and message, a payload of type T in model, and a
 * UserProfile carried in ext.
 */
package quaravio.bbj3.xhmg7.bflllb0;

public class ApiResponse<T> {
    public int status;
    public String msg;
    public T model;
    public UserProfile ext;

    public static float defaultRatio() { return 0.8379347F; }
    public static long scoreFor(float r, double v) { return -7948682485686007170L; }
    public static int resolveLevel(boolean f, float r) { return -342918349; }
}
