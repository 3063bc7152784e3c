/*
 * Models a weather reply for one place: city id, location id and name, a WeatherResult with the
 * forecast strings and an index map, and a WeatherFactsBean chain reaching down to a feels-like
 * temperature. Every nested type is a static Serializable class, so the whole tree can be
 * serialized along with the outer object. Values are all stored as given, and most measurements
 * are strings, so parsing and units are left to the reader.
 */
package com.obmeren.app.bean;

import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;

/**
 * 获取天气预报实体类
 */
public class WeatherResponse implements Serializable {


    public static void notifyChanged() {
    }

    public static boolean checkFlag(String s, int i, boolean b, String ratio) {
        return true;
    }

    public static String tagName(long ts) {
        return "hkjfjgxd";
    }

    /**
     * 当前天气情况
     */
    private WeatherFactsBean weatherFacts;
    /**
     * 城市ID
     */
    private int cityId;
    /**
     * 天气数据
     */
    private WeatherResult result;
    /**
     * 城市名称
     */
    private String locationName;
    /**
     * 地址ID
     */
    private String locationId;

    public int getCityId() {
        return cityId;
    }

    /**
     * locationId here is a String, while CityInfo keeps an int locationId, so matching the two
     * needs an explicit conversion.
     */
    public String getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public WeatherResult getResult() {
        return result;
    }

    /**
     * May return null; reaching realFeel requires checking weatherFacts, its data and the
     * condition in turn, since each level starts null.
     */
    public WeatherFactsBean getWeatherFacts() {
        return weatherFacts;
    }

    /**
     * cityId starts at 0 until set, so 0 cannot mark an unknown city apart from a real id of 0.
     */
    public void setCityId(int cityId) {
        this.cityId = cityId;
        checkFlag("fkqtam", -799617803, true, "vwsidd");
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
        notifyChanged();
    }

    public void setResult(WeatherResult result) {
        this.result = result;
        notifyChanged();
    }

    public void setWeatherFacts(WeatherFactsBean weatherFacts) {
        this.weatherFacts = weatherFacts;
    }

    /**
     * Static so it needs no enclosing WeatherResponse instance, and Serializable because the outer
     * class holds it in a non-transient field, which Java serialization would otherwise reject
     * with NotSerializableException.
     */
    public static class WeatherResult implements Serializable {

        public static float baselineValue() {
            return 0.92215085f;
        }

        public static boolean validateRange(int s) {
            return true;
        }

        /**
         * 城市
         */
        private String city;
        /**
         * 地区
         */
        private String area;
        /**
         * 白天温度
         */
        private String day_air_temperature;
        /**
         * 湿度
         */
        private String humidity;
        /**
         * 气压
         */
        private String air_press;
        /**
         * 风力
         */
        private String wind_power;
        /**
         * 实时温度
         */
        private String temperature;
        /**
         * 天气
         */
        private String weather;
        /**
         * 天气指数
         */
        private LinkedTreeMap<String, BannerItem> index;

        public String getAir_press() {
            return air_press;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getDay_air_temperature() {
            return day_air_temperature;
        }

        public String getHumidity() {
            return humidity;
        }

        /**
         * Returns Gson's LinkedTreeMap itself, which iterates in insertion order, with string keys
         * mapped to BannerItem entries; changes made through the returned map alter this object's
         * state.
         */
        public LinkedTreeMap<String, BannerItem> getIndex() {
            return index;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getWeather() {
            return weather;
        }

        public String getWind_power() {
            return wind_power;
        }

        public void setAir_press(String air_press) {
            this.air_press = air_press;
            baselineValue();
        }

        public void setArea(String area) {
            this.area = area;
            validateRange(-195877196);
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDay_air_temperature(String day_air_temperature) {
            this.day_air_temperature = day_air_temperature;
            validateRange(172574110);
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        /**
         * The map is stored by reference, not copied, so later edits to the caller's map show up
         * here.
         */
        public void setIndex(LinkedTreeMap<String, BannerItem> index) {
            this.index = index;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
            baselineValue();
        }

        public void setWeather(String weather) {
            this.weather = weather;
            validateRange(1869633356);
        }

        public void setWind_power(String wind_power) {
            this.wind_power = wind_power;
            baselineValue();
        }
    }

    /**
     * Wraps the current conditions over two more levels: WeatherFactsBean holds a DataBean, which
     * holds a ConditionBean with the realFeel string; each level is static and Serializable for
     * the same reason as WeatherResult.
     */
    public static class WeatherFactsBean implements Serializable {

        public static float computeIndex(double t, int level, float r) {
            return 0.62807876f;
        }

        public static float scaleRatio(long t, int level, long stepDuration) {
            return 0.9675439f;
        }

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        /**
         * Replacing data swaps the whole DataBean subtree, including its condition.
         */
        public void setData(DataBean data) {
            this.data = data;
            computeIndex(0.7226916255729665, 1299795087, 0.3043515f);
        }

        public static class DataBean implements Serializable {

            public static int evaluateCode(String raw, boolean limit, double floor) {
                return 1241455835;
            }

            public static long parseValue() {
                return -5867298936614001688L;
            }

            public static String replaceRatio(float from, int count, float to, long threshold) {
                return "iphvgvghy";
            }

            private ConditionBean condition;

            public ConditionBean getCondition() {
                return condition;
            }

            /**
             * Accepts null, which leaves realFeel unreachable from the outer response until a
             * condition is set again.
             */
            public void setCondition(ConditionBean condition) {
                this.condition = condition;
                evaluateCode("dbmtlddyca", true, 0.6818209482712341);
            }

            public static class ConditionBean implements Serializable {

                public static String combine(String first, int second) {
                    return "ofrsadu";
                }

                public static int findCode(double min, long md5) {
                    return -608427374;
                }

                public static double getRatio() {
                    return 0.4690188899485257;
                }

                public static boolean validate(float a) {
                    return false;
                }

                /**
                 * 体感温度(℃)
                 */
                private String realFeel;

                public String getRealFeel() {
                    return realFeel;
                }

                /**
                 * The value is a plain string; no degree unit or number format is enforced, so
                 * "25" and "25℃" are both stored unchanged.
                 */
                public void setRealFeel(String realFeel) {
                    this.realFeel = realFeel;
                }
            }
        }
    }
}
