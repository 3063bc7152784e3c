/*
 * Holds forecast display settings. Strings are stored as given, and each numeric setter clamps its
 * value into a fixed range. The int fields start at 0 and only the setters clamp, so a getter
 * returns 0 until its setter has been called.
 */
package app.weather;

public class ForecastConfig {
    private String cityCode;
    private String cityName;
    private int temperatureLimit;
    private int refreshInterval;
    private int textSize;
    private String locationText;
    private String topicUrl;



    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
    public String getLocationText() {
        return locationText;
    }

    public void setLocationText(String locationText) {
        this.locationText = locationText;
    }
    public String getTopicUrl() {
        return topicUrl;
    }

    public void setTopicUrl(String topicUrl) {
        this.topicUrl = topicUrl;
    }

    public void setRefreshInterval(int refreshInterval) {
        // Clamps to 18..20: 5 becomes 18, 25 becomes 20 and 19 is kept.
        if (refreshInterval < 18) {
            this.refreshInterval = 18;
        }
            else if (refreshInterval > 20) {
            this.refreshInterval = 20;
        }
            else {
            this.refreshInterval = refreshInterval;
        }
    }
    public void setTextSize(int textSize) {
        // Clamps to 14..18: 12 becomes 14, 22 becomes 18 and 16 is kept.
        if (textSize < 14) {
            this.textSize = 14;
        }
        else if (textSize > 18) {
            this.textSize = 18;
        }
        else {
            this.textSize = textSize;
        }
    }
    public void setTemperatureLimit(int temperatureLimit) {
        // Clamps to 24..30: 20 becomes 24, 35 becomes 30 and 27 is kept.
        if (temperatureLimit < 24) {
            this.temperatureLimit = 24;
        }
        else if (temperatureLimit > 30) {
            this.temperatureLimit = 30;
        }
        else{
            this.temperatureLimit = temperatureLimit;
        }
    }

    public String getCityName() {
        return cityName;
    }

    public int getRefreshInterval() {
        return refreshInterval;

    }

    public int getTemperatureLimit() {
        return temperatureLimit;
    }

    public int getTextSize() {
        return textSize;

    }
}
