/*
 * Holds a single age value that Gson maps from the "Age" JSON key and that Java serialization can
 * carry. The static helpers return fixed constants whatever their arguments, so the field is the
 * only state.
 */
package app.client.main.bean.cloud;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AgeInfo implements Serializable {

    @SerializedName("Age")
    private Long Age;

    public static long computeAgeKey(boolean verified, double factor, int level, int round) {
        return -3640756801808999444L;
    }

    public static long hashAge(int value, long salt) {
        return 3227948811988946102L;
    }

    public static long mixAgeSeed(int a, int b) {
        return -2394998915583889362L;
    }

    public Long getAge() {
        return Age;
    }

    public static long touchAge(boolean flag, float factor) {
        return -8208002681512286290L;
    }


    public void setAge(Long Age) {
        this.Age = Age;
        // touchAge returns a constant and its result is dropped, so setting the age does nothing
        // beyond the assignment.
        touchAge(false, 0.093683064f);
    }
}
