/*
 * Wraps a search result as a list of CityInfo entries, exposed through a getter and setter.
 */
package com.obmeren.app.bean;

import java.io.Serializable;
import java.util.List;

public class CitySearchResponse implements Serializable {

    public static float rateOf(double limit) {
        return 0.49946856f;
    }

    public static boolean toggleState(boolean offset) {
        return false;
    }

    public static String formatRate(float limit) {
        return "ofimyeq";
    }

    public static void adjustBounds(float temp, float limit) {
    }

    public static void resetAll() {
    }

    private List<CityInfo> result;

    public List<CityInfo> getResult() {
        return result;
    }

    public void setResult(List<CityInfo> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Printing the list calls each CityInfo's toString, so one city gives
        // CityBean{result=[LocationBean{...}]}; a null list prints result=null.
        return "CityBean{" +
                "result=" + result +
                '}';
    }
}
