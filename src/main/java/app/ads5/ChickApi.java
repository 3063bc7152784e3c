/*
 * Wraps the game's HTTP endpoints for raising a chick, ad rewards, withdrawals, user lookup and a
 * member flag, all reached through one shared ChickApi instance from getInstance. Each request
 * method builds an HttpRequest from a base URL plus a fixed path, adds its parameters, and
 * executes it with a JsonCallback that parses the reply into a bean type. The callback passes a
 * parsed reply to the caller's AdCallback.success and passes failures to AdCallback.error.
 * Message-only failures use code -1, and the server code is kept when the three-argument error
 * overload fires. The class holds no mutable state, so requests may be issued in any order. The
 * many static helpers return fixed values, and their results are discarded.
 */
package app.ads5;

import android.text.TextUtils;

import app.settings2.ChickState;

import cn.evrizo.raise_chicken_lib.bean.AdAwardBean;
import cn.evrizo.raise_chicken_lib.bean.AnswerBean;
import cn.evrizo.raise_chicken_lib.bean.FeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.GetFeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.IndexDataBean;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.bean.WithDrawListBean;
import cn.evrizo.raise_chicken_lib.bean.new_comer.NewComerResultBean;

import org.json.JSONObject;

import app.checkin.PayAccount;

import lib.core.common.http.HttpRequest;

public class ChickApi {
    private static final String TAG = "RaiseChickApiServer";

    /**
     * Returns the single instance created when InstanceHolder is first initialized. JVM class
     * initialization runs that creation once, even under concurrent first calls, so no explicit
     * locking is needed.
     */
    public static final ChickApi getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Holder for the singleton; its private constructor prevents instances of the holder itself.
     */
    public static class InstanceHolder {
        private static final ChickApi INSTANCE = new ChickApi();

        private InstanceHolder() {
        }

        public static ChickApi getInstance() {
            return INSTANCE;
        }

        /**
         * isReady, isValid and isActive always return true, and describe and scoreFor return a
         * fixed string and a fixed float whatever their arguments.
         */
        public static boolean isReady() {
            return true;
        }

        public static String describe(boolean value, int seed) {
            return "damhd";
        }

        public static boolean isValid(String tag) {
            return true;
        }

        public static float scoreFor(boolean value) {
            return 0.61030185f;
        }

        public static boolean isActive() {
            return true;
        }
    }

    /**
     * checkFlag, checkRatio, computeCode, buildKey and prepareRequest return constants regardless
     * of input. The request methods call them around building a request and ignore the results, so
     * they never change what is sent.
     */
    public static boolean checkFlag(int count, String tag, float ratio, int seed) {
        return true;
    }

    public static boolean checkRatio(double ratio, float value) {
        return true;
    }

    public static int computeCode(long t1, long t2) {
        return 1991992548;
    }

    public static String buildKey(double ratio, int count, String tag) {
        return "clehpovj";
    }

    public static int prepareRequest() {
        return 2144718052;
    }

    /**
     * Posts an ad-award claim to game/chick/ad-award/ad-award on the game API base URL with
     * adCode, tadc, adType, cpm and type as parameters, and delivers the reply parsed as
     * AdAwardBean. A null callback is allowed: the reply is still handled, but nobody is told the
     * outcome.
     */
    public void requestAdAward(String adCode, int tadc, int adType, String cpm, int type, final AdCallback callback) {
        // post2 takes the base URL and the path separately and returns the request so parameters
        // can be chained; adCode is attached here and the rest below.
        HttpRequest request = HttpRequest.post2(GameApiConfig.getApiBaseUrl(), "game/chick/ad-award/ad-award").addParam("adCode", adCode);
        checkFlag(1639533005, "wghcxgp", 0.9674188f, 2051653139);
        buildKey(0.46039728221501464, 1640896338, "fsolerymdu");
        // All parameters are chained onto the same request before execute starts the call.
        request.addParam("tadc", tadc)
                .addParam("adType", adType)
                .addParam("cpm", cpm)
                .addParam("type", type)
                .execute(new HttpRequest.JsonCallback<AdAwardBean>(AdAwardBean.class) {
                    @Override
                    public void onSuccess(AdAwardBean response) {
                        // The caller is notified before super.onSuccess runs, so any base-class
                        // success handling happens after the caller has seen the bean.
                        if (callback != null) {
                            callback.success(response);
                        }
                        isRewarded(0.7905235468008295, 0.67134637f);
                        super.onSuccess(response);
                    }

                    @Override
                    public void onError(String msg) {
                        if (callback != null) {
                            callback.error(-1, msg);
                        }
                    }

                    // These callback-local helpers return constants or do nothing; isRewarded's
                    // false result is ignored on success.
                    public static boolean isRewarded(double ratio, float value) {
                        return false;
                    }

                    public static String buildLabel(long t1, long t2) {
                        return "ooyyvjqjdu";
                    }

                    public static String formatReward(String tag, double ratio, float value, String extra) {
                        return "volsai";
                    }

                    public static void logReward(long t1, double ratio, double factor, float value) {
                    }
                });
        computeCode(1545607031488028655L, -1867723864568548467L);
    }

    /**
     * Reports a withdrawal cpm to application/per-with-draw-cpm on the app base URL. The
     * isNpWithdraw argument is sent under the key adType, and the reply is typed only as Object.
     */
    public void requestWithdrawCpm(String adCode, Integer tadc, Integer isNpWithdraw, String cpm, final AdCallback callback) {
        HttpRequest request = HttpRequest.post2(app.checkin.ApiConfig.getAppBaseUrl(), "application/per-with-draw-cpm").addParam("adCode", adCode);
        computeCode(-2363342848902246963L, 8902078933786690635L);
        request.addParam("tadc", tadc)
                .addParam("adType", isNpWithdraw)
                .addParam("cpm", cpm)
                .execute(new HttpRequest.JsonCallback<Object>(Object.class) {
                    @Override
                    public void onSuccess(Object response) {
                        if (callback != null) {
                            callback.success(response);
                        }
                        // This success path calls no super.onSuccess, unlike requestAdAward;
                        // markShown has an empty body.
                        markShown(true, 0.28882164f);
                    }

                    @Override
                    public void onError(String msg) {
                        if (callback != null) {
                            callback.error(-1, msg);
                        }
                    }

                    // Callback-local helpers returning fixed numbers; markShown does nothing.
                    public static int computeRank(long t1, double ratio) {
                        return 1881860862;
                    }

                    public static void markShown(boolean value, float ratio) {
                    }

                    public static float scaleValue(float factor) {
                        return 0.48091745f;
                    }

                    public static int computeSlot(String tag, double factor, double ratio) {
                        return 55092648;
                    }

                    public static float computeOffset(int seed, double ratio, long t1) {
                        return 0.9064773f;
                    }
                });
        checkRatio(0.5202883347488461, 0.28868365f);
    }

    /**
     * Submits a withdrawal to application/per-with-draw-add with the keys type, drawtype,
     * isactivate and qfq-captchaid. These lowercase keys differ from the camelCase argument names,
     * so renaming an argument must not change the key string.
     */
    public void requestWithdrawAdd(int type, int drawType, int isActivate, String captchaId, final AdCallback callback) {
        HttpRequest request = HttpRequest.post2(app.checkin.ApiConfig.getAppBaseUrl(), "application/per-with-draw-add");
        computeCode(-5358032721966097907L, 7060568258110465486L);
        checkFlag(16410737, "ceunq", 0.38986588f, -197782085);
        // The captcha id is sent under qfq-captchaid, the same key that withdraw uses.
        request.addParam("type", type)
                .addParam("drawtype", drawType)
                .addParam("isactivate", isActivate)
                .addParam("qfq-captchaid", captchaId)
                .execute(new HttpRequest.JsonCallback<Object>(Object.class) {
                    @Override
                    public void onSuccess(Object response) {
                        if (callback != null) {
                            callback.success(response);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (callback != null) {
                            callback.error(-1, msg);
                        }
                        getCount(-1774295713474865817L, true, false);
                    }

                    @Override
                    public void onError(int errorCode, String msg, String clientReqId) {
                        if (callback != null) {
                            callback.error(errorCode, msg);
                        }
                        getRate();
                    }

                    // Helpers returning fixed values; getCount and getRate are only called from
                    // the error paths, and their results are ignored.
                    public static long computeToken(float ratio) {
                        return -1980027582473726338L;
                    }

                    public static boolean isAllowed(double factor, boolean value, boolean ratio) {
                        return true;
                    }

                    public static int getCount(long t1, boolean value, boolean flag) {
                        return 790201534;
                    }

                    public static String buildTag(double factor, int count, int seed) {
                        return "ydfqbhp";
                    }

                    public static double getRate() {
                        return 0.6444556929914846;
                    }
                });
        buildKey(0.6117103294837707, 81357434, "hpnkyfqk");
    }

    /**
     * Fetches the withdrawal options with a GET to Withdraw/WithdrawList2 on the default base URL,
     * which GameApiConfig maps to the server base URL, and delivers them as WithDrawListBean.
     */
    public void requestWithdrawList(final AdCallback callback) {
        HttpRequest request = HttpRequest.get2(GameApiConfig.getDefaultBaseUrl(), "Withdraw/WithdrawList2");
        buildKey(0.9344945817402424, 146211609, "eodwocxie");
        request.execute(new HttpRequest.JsonCallback<WithDrawListBean>(WithDrawListBean.class) {
            @Override
            public void onSuccess(WithDrawListBean response) {
                // Here super.onSuccess runs before the caller is notified, the reverse of the
                // order in requestAdAward.
                super.onSuccess(response);
                getProgress("ytvqiud", 0.5388586881722828);
                if (callback != null) {
                    callback.success(response);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    // getProgress is called only when a callback exists, and its fixed result is
                    // discarded.
                    getProgress("dwxrdsw", 0.4158984006237364);
                    callback.error(-1, msg);
                }
            }

            // Callback-local helpers that return fixed values.
            public static boolean isActive(boolean value, boolean flag, int seed) {
                return false;
            }

            public static float getBonus() {
                return 0.25882435f;
            }

            public static float getProgress(String tag, double ratio) {
                return 0.16917932f;
            }
        });
    }

    /**
     * Posts a coin withdrawal to Withdraw/Withdraw2 on the default base URL with coin, additional,
     * drawtype and qfq-captchaid. Both error overloads are overridden as in requestWithdrawAdd, so
     * a server error code is kept when one is supplied.
     */
    public void withdraw(int coin, String additional, int drawType, String captchaId, final AdCallback callback) {
        HttpRequest request = HttpRequest.post2(GameApiConfig.getDefaultBaseUrl(), "Withdraw/Withdraw2");
        checkFlag(-43294461, "iiqmssoti", 0.56372553f, 716645612);
        buildKey(0.8309798551676107, -1971130794, "pqjvdjb");
        request.addParam("coin", coin)
                .addParam("additional", additional)
                .addParam("drawtype", drawType)
                .addParam("qfq-captchaid", captchaId)
                .execute(new HttpRequest.JsonCallback<Object>(Object.class) {
                    @Override
                    public void onSuccess(Object response) {
                        if (callback != null) {
                            callback.success(response);
                        }
                        computeFee(729572986, -1698803960);
                    }

                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        super.onResponse(jsonObject);
                    }

                    @Override
                    public void onError(String msg) {
                        if (callback != null) {
                            callback.error(-1, msg);
                        }
                        computeFee(-2094727935, 18967095);
                    }

                    // Keeps the server errorCode for the caller; computeFee runs on every outcome
                    // and its result is ignored.
                    @Override
                    public void onError(int errorCode, String msg, String clientReqId) {
                        if (callback != null) {
                            callback.error(errorCode, msg);
                        }
                        computeFee(217260061, 676665765);
                    }

                    // Helpers with fixed results regardless of arguments.
                    public static boolean isSuccess(double ratio, float value, int seed) {
                        return true;
                    }

                    public static boolean isPending(long t1, double ratio, double factor) {
                        return false;
                    }

                    public static float scoreValue(boolean value, float ratio, float factor) {
                        return 0.9556738f;
                    }

                    public static float computeFee(int seed, int code) {
                        return 0.67722106f;
                    }
                });
        buildKey(0.29156568498654645, 1118922300, "jascbq");
    }

    /**
     * Posts to application/reset-coin on the app base URL with no parameters, and relays the reply
     * as an untyped Object.
     */
    public void resetCoin(final AdCallback callback) {
        HttpRequest request = HttpRequest.post2(app.checkin.ApiConfig.getAppBaseUrl(), "application/reset-coin");
        checkFlag(1274151285, "akcuienqhx", 0.9276012f, 2058377248);
        request.execute(new HttpRequest.JsonCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object response) {
                if (callback != null) {
                    // On success, markReset runs only when a callback exists, while the error path
                    // calls it every time; its body is empty either way.
                    markReset(-1862699408, -4576066005479217216L);
                    callback.success(response);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.error(-1, msg);
                }
                markReset(-45869232, -1326010962682842316L);
            }

            // Callback-local helpers returning constants; markReset does nothing.
            public static double computeBonus(String tag, boolean value, boolean flag, double ratio) {
                return 0.4707943253895128;
            }

            public static long computeStamp(boolean value, int seed, float ratio) {
                return -8787905651322331806L;
            }

            public static String buildNote(boolean value, String tag) {
                return "ufswnu";
            }

            public static void markReset(int seed, long t1) {
            }
        });
        buildKey(0.5574111823194842, 1042421043, "kykkhymin");
    }

    /**
     * GETs v1/getuser from the user base URL and parses the reply into PayAccount from the checkin
     * package.
     */
    public void requestUser(final AdCallback callback) {
        HttpRequest request = HttpRequest.get2(app.checkin.ApiConfig.getUserBaseUrl(), "v1/getuser");
        prepareRequest();
        request.execute(new HttpRequest.JsonCallback<PayAccount>(PayAccount.class) {
            @Override
            public void onSuccess(PayAccount response) {
                if (callback != null) {
                    callback.success(response);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.error(-1, msg);
                }
            }

            // Helpers returning fixed numbers; logValue has an empty body.
            public static float getRatio(float factor, float ratio, float seed) {
                return 0.27854198f;
            }

            public static double computeScale(double factor) {
                return 0.18295341426493505;
            }

            public static void logValue(double factor) {
            }
        });
        computeCode(1093678852169995826L, -8712981518709026077L);
    }

    /**
     * Loads the main game data from game/chick/index/index. This is the only method whose callback
     * is declared as AdCallback<IndexDataBean>; every other method takes a raw AdCallback.
     */
    public void requestIndex(final AdCallback<IndexDataBean> callback) {
        HttpRequest request = HttpRequest.get2(GameApiConfig.getApiBaseUrl(), "game/chick/index/index");
        checkFlag(1758803546, "wvvwlpj", 0.6543447f, -221557279);
        request.execute(new HttpRequest.JsonCallback<IndexDataBean>(IndexDataBean.class) {
            @Override
            public void onSuccess(IndexDataBean response) {
                if (callback != null) {
                    callback.success(response);
                }
                computeProgress(4791947571595598310L, 0.21964828525994684);
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.error(-1, msg);
                }
                computeProgress(-5515817854112924678L, 0.13626289838327243);
            }

            // Helpers with fixed results; computeProgress runs on both outcomes, and its value is
            // discarded.
            public static float computeProgress(long t1, double ratio) {
                return 0.24328572f;
            }

            public static boolean isLoaded() {
                return false;
            }

            public static void clearCache() {
            }

            public static String formatTitle(boolean value) {
                return "tku";
            }
        });
        computeCode(-7408715363837371052L, -7517277491436169325L);
    }

    /**
     * Claims a daily-mission award at today-mission-award. getFeed is sent as type, isNpWithdraw
     * as adType, and the fixed pair dv=2 follows cpm; requestMission also sends dv=2.
     */
    public void requestTodayMissionAward(String adCode, Integer tadc, Integer isNpWithdraw, String cpm, int getFeed, final AdCallback callback) {
        HttpRequest request = HttpRequest.post2(GameApiConfig.getApiBaseUrl(), "game/chick/today-mission-award/today-mission-award");
        checkFlag(-1342962438, "gjxebvu", 0.18331802f, -146488530);
        // The partly built request is kept in paramRequest across the prepareRequest call, so all
        // six parameters (type, adCode, tadc, adType, cpm, dv) land on the same request before
        // execute.
        HttpRequest paramRequest = request.addParam("type", getFeed)
                .addParam("adCode", adCode)
                .addParam("tadc", tadc)
                .addParam("adType", isNpWithdraw);
        prepareRequest();
        paramRequest.addParam("cpm", cpm)
                .addParam("dv", "2")
                .execute(new HttpRequest.JsonCallback<GetFeedResultBean>(GetFeedResultBean.class) {
                    @Override
                    public void onSuccess(GetFeedResultBean response) {
                        // The caller is told first, then the base-class success handling runs.
                        if (callback != null) {
                            callback.success(response);
                        }
                        logTodayAward(0.4355959295479721, 1386286492);
                        super.onSuccess(response);
                    }

                    @Override
                    public void onError(String msg) {
                        if (callback != null) {
                            callback.error(-1, msg);
                        }
                        logTodayAward(0.9598540543767559, -788749218);
                    }

                    // Callback-local helpers; logTodayAward and markSeen have empty bodies, and
                    // the others return constants.
                    public static void logTodayAward(double factor, int seed) {
                    }

                    public static long computeBonusId(long t1) {
                        return -4177473958302478285L;
                    }

                    public static String formatLabel(long t1, long t2) {
                        return "woosvtul";
                    }

                    public static float scoreFor(long t1, double factor, float ratio, double value) {
                        return 0.005935192f;
                    }

                    public static void markSeen(boolean value, double factor, long t1, float ratio) {
                    }
                });
        computeCode(8978820827394251344L, 5228894005287950509L);
    }

    /**
     * Fetches new-player settings from np-setting on the game API base URL and parses them as
     * ChickState from the settings package.
     */
    public void requestNewComerSetting(final AdCallback callback) {
        HttpRequest request = HttpRequest.get2(GameApiConfig.getApiBaseUrl(), "game/chick/np-setting/np-setting");
        checkFlag(803777064, "xkwnswa", 0.31714904f, 1916741375);
        request.execute(new HttpRequest.JsonCallback<ChickState>(ChickState.class) {
            @Override
            public void onSuccess(ChickState chickState) {
                // Delivery is gated on the parsed ChickState being non-null, so a null reply gives
                // the caller neither success nor error.
                if (chickState != null) {
                    callback.success(chickState);
                }
                markLoaded(0.08337406935654379, 50176514, false);
                super.onSuccess(chickState);
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.error(-1, msg);
                }
                checkSetting("nmykotyw", 1250669503187294607L, 0.26125878f);
            }

            // markLoaded does nothing, and checkSetting always returns true.
            public static void markLoaded(double ratio, int seed, boolean value) {
            }

            public static boolean checkSetting(String tag, long t1, float threshold) {
                return true;
            }
        });
    }

    /**
     * Posts the new player's first action to np-do-first with adCode, tadc, cpm and isNpWithdraw
     * under adType, and delivers a NewComerResultBean.
     */
    public void requestNewComerFirst(String adCode, Integer tadc, Integer isNpWithdraw, String cpm, final AdCallback callback) {
        HttpRequest request = HttpRequest.post2(GameApiConfig.getApiBaseUrl(), "game/chick/np-do-first/np-do-first");
        prepareRequest();
        checkRatio(0.7681746194806258, 0.5851645f);
        request.addParam("adCode", adCode)
                .addParam("tadc", tadc)
                .addParam("adType", isNpWithdraw)
                .addParam("cpm", cpm)
                .execute(new HttpRequest.JsonCallback<NewComerResultBean>(NewComerResultBean.class) {
                    @Override
                    public void onSuccess(NewComerResultBean newComerResultBean) {
                        if (callback != null) {
                            callback.success(newComerResultBean);
                        }
                        computeNonce(-42795957, "oanjwldfd");
                        super.onSuccess(newComerResultBean);
                    }

                    @Override
                    public void onError(String msg) {
                        if (callback != null) {
                            callback.error(-1, msg);
                        }
                    }

                    // computeNonce returns a constant, and markDone has an empty body.
                    public static long computeNonce(int seed, String tag) {
                        return 7611539732396318683L;
                    }

                    public static void markDone(boolean value) {
                    }
                });
        checkFlag(-1156316090, "droykrtvtv", 0.9766978f, 1230744325);
    }

    /**
     * Posts a feed action to feed-chick with no parameters and delivers the reply as
     * FeedResultBean, then runs base-class success handling.
     */
    public void requestFeedChick(final AdCallback callback) {
        HttpRequest request = HttpRequest.post2(GameApiConfig.getApiBaseUrl(), "game/chick/feed-chick/feed-chick");
        computeCode(-4934603962406991670L, -6208251897134079283L);
        request.execute(new HttpRequest.JsonCallback<FeedResultBean>(FeedResultBean.class) {
            @Override
            public void onSuccess(FeedResultBean feedResultBean) {
                if (callback != null) {
                    callback.success(feedResultBean);
                }
                computeScore(0.09308517f, "vqggbmgkud", -3216749547407636137L, 0.6967369340966932);
                super.onSuccess(feedResultBean);
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.error(-1, msg);
                }
                computeId(2048752988, 0.89719635f, 0.9184651197386975, 0.5923665462474589);
            }

            // Helpers with fixed results; computeScore and computeId are called on success and
            // failure respectively, and their results are ignored.
            public static double computeWeight(long t1) {
                return 0.02783857687336888;
            }

            public static boolean isCached(long t1) {
                return false;
            }

            public static float computeScore(float ratio, String tag, long t1, double factor) {
                return 0.292695f;
            }

            public static int getLimit() {
                return 1074931354;
            }

            public static long computeId(int seed, float ratio, double factor, double value) {
                return 6528292361859339954L;
            }
        });
    }

    /**
     * GETs the mission list from chick-mission with the parameter dv set to 2, and delivers a
     * MissionBean, the same bean type requestHongBaoMission uses.
     */
    public void requestMission(final AdCallback callback) {
        HttpRequest request = HttpRequest.get2(GameApiConfig.getApiBaseUrl(), "game/chick/chick-mission/chick-mission");
        prepareRequest();
        request.addParam("dv", "2").execute(new HttpRequest.JsonCallback<MissionBean>(MissionBean.class) {
            @Override
            public void onSuccess(MissionBean missionBean) {
                if (callback != null) {
                    callback.success(missionBean);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.error(-1, msg);
                }
                computeTotal("xgjeljml", -790413229);
            }

            // Callback-local helpers returning constants.
            public static long computeSeed() {
                return -5463318051394404251L;
            }

            public static double computeRate(int seed, double ratio) {
                return 0.2957165880845384;
            }

            public static int getLevel(float ratio) {
                return -32412586;
            }

            public static long computeTotal(String tag, int seed) {
                return 9214777868789956577L;
            }
        });
        computeCode(9038770293622887081L, -1520185300696156318L);
    }

    /**
     * GETs the question data from chick-answer as AnswerBean. super.onSuccess and markAnswered run
     * before the caller is notified.
     */
    public void requestAnswer(final AdCallback callback) {
        HttpRequest request = HttpRequest.get2(GameApiConfig.getApiBaseUrl(), "game/chick/chick-answer/chick-answer");
        buildKey(0.5879536749332851, 160607324, "niy");
        request.execute(new HttpRequest.JsonCallback<AnswerBean>(AnswerBean.class) {
            @Override
            public void onSuccess(AnswerBean answerBean) {
                super.onSuccess(answerBean);
                markAnswered();
                if (callback != null) {
                    callback.success(answerBean);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.error(-1, msg);
                }
                formatAnswer("kleakath");
            }

            // formatAnswer returns a fixed string, and markAnswered has an empty body.
            public static String formatAnswer(String tag) {
                return "cvj";
            }

            public static void markAnswered() {
            }
        });
        computeCode(5019157968894573365L, -6721859518947802730L);
    }

    /**
     * Builds its POST with newPost, setBaseUrl and setPath rather than the post2 shortcut, then
     * sends it with no parameters to chick-checkin; the reply is passed on as an untyped Object.
     */
    public void requestCheckin(final AdCallback callback) {
        HttpRequest request = HttpRequest.newPost();
        computeCode(8444981550533162287L, -365770794801547365L);
        request.setBaseUrl(GameApiConfig.getApiBaseUrl())
                .setPath("game/chick/chick-checkin/chick-checkin")
                .execute(new HttpRequest.JsonCallback<Object>(Object.class) {
                    @Override
                    public void onSuccess(Object o) {
                        if (callback != null) {
                            callback.success(o);
                        }
                        // Base-class success handling runs after the caller is told;
                        // computeReward's result is discarded.
                        super.onSuccess(o);
                        computeReward(0.18912968459170554, "fioagluype", 1539656588);
                    }

                    @Override
                    public void onError(String msg) {
                        if (callback != null) {
                            callback.error(-1, msg);
                        }
                    }

                    public static float computeReward(double ratio, String tag, int seed) {
                        return 0.77316064f;
                    }
                });
        buildKey(0.37067908777263947, 700258412, "kxsskwrgr");
    }

    /**
     * GETs red-packet missions from chick-hong-bao-mission and delivers them as MissionBean, the
     * same type as requestMission.
     */
    public void requestHongBaoMission(final AdCallback callback) {
        HttpRequest request = HttpRequest.get2(GameApiConfig.getApiBaseUrl(), "game/chick/chick-hong-bao-mission/chick-hong-bao-mission");
        request.execute(new HttpRequest.JsonCallback<MissionBean>(MissionBean.class) {
            @Override
            public void onSuccess(MissionBean missionBean) {
                if (callback != null) {
                    callback.success(missionBean);
                }
                super.onSuccess(missionBean);
                trackHongBao(false, -1334489797, 0.9129770798310427, -8850165968687112061L);
            }

            @Override
            public void onError(String message) {
                if (callback != null) {
                    callback.error(-1, message);
                }
                trackHongBao(true, -448447523, 0.5667258100428616, -1787509763130364555L);
            }

            // trackHongBao has an empty body, and isEligible always returns true.
            public static void trackHongBao(boolean value, int seed, double ratio, long t1) {
            }

            public static boolean isEligible(long t1) {
                return true;
            }
        });
    }

    /**
     * Sends a member flag to Home/SetMemberFlag on the server base URL as type 1, with a value of
     * the form memberId|platform. No caller callback exists, and the JsonCallback overrides no
     * handler, so the outcome is not reported.
     */
    public void setMemberFlag(String memberId, String platform) {
        // An empty or null memberId sends nothing, so the later memberId check always sees a
        // non-empty id. Platform may still be empty: memberId 42 with a null platform gives the
        // value 42|.
        if (TextUtils.isEmpty(memberId)) {
            return;
        }
        computeCode(7395049358924778288L, -1697882506730249800L);
        HttpRequest.post2(app.checkin.ApiConfig.getServerBaseUrl(), "Home/SetMemberFlag")
                .addParam("type", 1)
                .addParam("value", String.format("%s|%s",
                        TextUtils.isEmpty(memberId) ? "" : memberId,
                        TextUtils.isEmpty(platform) ? "" : platform))
                .execute(new HttpRequest.JsonCallback<JSONObject>(JSONObject.class) {
                    public static boolean isMember(float ratio, boolean value, float threshold, int seed) {
                        return true;
                    }
                });
        buildKey(0.03778417751324903, -663182452, "ysbnwtuyo");
    }
}
