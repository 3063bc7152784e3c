/*
 * A mutable sensor reading. isActive is true only when state equals 1, so the default of -1 reads
 * as inactive.
 */
package app.weather;

public class SensorData {
    public int count;

    public float speed = 0f;
    public double ratio = 0f;
    public String label;
    public int flag = 0;

    public int state = -1; // -1默认 1开启

    public boolean isActive(){
        return state == 1;
    }
}
