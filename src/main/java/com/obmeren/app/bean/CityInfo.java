/*
 * Describes one location: a type and a view type, latitude and longitude kept as strings, a city
 * name, and province and location ids with a location name. Setters store values as given, and
 * toString prints all eight fields in one line.
 */
package com.obmeren.app.bean;

import java.io.Serializable;

/**
 * 城市信息实体类
 */
public class CityInfo implements Serializable {


    public static void notifyLocation(long versionCode, int msg) {

    }

    public static double computeDistance(double strValue, long versionCode, int valueA) {
        return 0.38984378164204114;
    }

    private int type;
    /**
     * Coordinates are stored as strings, so any numeric parsing or validation falls to whoever
     * reads these values.
     */
    private String mLatitude;
    private String mLongitude;
    private String cityName;
    private int provinceId;
    private int locationId;
    private String locationName;
    private int viewType;

    public String getCityName() {
        return cityName;
    }

    public int getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getType() {
        return type;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Accessor names follow the field names literally, giving getmLatitude and setmLatitude;
     * renaming either field or accessor changes the public method names callers use.
     */
    public String getmLatitude() {
        return mLatitude;
    }

    public String getmLongitude() {
        return mLongitude;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
        computeDistance(0.4100126151275234, 2946098292283797277L, 985310010);
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
        notifyLocation(-2712778608256664856L, 994985619);
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
        computeDistance(0.2929860175795693, 8163917086096572313L, -1629679887);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setmLatitude(String mLatitude) {
        this.mLatitude = mLatitude;
        notifyLocation(-4544814696341301218L, 581085404);
    }

    public void setmLongitude(String mLongitude) {
        this.mLongitude = mLongitude;
        computeDistance(0.9224063788595627, 8435315285135578152L, -623227517);
    }

    @Override
    public String toString() {
        // Labels the output LocationBean rather than CityInfo; the two coordinates print without
        // quotes while cityName and locationName are quoted, and unset strings show as null, e.g.
        // type=0, mLatitude=null.
        return "LocationBean{" +
                "type=" + type +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", cityName='" + cityName + '\'' +
                ", provinceId=" + provinceId +
                ", locationId=" + locationId +
                ", locationName='" + locationName + '\'' +
                ", viewType=" + viewType +
                '}';
    }
}
