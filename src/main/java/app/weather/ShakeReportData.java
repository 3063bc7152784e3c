/*
 * Pairs configured angle and speed values with the angle and speed measured by a sensor, for
 * reporting a shake. An instance is built either from five explicit values or from a d object. The
 * sensor values are then filled in through setters. isShakeValid looks only at the type flag and
 * the measured values.
 */
package app.weather;

import com.vivo.ad.model.c0;
import com.vivo.ad.model.d;

/**
 * 摇一摇上报对象
 */
public class ShakeReportData {

    private boolean shakeType;
    private double sensorAngle;
    private double sensorSpeed;
    private double cfgAngle;
    private double cfgSpeed;

    public ShakeReportData(boolean  shakeType,double cfgAngle, double cfgSpeed, double sensorAngle, double sensorSpeed) {
        this.shakeType = shakeType;
        this.cfgAngle = cfgAngle;
        this.cfgSpeed = cfgSpeed;
        this.sensorAngle = sensorAngle;
        this.sensorSpeed = sensorSpeed;
    }

    /**
     * From d, j() becomes shakeType and f() supplies cfgAngle and cfgSpeed when it is not null. A
     * null d or a null f() leaves those fields at false and 0.0. The sensor fields always start at
     * 0.0 here, so they must be set before isShakeValid can return true.
     */
    public ShakeReportData(d shakeData) {
        if(null != shakeData){
            this.shakeType = shakeData.j();
            c0 conf = shakeData.f();
            if(null != conf){
                this.cfgAngle = conf.a();
                this.cfgSpeed = conf.g();
            }
        }
    }

    /**
     * 是否为摇一摇触发，且传感器角度与速度均大于 0
     */
    public boolean isShakeValid(){
        // The configured values are not compared. For example, a measured angle of 5 and speed of
        // 0.1 pass even when cfgAngle is 30.
        return shakeType && sensorAngle > 0 && sensorSpeed > 0;
    }

    public void setSensorAngle(double sensorAngle) {
        this.sensorAngle = sensorAngle;
    }

    public void setSensorSpeed(double sensorSpeed) {
        this.sensorSpeed = sensorSpeed;
    }

    public double getCfgAngle() {
        return cfgAngle;
    }

    public double getCfgSpeed() {
        return cfgSpeed;
    }

    public double getSensorAngle() {
        return sensorAngle;
    }

    public double getSensorSpeed() {
        return sensorSpeed;
    }

    @Override
    public String toString() {
        return "ShakeReportData{" +
                "isShakeType=" + shakeType +
                ", sensorAngle=" + sensorAngle +
                ", sensorSpeed=" + sensorSpeed +
                ", cfgAngle=" + cfgAngle +
                ", cfgSpeed=" + cfgSpeed +
                '}';
    }
}
