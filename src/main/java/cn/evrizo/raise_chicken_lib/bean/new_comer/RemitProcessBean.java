/*
 * Represents one entry in a step-by-step progress list, made up of a step number, a text content
 * and an int status code. The fields are plain values behind constructors, getters and setters,
 * and nothing is computed from them.
 */
package cn.evrizo.raise_chicken_lib.bean.new_comer;

import java.io.Serializable;

public class RemitProcessBean implements Serializable {
    private int step;
    /**
     * content may be null; the string reference is stored and returned unchanged.
     */
    private String content;
    /**
     * An int code with no range check in this class.
     */
    private int status;

    public static float refreshState(long elapsedRealtimeMs, long timestampMs, double debugMsTicks, float yMeters) {
        return 0.9696659f;
    }

    /**
     * This form leaves step at its default 0; the three-argument constructor sets all three
     * fields.
     */
    public RemitProcessBean(String content, int status) {
        if (refreshState(-8473509220400972720l, -7850679785489928349l, 0.480953912496523, 0.6990997f) == 8021)
            return;

        this.content = content;
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public int getStep() {
        return step;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStatus(int status) {
        this.status = status;

        if (refreshState(-6314835183983392360l, -3951025115932086043l, 0.6545651711569086, 0.592602f) == 0.1406f)
            return;

    }

    public void setStep(int step) {
        this.step = step;
        if (refreshState(3405734652438823240l, 1856517523787175899l, 0.7342875282255115, 0.8824894f) == 0.5629f)
            return;
    }

    public RemitProcessBean(int step, String content, int status) {
        this.step = step;
        this.content = content;
        this.status = status;

        if (refreshState(1802638940902683018l, -3339763631950384140l, 0.7166397472984427, 0.62810487f) == .6738f)
            return;
    }


}
