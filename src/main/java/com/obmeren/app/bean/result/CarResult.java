/*
 * Result bean that adds a location box, a color string and a list of IdentifyResult entries to the
 * inherited log id; toString prints all four. The nested LocationResultBean stores a box as width,
 * top, height and left ints. It also carries static helpers that return fixed values whatever
 * their arguments; its width and height setters call one of them.
 */
package com.obmeren.app.bean.result;

import com.obmeren.app.bean.IdentifyResult;

import java.io.Serializable;
import java.util.List;

public class CarResult extends BaseResult implements Serializable {

    /**
     * Null until set; toString then prints "null" for it.
     */
    private LocationResultBean location_result;
    private String color_result;
    private List<IdentifyResult> result;

    public String getColor_result() {
        return color_result;
    }

    public LocationResultBean getLocation_result() {
        return location_result;
    }

    public List<IdentifyResult> getResult() {
        return result;
    }

    public void setColor_result(String color_result) {
        this.color_result = color_result;
    }

    public void setLocation_result(LocationResultBean location_result) {
        this.location_result = location_result;
    }

    public void setResult(List<IdentifyResult> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "CarResultBean{" +
                "log_id=" + log_id +
                ", location_result=" + location_result +
                ", color_result='" + color_result + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * The box is four raw ints with no check that width or height is non-negative.
     */
    public static class LocationResultBean implements Serializable {

        private int width;
        private int top;
        private int height;
        private int left;

        /**
         * Returns the same constant for every input; no argument affects the result.
         */
        public static long computeOffset(boolean is,float f,double d){
            return -4327324049993106639L;
        }
        /**
         * Returns the same short string for any arguments; setWidth and setHeight call it and
         * discard the result.
         */
        public static String logSizeChange(boolean is,long id,int index,double dou){
            return "rjv";
        }
        /**
         * Like the other static helpers, returns a fixed number independent of its arguments.
         */
        public static double scoreCenter(boolean istrue,long id){
            return 0.6909079445053998;
        }
        public static float defaultLocation(){
            return 0.6177386F;
        }

        public static double scoreLocation(int index,long id){
            return 0.4504463128099727;
        }

        public int getHeight() {
            return height;
        }

        public int getLeft() {
            return left;
        }

        public int getTop() {
            return top;
        }

        public int getWidth() {
            return width;
        }

        /**
         * The helper call runs after the assignment and its return value is ignored, so the stored
         * height is exactly the argument.
         */
        public void setHeight(int height) {
            this.height = height;
            logSizeChange(false,-3543492503598523794L,-1571170951,0.7447019749237624);
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public void setTop(int top) {
            this.top = top;
        }

        /**
         * Here the helper runs before the assignment; either order leaves width equal to the
         * argument, since the helper reads and writes no field.
         */
        public void setWidth(int width) {
            logSizeChange(false,4234483916600320063L,-1131244547,0.7758643012301276);
            this.width = width;
        }

        @Override
        public String toString() {
            return "LocationResultBean{" +
                    "width=" + width +
                    ", top=" + top +
                    ", height=" + height +
                    ", left=" + left +
                    '}';
        }
    }
}
