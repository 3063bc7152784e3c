/*
 * Keeps remotely delivered feature and ad settings in one shared instance, with built-in defaults.
 * loadConfig asks the ConfigService for a JSON object and, in its callback, overwrites the fields,
 * the keyword list and a Gson-parsed AdConfig2. The getters return the defaults until that
 * response arrives. The three event getters turn the numeric ad-type settings into event name
 * strings.
 */
package ai.vision;

import android.util.Log;

import com.obmeren.app.bean.AdConfig2;

import com.blankj.utilcode.util.GsonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.sdk.ConfigService;
import app.sdk.ServiceManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class IdentifyFunctionConfig {

    private static final String TAG = "IdentifyFunctionConfig";

    private List<String> keywords;

    private boolean openMemberBtn = false;

    /**
     * The default matches the fallback used in loadConfig, so the value is 0.5 both before loading
     * and when the key is missing.
     */
    private double rareGoodsLimit = 0.5;
    private double couponAmount;
    private double couponConditionalAmount;

    /**
     * "0.##" drops trailing zeros and keeps at most two decimals: 10.0 gives "10", 9.5 gives
     * "9.5", and 3.456 gives "3.46". An unset amount is 0.0, which gives "0".
     */
    public String formatCouponAmount() {
        DecimalFormat df = new DecimalFormat("0.##");
        return df.format(couponAmount);
    }

    public String formatCouponConditionalAmount() {
        DecimalFormat df = new DecimalFormat("0.##");
        return df.format(couponConditionalAmount);
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public double getCouponConditionalAmount() {
        return couponConditionalAmount;
    }

    public double getRareGoodsLimit() {
        return rareGoodsLimit;
    }

    public boolean getOpenMemberBtn() {
        return openMemberBtn;
    }

    /**
     * Null until a response contains a "keyword" array. After that the same list object is cleared
     * and refilled on every reload, so a caller holding it sees later changes.
     */
    public List<String> getKeywords() {
        return keywords;
    }

    /**
     * Parsed from the whole response by Gson. It stays null until then, or keeps its previous
     * value if parsing fails.
     */
    private AdConfig2 config;

    public AdConfig2 getConfig() {
        return config;
    }

    private boolean membershipPage = false;

    public boolean getMembershipPage() {
        return membershipPage;
    }

    /**
     * These defaults are the same values loadConfig falls back to for missing keys.
     */
    private boolean homepageAd = true;


    private boolean experienceFunction = true;
    private int experienceFunctionAd = 2;
    private int newPeopleGiftAd = 1;
    private boolean newPeopleGift = true;

    private int scanTime = 3;
    private int scanGetHongbaoAdType = 2;

    public int getScanGetHongbaoAdType() {
        return scanGetHongbaoAdType;
    }

    public int getScanTime() {
        return scanTime;
    }

    public int getNewPeopleGiftAd() {
        return newPeopleGiftAd;
    }

    public boolean getNewPeopleGift() {
        return newPeopleGift;
    }

    private String platform = "xcx";

    public boolean getHomepageAd() {

        return homepageAd;
    }

    public int getExperienceFunctionAd() {
        return experienceFunctionAd;
    }

    public boolean getExperienceFunction() {

        return experienceFunction;
    }

    /**
     * default shares the branch with case 2, so any value other than 1 or 3 gives the reward
     * event; for example 5 gives "experienceFunction_reward".
     */
    public String getExperienceFunctionEvent() {
        String event = "";
        switch (experienceFunctionAd) {
            default:
            case 2:
                event = "experienceFunction_reward";
                break;
            case 1:
                event = "experienceFunction_fullscreen";
                break;
            case 3:
                event = "experienceFunction_interaction";
                break;
        }

        return event;
    }

    /**
     * Here 1 means reward and 2 or any unknown value means fullscreen, which is the reverse of the
     * mapping for the experience-function setting above.
     */
    public String getGethongbaoEvent() {
        String event = "";
        switch (scanGetHongbaoAdType){
            case 1:
                event = "gethbao_reward";
                break;
            case 2:
            default:
                event = "gethbao_fullscreen";
                break;
            case 3:
                event = "gethbao_interaction";
                break;
        }

        return event;
    }

    /**
     * 1 and any unknown value give fullscreen, 2 gives reward and 3 gives interaction.
     */
    public String getNewPeopleGiftEvent() {
        String event = "";
        switch (newPeopleGiftAd) {
            case 1:
            default:
                event = "newpeoplegift_fullscreen";
                break;
            case 2:
                event = "newpeoplegift_reward";
                break;

            case 3:
                event = "newpeoplegift_interaction";
                break;
        }

        return event;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * Does nothing when there is no config service. Otherwise the fields change later, inside the
     * callback. Each top-level key uses opt* with a fallback, so a response that omits a key
     * resets that field to its default instead of keeping the last loaded value.
     */
    public void loadConfig() {
        if (ServiceManager.getConfigService() != null) {

            ServiceManager.getConfigService().fetchConfig(new ConfigService.ConfigCallback() {
                @Override
                public void onResponse(JSONObject result) {

                    if (result != null) {
                        // A snapshot of the full response is kept for the Gson parse into
                        // AdConfig2 further down.
                        String contant = result.toString();
                        rareGoodsLimit = result.optDouble("rareGoodsLimit", 0.5);
                        homepageAd = result.optBoolean("homepageAD", true);
                        experienceFunctionAd = result.optInt("experienceFunctionAD", 2);
                        newPeopleGiftAd = result.optInt("newpeoplegiftAD", 1);

                        scanTime = result.optInt("scantime", 3);
                        scanGetHongbaoAdType = result.optInt("scangethongbaoADtype", 2);
                        newPeopleGift = result.optBoolean("newpeoplegift", true);
                        experienceFunction = result.optBoolean("experienceFunction", true);
                        platform = result.optString("platform", "xcx");
                        //关键字

                        try {
                            // JSONArray.get declares JSONException, hence the try. Entries that
                            // are not strings are skipped, so ["a", 3, "b"] yields [a, b]. A
                            // missing array leaves the previous keywords untouched.
                            JSONArray keyArray = result.optJSONArray("keyword");

                            if (keyArray != null) {
                                if (keywords == null) {
                                    keywords = new ArrayList<>();
                                }
                                keywords.clear();
                                for (int i = 0; i < keyArray.length(); i++) {
                                    if (keyArray.get(i) instanceof String) {
                                        Log.e(TAG, "key--->" + (String) keyArray.get(i));
                                        keywords.add((String) keyArray.get(i));
                                    }
                                }
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }


                        // Unlike the top-level keys, these four fields keep their previous values
                        // when the nested object is absent. The coupon amounts fall back to 0 only
                        // when the object is present but the key is missing.
                        JSONObject config = result.optJSONObject("ScanfunctionConfig");
                        if (config != null) {
                            membershipPage = config.optBoolean("membershippage", false);
                            openMemberBtn = config.optBoolean("openmemberBtn", false);
                            couponAmount = config.optDouble("coupon_amount",0);
                            couponConditionalAmount = config.optDouble("coupon_conditional_amount",0);
                        }

                        try {


                            // The qualified this is needed because the local variable config
                            // declared above shadows the field.
                            IdentifyFunctionConfig.this.config = GsonUtils.fromJson(contant, AdConfig2.class);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
        }
    }

    public static IdentifyFunctionConfig getInstance() {
        return IdentifyFunctionConfig.InstanceHolder.getInstance();
    }

    private IdentifyFunctionConfig() {
    }

    public static class InstanceHolder {
        private static IdentifyFunctionConfig instance = new IdentifyFunctionConfig();

        private InstanceHolder() {
        }

        public static IdentifyFunctionConfig getInstance() {
            return instance;
        }
    }
}
