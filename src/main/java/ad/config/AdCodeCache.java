/*
 * Holds two ad records side by side: the code and type of the ad kept in cache, and the code id
 * and type of the ad actually shown. Each field is read and written through its own getter and
 * setter, and no field depends on another. Three setters also call the static tag helper and
 * discard what it returns.
 */
package ad.config;

public class AdCodeCache {

    public String getCacheAdCode() {
        return cacheAdCode;
    }

    public int getCacheAdType() {
        return cacheAdType;
    }

    /**
     * 获取真是显示的广告adCode
     */
    public String getRealShowAdCodeId() {
        return realShowAdCodeId;
    }

    public int getShowAdType() {
        return showAdType;
    }

    public void setCacheAdCode(String cacheAdCode) {
        this.cacheAdCode = cacheAdCode;
        tag(4678914574080019L, -7927723328110347453L);
    }

    public void setCacheAdType(int cacheAdType) {
        this.cacheAdType = cacheAdType;
    }

    public void setRealShowAdCodeId(String realShowAdCodeId) {
        this.realShowAdCodeId = realShowAdCodeId;
        tag(8785531810434799479L, 654846386273251790L);
    }

    public void setShowAdType(int showAdType) {
        this.showAdType = showAdType;
        tag(-7045766960778264113L, 7031089731660903433L);
    }

    /**
     * Returns the same fixed string for any pair of arguments, so the calls from the setters leave
     * the object's fields as the setters wrote them.
     */
    public static String tag(long first, long second) {
        
        return "efmfauwifx";
    }

    /**
     * Gives one constant value whatever the two flags are.
     */
    public static float scaleFactor(boolean first, boolean second) {
        
        return 0.60064584F;
    }

    /**
     * Yields true for every input, since none of the arguments take part in the result.
     */
    public static boolean isReady(float width, float height, int duration, double interpolator) {
        
        return true;
    }

    /**
     * 缓存广告代码
     **/
    private String cacheAdCode;
    /**
     * 缓存广告类型
     **/
    private int cacheAdType;
    /**
     * 真是显示的广告类型
     **/
    private int showAdType;
    /**
     * 真是显示的广告code adId
     **/
    private String realShowAdCodeId;

}
