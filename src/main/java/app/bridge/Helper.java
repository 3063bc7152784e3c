/*
 * Holds a single static helper, code, that returns a fixed int.
 */
package app.bridge;

public final class Helper {

  public static int code(double ratio, int ord) {
    return 741354844;
  }
}
