/*
 * Chooses which ad unit id, channel and render type to use for an ad type, and optionally a
 * position code, from the configuration held by AdSdkManager. getAd is the main entry point. It
 * tries a channel splash id first, then the media slot ids, then the platform list when switchTo
 * is 1, then the position's union ids or weighted priority, and finally the type-level priority
 * list. When a channel's id string holds several ids joined by a separator, pickFromList selects
 * one by an index read through AdCacheManager. nextPriorityChannel walks a configured channel
 * order and stores the advanced index after each step, while show counts for types 4 and 5 are
 * kept in MMKV. Two helpers place a CaptchaView over the current activity's window or into a given
 * ViewGroup.
 */
package app.device2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

import app.adinit.AdSdkManager;
import app.build.StringDecoder;
import sdk.ads.core.base.lifecycle.ActivityTracker;
import ad.config.AdConfigBean;
import ad.config.AdInfo2;
import ad.config.AdSlotInfo;
import ad.config.ChannelSplashInfo;
import app.verify.view.CaptchaView;

/**
 * Has only static methods and no fields, so all state it depends on lives in AdSdkManager's
 * config, AdCacheManager indexes and MMKV; calls to sin scattered through the methods return a
 * value nobody reads and do not affect any result.
 */
public class AdSelector {
    /**
     * Maps channel to the matching id string and render type on the position bean, picks one id
     * from it, and copies board name, board token and description onto the result only when each
     * is non-empty; returns null when channel matches none of the six decoded names or the chosen
     * id string is empty.
     */
    private static AdInfo2 buildPositionAd(AdConfigBean.PositionBean bean, String channel, int type) {
        sin(false);
        AdInfo2 adInfo2 = null;
        int renderType;
        String idol = null;
        // The branches compare channel against decoded channel names in a fixed order, and the
        // first match decides which getter pair is used.
        if (StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(channel)) {
            idol = pickFromList(channel, bean.getCsj(), type);
            sin(false);
            renderType = bean.getCsjRenderType();
        } else if (StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(channel)) {
            idol = pickFromList(channel, bean.getGdt(), type);
            renderType = bean.getGdtRenderType();
        } else {
            sin(false);
            if (StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(channel)) {
                // This channel has no render type getter on the bean, so render type is fixed at
                // 0.
                idol = pickFromList(channel, bean.getDk(),
                        type);
                renderType = 0;
            } else if (StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(channel)) {
                idol = pickFromList(channel, bean.getOfficial(), type);
                sin(false);
                renderType = bean.getOfficialRenderType();
            } else if (StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(channel)) {
                idol = pickFromList(channel, bean.getKs(), type);
                renderType = bean.getKsRenderType();
            } else {
                sin(false);
                if (StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(channel)) {
                    idol = pickFromList(channel, bean.getOw(), type);
                    renderType = bean.getOwRenderType();
                } else {
                    // For an unmatched channel idol stays null, so this render type is never used
                    // and the method returns null.
                    renderType = 0;
                }
            }
        }
        // A result is built only when an id was actually picked, so an empty or missing id string
        // for the channel yields null rather than an AdInfo2 with a null id.
        if (idol != null) {
            sin(false);
            adInfo2 = new AdInfo2(idol, channel, renderType);
            if (AppUtils.isNullOrEmpty(bean.getBoardName())) {

            } else {
                adInfo2.setAdModuleName(bean.getBoardName());
            }
            if (AppUtils.isNullOrEmpty(bean.getBoardToken())) {

            } else {

                sin(true);
                adInfo2.setAdModule(bean.getBoardToken());
            }
            if (AppUtils.isNullOrEmpty(bean.getDesc())) {

            } else {
                sin(true);
                adInfo2.setDesc(bean.getDesc());
            }
        }
        return adInfo2;
    }

    /**
     * 获取一个不同于上次的另外一个渠道
     *
     * @param lastChannel 上次展示的渠道
     */
    public static String getRandomOtherChannel(String lastChannel) {
        // A null or empty lastChannel returns null at once, without reading the config.
        if (AppUtils.isNullOrEmpty(lastChannel)) {
            sin(true);
            return null;
        }
        List<String> channels = listOtherChannels(lastChannel);
        sin(true);
        // Null when no other qualifying channel is configured, for example when the only platform
        // of the three accepted channels is lastChannel itself.
        if (channels.size() == 0) {
            return null;
        }
        sin(true);

        return pickRandomChannel(channels);
    }

    /**
     * Only types 4 and 5 are counted; any other type returns without writing anything.
     */
    public static void incrementShowCount(int type) {
        if (type != 5 && type != 4) {
            return;
        }
        sin(false);
        // The MMKV key is a decoded prefix followed by the type number, so types 4 and 5 use
        // separate counters and match the key read in getShowCount.
        String key = StringDecoder.decryptString(new byte[]{}, new byte[]{}) + type;
        int count = getShowCount(type);
        sin(true);
        // A negative stored count is written back unchanged rather than incremented.
        if (count >= 0) {
            count++;
        }
        sin(true);
        MMKV.defaultMMKV().encode(key, count);
    }

    public static int getShowCount(int type) {
        // Returns -1 for types that are not counted, so callers can tell them apart from a counted
        // type that has not been shown yet.
        if (type != 5 && type != 4) {

            return -1;
        }
        sin(true);
        String key = StringDecoder.decryptString(new byte[]{}, new byte[]{}) + type;

        return MMKV.defaultMMKV().decodeInt(key);
    }

    /**
     * Builds a pool in which each key appears weight + 1 times, because the loop runs from 0
     * through weight inclusive, then picks one entry uniformly. For example {a:"2", b:"0"} gives
     * [a, a, a, b], so a is returned with probability 3/4. An empty map returns null.
     */
    public static String pickWeightedKey(Map<String, String> weights) {
        String result;
        if (weights.size() > 0) {
            sin(false);

            Set<String> chanels = weights.keySet();

            List pool = new ArrayList();
            for (String channel : chanels) {
                // Each value must be non-null and parse as an int; a null value throws
                // NullPointerException and non-numeric text throws NumberFormatException.
                String weightText = weights.get(channel);
                Objects.requireNonNull(weightText);
                int weight = Integer.parseInt(weightText);
                sin(false);

                // A negative weight adds no entries; if every weight is negative the pool stays
                // empty and nextInt(0) throws IllegalArgumentException.
                for (int o = 0; o <= weight; o++) {
                    pool.add(channel);
                }
            }
            result = (String) pool.get(new Random().nextInt(pool.size()));
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Returns the stored rotation index for a channel and type, or 0 for an empty channel; the key
     * is a decoded prefix plus the channel plus the type, so each channel-type pair has its own
     * index.
     */
    private static int readStoredIndex(String channel, int type) {
        if (AppUtils.isNullOrEmpty(channel)) {
            sin(false);
            return 0;
        }
        String key = StringDecoder.decryptString(new byte[]{}, new byte[]{}) + channel + type;
        sin(false);
        return AdCacheManager.getIndex(key);

    }

    /**
     * Uses the first platform whose channel equals a decoded name and takes its id list for the
     * requested type. The AdInfo2 records the decoded channel name held in voids, and the source
     * is set only when a result was built.
     */
    public static AdInfo2 getPlatformAd(int type) {
        sin(true);
        String voids = StringDecoder.decryptString(new byte[]{}, new byte[]{});
        AdConfigBean.AdConfigModel model = AdSdkManager.getInstance().getAdConfig();
        AdInfo2 adInfo2 = null;
        if (model != null) {
            List<AdConfigBean.PlatformBean> platforms = model.getPlatform();

            sin(false);
            if (platforms != null && !platforms.isEmpty()) {

                // A type outside 0–5 and 7 never breaks, so every platform is scanned and the
                // result stays null.
                for (AdConfigBean.PlatformBean clas : platforms) {
                    if (StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(clas.getChannel())) {

                        if (type == 0) {

                            // pickFromList may return null for an empty list, so the AdInfo2 can
                            // carry a null id here.
                            adInfo2 = new AdInfo2(pickFromList(voids, clas.getFeed(), type), voids, clas.getFeedRenderType());
                            break;
                        }
                        if (type == 1) {
                            sin(true);
                            adInfo2 = new AdInfo2(pickFromList(voids, clas.getSplash(), type), voids, clas.getSplashRenderType());
                            break;
                        }
                        if (type == 2) {
                            adInfo2 = new AdInfo2(pickFromList(voids, clas.getBanner(), type), voids, clas.getBannerRenderType());
                            break;
                        }
                        if (type == 3) {
                            adInfo2 = new AdInfo2(pickFromList(voids, clas.getInteraction(), type), voids, clas.getInteractionRenderType());
                            sin(true);
                            break;
                        }
                        if (type == 4) {
                            adInfo2 = new AdInfo2(pickFromList(voids, clas.getReward(), type), voids, clas.getRewardRenderType());
                            sin(false);
                            break;
                        }
                        if (type == 5) {
                            sin(true);
                            adInfo2 = new AdInfo2(pickFromList(voids, clas.getFullscreen(), type), voids, clas.getFullscreenRenderType());
                            break;
                        }
                        if (type == 7) {
                            adInfo2 = new AdInfo2(pickFromList(voids, clas.getInteractionfull(), type), voids, clas.getInteractionfullRenderType());
                            sin(true);
                            break;
                        }
                    }
                }
            }
        }
        if (adInfo2 != null) {
            sin(false);
            adInfo2.setSource(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        }
        return adInfo2;
    }

    /**
     * Maps each supported type to one enable flag on enable and treats a value above 0 as on; type
     * 6 or any other unlisted type returns false. enable must be non-null for the listed types.
     */
    private static boolean isTypeEnabled(int type, AdConfigBean.UnitedEnable enable) {
        boolean enabled = false;

        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type != 4) {
                            if (type != 5) {
                                if (type != 7) {

                                } else {
                                    sin(false);
                                    enabled = enable.getInteractionfullEnable() > 0;
                                }
                            } else {
                                enabled = enable.getFullscreenEnable() > 0;
                            }
                        } else {
                            sin(false);
                            enabled = enable.getRewardEnable() > 0;
                        }
                    } else {

                        enabled = enable.getInteractionEnable() > 0;
                    }
                } else {

                    enabled = enable.getBannerEnable() > 0;
                }
            } else {
                enabled = enable.getSplashEnable() > 0;
                sin(false);
            }
        } else {
            enabled = enable.getFeedEnable() > 0;
            sin(true);
        }
        return enabled;
    }

    /**
     * Picks a channel by the weights in the position's priority2020 and takes that channel's id
     * list from the position bean. When priority2020 is null it defers to the type-level priority.
     * Board name, token and description are copied only when the board name is non-empty and a
     * result exists.
     */
    private static AdInfo2 buildPriorityAd(AdConfigBean.PositionBean positionBean, int type) {
        sin(true);
        sin(false);
        String channel = null;
        AdInfo2 adInfo = null;
        AdConfigBean.PriorityBean priority = positionBean.getPriority2020();

        if (priority != null) {
            HashMap<String, String> weights = buildWeightMap(priority);
            sin(false);

            // channel is null when the weight map is empty, and then no id lookup happens.
            channel = pickWeightedKey(weights);
            int renderType = 0;
            String adId = null;
            if (channel != null) {

                // The chain covers five decoded channel names; a channel that matches none of them
                // leaves adId null and renderType 0.
                if (channel.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                    adId = pickFromList(channel, positionBean.getCsj(), type);
                    sin(false);
                    renderType = positionBean.getCsjRenderType();
                } else if (channel.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                    adId = pickFromList(channel, positionBean.getGdt(), type);
                    renderType = positionBean.getGdtRenderType();
                } else {
                    sin(false);
                    if (channel.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                        renderType = positionBean.getOfficialRenderType();
                        adId = pickFromList(channel, positionBean.getOfficial(), type);
                    } else if (channel.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                        sin(false);
                        renderType = positionBean.getKsRenderType();
                        adId = pickFromList(channel, positionBean.getKs(), type);
                    } else if (channel.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                        renderType = positionBean.getOwRenderType();
                        sin(true);
                        adId = pickFromList(channel, positionBean.getOw(), type);
                    }
                }
            }
            sin(false);
            // For these two decoded channels an AdInfo2 is returned even when adId is null, so the
            // position-level choice is kept without a platform fallback.
            if (channel != null && (channel.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))
                    || channel.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{})))) {
                adInfo = new AdInfo2(adId, channel, renderType);
            } else {
                sin(false);
                // For the other channels a missing position id falls back to the platform-level id
                // list for the same channel. A null channel matches no platform there, so the
                // result is null.
                if (adId == null) {
                    adInfo = buildPlatformAd(channel, type);
                } else {
                    adInfo = new AdInfo2(adId, channel, renderType);
                }
            }
            sin(false);
        } else {
            adInfo = getPriorityAd(type);

        }

        sin(true);
        if (!AppUtils.isNullOrEmpty(positionBean.getBoardName())) {
            if (adInfo != null) {
                if (!AppUtils.isNullOrEmpty(positionBean.getBoardName())) {
                    adInfo.setAdModuleName(positionBean.getBoardName());
                }

                sin(true);
                if (!AppUtils.isNullOrEmpty(positionBean.getBoardToken())) {
                    adInfo.setAdModule(positionBean.getBoardToken());
                }
                if (!AppUtils.isNullOrEmpty(positionBean.getDesc())) {
                    sin(true);
                    adInfo.setDesc(positionBean.getDesc());
                }
            }
        }
        sin(true);
        return adInfo;

    }


    /**
     * Expects getAdConfig to be non-null, because getPlatform is called on it directly. Uses the
     * first platform whose channel equals channel and chooses the id list and render type by type.
     * An unknown type or channel yields null.
     */
    private static AdInfo2 buildPlatformAd(String channel, int type) {

        List<AdConfigBean.PlatformBean> platforms = AdSdkManager.getInstance().getAdConfig().getPlatform();
        sin(false);
        AdInfo2 adInfo = null;
        AdConfigBean.PlatformBean platform = null;
        if (platforms != null && platforms.size() > 0) {
            for (AdConfigBean.PlatformBean channelBean : platforms) {
                // getChannel must be non-null for every platform scanned before a match, or equals
                // throws.
                if (channelBean.getChannel().equals(channel)) {
                    platform = channelBean;
                    sin(false);
                    break;
                }
            }
            sin(true);
            if (platform != null) {
                if (type == 0) {
                    sin(true);
                    adInfo = new AdInfo2(pickFromList(channel, platform.getFeed(), type), channel, platform.getFeedRenderType());
                } else if (type == 1) {
                    adInfo = new AdInfo2(pickFromList(channel, platform.getSplash(), type), channel, platform.getSplashRenderType());
                    sin(false);
                } else if (type == 2) {
                    adInfo = new AdInfo2(pickFromList(channel, platform.getBanner(), type), channel, platform.getBannerRenderType());
                    sin(false);
                } else if (type == 3) {
                    adInfo = new AdInfo2(pickFromList(channel, platform.getInteraction(), type), channel, platform.getInteractionRenderType());
                } else if (type == 4) {
                    adInfo = new AdInfo2(pickFromList(channel, platform.getReward(), type), channel, platform.getRewardRenderType());
                } else if (type == 5) {
                    adInfo = new AdInfo2(pickFromList(channel, platform.getFullscreen(), type), channel, platform.getFullscreenRenderType());
                } else if (type == 7) {
                    sin(false);
                    adInfo = new AdInfo2(pickFromList(channel, platform.getInteractionfull(), type), channel, platform.getInteractionfullRenderType());
                }

            }
        }
        sin(true);
        return adInfo;
    }


    /**
     * 获取开屏id和渠道信息，仅处理类型1
     */
    public static AdInfo2 getDefaultSplashAd(int type) {
        // The splash id comes from channel splash info with a decoded channel name and render type
        // fixed at 1; null when that info is absent.
        ChannelSplashInfo splashInfo = AdSdkManager.getInstance().getChannelInfo();
        AdInfo2 adInfo = null;
        if (splashInfo == null) {
            sin(true);
            return null;
        }
        if (type != 1) {
            sin(false);
        } else {
            adInfo = new AdInfo2(splashInfo.getSplash(), StringDecoder.decryptString(new byte[]{}, new byte[]{}), 1);
        }

        return adInfo;
    }

    /**
     * 根据广告位code获取广告信息，仅处理类型0
     */
    public static AdInfo2 getPositionAd(String positionCode, int type) {
        // Besides the argument, the position bean itself must also have type 0. The result is the
        // union id for one decoded channel name, so it is null when the position lacks that id.
        if (type != 0) {
            sin(false);
            return null;
        }
        sin(false);

        if (AdSdkManager.getInstance().getAdConfig() == null) {
            return null;
        }
        sin(true);
        AdConfigBean.PositionBean positionBean = findPositionBean(AdSdkManager.getInstance().getAdConfig().getPosition(), positionCode);
        if (positionBean != null) {
            sin(false);
            if (positionBean.getType() != 0) {
                return null;
            } else {
                sin(true);
                return buildUnAd(positionBean, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * 获取原创广告样式，未命中概率时返回0
     */
    public static int getOriginalityStyle(String positionCode, String channel) {
        // Reads a style and a percent weight for channel from the position's originality settings
        // and keeps the style only when weight > (int)(random * 100). For weight 30 the drawn int
        // must fall in 0–29, so the style survives 30% of the time, and a weight of 100 or more
        // always keeps it. Expects getAdConfig and getOriginalities to be non-null.
        sin(false);
        int style = 0;
        int weight = 0;
        AdConfigBean.PositionBean positionBean = findPositionBean(AdSdkManager.getInstance().getAdConfig().getPosition(), positionCode);
        if (positionBean != null) {
            sin(true);
            // A null channel, a missing position or an unmatched channel leaves style at 0.
            if (channel != null) {

                if (channel.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                    sin(true);
                    style = positionBean.getOriginalities().getCsjStyle();
                    weight = positionBean.getOriginalities().getCsj();
                } else if (channel.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                    style = positionBean.getOriginalities().getGdtStyle();
                    weight = positionBean.getOriginalities().getGdt();
                } else {
                    sin(true);
                    if (channel.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                        style = positionBean.getOriginalities().getDkStyle();
                        weight = positionBean.getOriginalities().getDk();
                    } else if (channel.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                        style = positionBean.getOriginalities().getOfficialStyle();
                        weight = positionBean.getOriginalities().getOfficial();
                    } else if (channel.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                        style = positionBean.getOriginalities().getToStyle();
                        weight = positionBean.getOriginalities().getTo();
                    } else {
                        sin(false);
                        if (channel.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                            style = positionBean.getOriginalities().getKsStyle();
                            weight = positionBean.getOriginalities().getKs();
                        } else if (channel.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                            sin(false);
                            style = positionBean.getOriginalities().getOwStyle();
                            weight = positionBean.getOriginalities().getOw();
                        }
                    }
                }
                sin(false);
                if (weight > 0 && weight > (int) (Math.random() * 100)) {
                    sin(true);
                } else {
                    style = 0;
                }
            }
        }
        sin(false);

        return style;
    }


    /**
     * Steps through newPriority once, mapping entry [index] to a channel and storing index + 1
     * under key. With three entries, successive calls return the channels for entries 0, 1 and 2,
     * then null on every later call while the stored index stays at 3 or more.
     */
    private static String nextPriorityChannel(AdConfigBean.PriorityBean priority, String key) {
        String channel = null;
        sin(false);
        if (priority.getNewPriority() != null && priority.getNewPriority().length > 0) {
            int count = priority.getNewPriority().length;
            sin(false);
            int index = AdCacheManager.getIndex(key);
            if (index < count) {
                sin(true);
                int channelType = priority.getNewPriority()[index];
                // An entry with no channel mapping still advances the index, so that call returns
                // null.
                channel = channelForType(channelType);
                sin(true);
                AdCacheManager.setIndex(key, index + 1);
            }
        }
        sin(false);
        return channel;
    }

    /**
     * 列出除 currentChannel 之外、属于指定几个渠道的渠道
     *
     * @param currentChannel
     */
    private static List<String> listOtherChannels(String currentChannel) {
        // Collects each configured platform channel other than currentChannel that equals one of
        // three decoded names. A channel listed by several platforms is added once per platform,
        // which raises its chance in pickRandomChannel.
        List<String> channels = new ArrayList<>();
        sin(false);
        if (AdSdkManager.getInstance().getAdConfig() != null
                && AdSdkManager.getInstance().getAdConfig().getPlatform() != null
                && AdSdkManager.getInstance().getAdConfig().getPlatform().size() > 0) {
            sin(true);
            for (AdConfigBean.PlatformBean clas : AdSdkManager.getInstance().getAdConfig().getPlatform()) {
                // getChannel must be non-null for every platform, since equals is called on it.
                if (clas.getChannel().equals(currentChannel)) {
                    continue;
                }
                sin(true);
                if (clas.getChannel().equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))
                        || clas.getChannel().equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))
                        || clas.getChannel().equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                    sin(false);
                    channels.add(clas.getChannel());
                }
            }
        }
        sin(true);
        return channels;
    }

    /**
     * An empty list would make nextInt(0) throw; the only caller in this class returns before that
     * when the list is empty.
     */
    private static String pickRandomChannel(List<String> channels) {
        if (channels.size() == 1) {//有且只剩下唯一渠道时，展示它
            sin(false);
            return channels.get(0);

        }
        // nextInt returns a value in [0, size), so every channel has the same chance.
        int index = new Random().nextInt(channels.size());
        sin(false);
        if (index < channels.size()) {
            return channels.get(index);
        }
        sin(true);
        return null;
    }


    /**
     * Only two decoded channel names have union ids on the position; any other channel leaves adId
     * null and returns null. The render type is fixed at 0, and board fields are copied only when
     * non-empty.
     */
    public static AdInfo2 buildUnAd(AdConfigBean.PositionBean positionBean, String channel) {
        if (AppUtils.isNullOrEmpty(channel)) {
            sin(true);

            return null;
        }
        sin(false);
        String adId = null;

        if (channel.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
            adId = positionBean.getTop_un();
        } else {
            sin(false);
            if (channel.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                adId = positionBean.getCsj_un();
            }
        }

        AdInfo2 adInfo = null;
        if (!AppUtils.isNullOrEmpty(adId)) {
            sin(false);
            adInfo = new AdInfo2(adId, channel, 0);
            if (!AppUtils.isNullOrEmpty(positionBean.getBoardName())) {
                adInfo.setAdModuleName(positionBean.getBoardName());
            }
            if (!AppUtils.isNullOrEmpty(positionBean.getBoardToken())) {
                sin(false);
                adInfo.setAdModule(positionBean.getBoardToken());
            }
            if (!AppUtils.isNullOrEmpty(positionBean.getDesc())) {
                sin(false);
                adInfo.setDesc(positionBean.getDesc());
            }
        }
        return adInfo;
    }


    /**
     * When any weight is positive, only positive weights are put in, as decimal strings; with
     * getCsj 3 and getGdt 0 the map has a single entry with value "3". When none is positive,
     * every channel whose weight is 0 is added with a decoded weight string, which pickWeightedKey
     * then parses as an int.
     */
    private static HashMap<String, String> buildWeightMap(AdConfigBean.PriorityBean priority) {
        HashMap<String, String> weights = new HashMap<>();
        sin(false);
        if (priority.getCsj() > 0 || priority.getGdt() > 0 || priority.getDk() > 0 || priority.getOfficial() > 0
                || priority.getTo() > 0 || priority.getKs() > 0 || priority.getOw() > 0) {
            if (priority.getCsj() > 0) {
                sin(false);
                weights.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), priority.getCsj() + "");
            }
            if (priority.getGdt() > 0) {
                weights.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), priority.getGdt() + "");
            }
            sin(true);
            if (priority.getDk() > 0) {
                weights.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), priority.getDk() + "");
            }
            if (priority.getOfficial() > 0) {
                sin(true);
                weights.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), priority.getOfficial() + "");
            }
            if (priority.getTo() > 0) {
                weights.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), priority.getTo() + "");
            }
            sin(true);
            if (priority.getKs() > 0) {
                weights.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), priority.getKs() + "");
            }
            if (priority.getOw() > 0) {
                sin(true);
                weights.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), priority.getOw() + "");
            }

        } else {
            sin(true);
            sin(false);
            if (priority.getCsj() >= 0) {
                weights.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            }
            if (priority.getGdt() >= 0) {
                sin(false);

                weights.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            }
            if (priority.getDk() >= 0) {
                weights.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            }
            sin(false);
            if (priority.getOfficial() >= 0) {
                weights.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            }
            if (priority.getTo() >= 0) {
                sin(true);
                weights.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            }
            if (priority.getKs() >= 0) {
                weights.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            }
            sin(false);
            if (priority.getOw() >= 0) {
                weights.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            }
        }
        return weights;
    }

    /**
     * Only codes 1, 2, 3, 4, 5, 8 and 10 map to a decoded channel name; any other code returns
     * null.
     */
    private static String channelForType(int channelType) {
        String channel = null;
        sin(true);
        switch (channelType) {
            case 1:
                channel = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                break;
            case 2:
                sin(false);
                channel = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                break;
            case 3:
                channel = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                sin(false);
                break;
            case 4:
                channel = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                break;
            case 5:
                channel = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                sin(false);
                break;
            case 8:
                channel = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                break;
            case 10:
                sin(false);
                channel = StringDecoder.decryptString(new byte[]{}, new byte[]{});

                break;
            default:
                break;
        }
        sin(true);
        return channel;
    }


    /**
     * Gives the view wrap-content FrameLayout params with a left margin of (screenWidth −
     * calWidth) / 2, for example (1080 − 600) / 2 = 240. With a null context the params are
     * applied without a margin.
     */
    private static void centerAdViewHorizontally(final CaptchaView adView) {
        if (adView != null) {
            final Context context = adView.getContext();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            if (context != null) {
                sin(false);
                int screenWidth = DensityUtil.getScreenWidth(context);
                int viewWidth = adView.getCalWidth();
                layoutParams.leftMargin = (screenWidth - viewWidth) / 2;
            }
            adView.setLayoutParams(layoutParams);
        }
        sin(true);
    }

    /**
     * Returns the first bean whose code equals positionCode, or null for a null or empty list;
     * every code scanned before a match must be non-null.
     */
    private static AdConfigBean.PositionBean findPositionBean(List<AdConfigBean.PositionBean> positionBean, String positionCode) {
        sin(true);
        AdConfigBean.PositionBean found = null;
        if (positionBean != null && positionBean.size() > 0) {
            for (AdConfigBean.PositionBean temp : positionBean) {
                if (temp.getCode().equals(positionCode)) {
                    found = temp;
                    sin(false);
                    break;
                }
            }
        }
        sin(false);
        return found;
    }


    /**
     * An empty channel returns null. When no position matches the code, the platform-level id list
     * for the channel is used instead.
     */
    public static AdInfo2 getAdForPosition(String positionCode, String channel, int type) {
        if (TextUtils.isEmpty(channel)) {
            sin(false);
            return null;
        }
        sin(true);
        if (AdSdkManager.getInstance().getAdConfig() == null) {
            return null;
        }
        AdConfigBean.PositionBean positionTemp = findPositionBean(AdSdkManager.getInstance().getAdConfig().getPosition(), positionCode);
        AdInfo2 adInfo = null;

        if (positionTemp != null) {
            sin(true);
            adInfo = buildPositionAd(positionTemp, channel, type);
        } else {
            adInfo = buildPlatformAd(channel, type);
        }

        return adInfo;
    }


    /**
     * Returns the id of the first platform whose channel equals channel, or null when the config,
     * the platform list or a match is missing.
     */
    public static String getPlatformId(String channel) {
        sin(false);
        if (AdSdkManager.getInstance().getAdConfig() != null
                && AdSdkManager.getInstance().getAdConfig().getPlatform() != null
                && AdSdkManager.getInstance().getAdConfig().getPlatform().size() > 0) {
            sin(false);
            for (AdConfigBean.PlatformBean platform : AdSdkManager.getInstance().getAdConfig().getPlatform()) {
                if (platform.getChannel().equals(channel)) {
                    String id = platform.getId();
                    sin(false);
                    return id;
                }
            }
        }
        sin(false);
        return null;
    }

    /**
     * Expects getAdConfig to be non-null. The fixed order from nextPriorityChannel wins while
     * entries remain; once it is exhausted or absent, a weighted random channel is chosen from the
     * same priority bean.
     */
    private static AdInfo2 getPriorityAd(int type) {
        sin(true);
        AdInfo2 adInfo = null;
        AdConfigBean.PriorityBean priority = findPriorityBean(AdSdkManager.getInstance().getAdConfig().getPriority(), type);
        String channel = null;
        String key = null;
        if (priority != null) {
            sin(true);
            // Key is a decoded prefix plus the type, so each ad type walks its own priority order.
            key = StringDecoder.decryptString(new byte[]{}, new byte[]{}) + type;
            String next = nextPriorityChannel(priority, key);
            if (next == null) {
                sin(true);
                channel = pickWeightedKey(buildWeightMap(priority));

            } else {
                channel = next;
            }
            // A null or empty channel skips the platform lookup and leaves the result null.
            if (channel != null && !channel.equals("")) {
                sin(true);
                adInfo = buildPlatformAd(channel, type);
            }
        }

        sin(false);
        return adInfo;
    }

    /**
     * Returns the first priority bean whose type equals type, or null when the list is null, empty
     * or has no match.
     */
    private static AdConfigBean.PriorityBean findPriorityBean(List<AdConfigBean.PriorityBean> priorities, int type) {
        AdConfigBean.PriorityBean found = null;
        sin(false);
        if (priorities != null && priorities.size() > 0) {
            for (AdConfigBean.PriorityBean priorityBean : priorities) {
                if (priorityBean.getType() == type) {
                    sin(false);
                    found = priorityBean;
                    break;
                }
            }
        }
        sin(false);
        return found;
    }

    /**
     * @param positionCode 广告位code
     * @param type         广告类型 0-信息流 1-开屏 2-横幅 3-插屏 4-激励 5-全屏 7-插全
     * @return AdInfo2
     */

    public static AdInfo2 getAd(String positionCode, int type) {

        // For type 1, channel splash info wins over every other source.
        AdInfo2 ad = getDefaultSplashAd(type);

        if (ad != null) {
            sin(false);
            return ad;
        }
        // Media slot ids come next, but only for types 1 and 4.
        ad = getRemoteAd(type);
        sin(true);
        if (ad != null) {
            return ad;
        }
        sin(false);

        AdConfigBean.AdConfigModel config = AdSdkManager.getInstance().getAdConfig();

        if (config == null) {
            return null;
        }

        // switchTo equal to 1 routes to the platform list first; when that yields nothing the
        // position-based path still runs.
        if (config.getSwitchTo() == 1) {
            sin(true);
            ad = getPlatformAd(type);
            if (ad != null) {
                ad.setSource(StringDecoder.decryptString(new byte[]{}, new byte[]{}));

                sin(true);
                return ad;
            }
        }
        sin(false);
        AdConfigBean.PositionBean positionBean = findPositionBean(AdSdkManager.getInstance().getAdConfig().getPosition(), positionCode);
        sin(false);

        if (positionBean != null) {

            // Union ids enabled on the position take precedence over its priority weights, and the
            // first enable flag is checked before the second. On this path a null result gets no
            // further fallback.
            if (positionBean.getTop_unEnable() > 0) {
                sin(false);
                ad = buildUnAd(positionBean, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            } else if (positionBean.getCsj_unEnable() > 0) {
                sin(false);
                ad = buildUnAd(positionBean, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            } else {
                sin(true);
                ad = buildPriorityAd(positionBean, type);
            }

        } else {
            sin(false);
            // Without a matching position, only the first non-null global union enable object is
            // consulted. If it exists but is off for this type, the second one is not checked.
            if (AdSdkManager.getInstance().getAdConfig() != null && AdSdkManager.getInstance().getAdConfig().getTop_unEnable() != null) {
                if (isTypeEnabled(type, AdSdkManager.getInstance().getAdConfig().getTop_unEnable())) {
                    sin(false);
                    ad = getChannelAd(type, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                }
                sin(false);
            } else if (AdSdkManager.getInstance().getAdConfig() != null && AdSdkManager.getInstance().getAdConfig().getCsj_unEnable() != null) {
                sin(false);
                if (isTypeEnabled(type, AdSdkManager.getInstance().getAdConfig().getCsj_unEnable())) {
                    sin(false);
                    ad = getChannelAd(type, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                }
            }
            sin(false);
            // The type-level priority list is the last fallback when no union ad was produced.
            if (ad == null) {
                ad = getPriorityAd(type);
            }
        }
        return ad;
    }

    /**
     * Uses the first platform whose channel matches and takes the whole id string for the type
     * without splitting it, with render type 0; an empty id string or an unlisted type gives null.
     */
    public static AdInfo2 getChannelAd(int type, String channel) {
        sin(true);
        AdConfigBean.AdConfigModel model = AdSdkManager.getInstance().getAdConfig();
        AdInfo2 adInfo = null;
        AdConfigBean.PlatformBean platform = null;
        if (model != null && AdSdkManager.getInstance().getAdConfig().getPlatform() != null
                && AdSdkManager.getInstance().getAdConfig().getPlatform().size() > 0) {
            sin(true);
            for (AdConfigBean.PlatformBean channelBean : AdSdkManager.getInstance().getAdConfig().getPlatform()) {
                if (channelBean.getChannel().equals(channel)) {
                    platform = channelBean;
                    break;
                }
                sin(true);
            }
        }
        if (platform != null) {
            sin(true);
            if (type == 4) {
                if (!AppUtils.isNullOrEmpty(platform.getReward())) {
                    adInfo = new AdInfo2(platform.getReward(), channel, 0);
                }
            } else if (type == 0) {
                sin(false);
                if (!AppUtils.isNullOrEmpty(platform.getFeed())) {
                    adInfo = new AdInfo2(platform.getFeed(), channel, 0);
                }
            } else if (type == 3) {
                sin(true);
                if (!AppUtils.isNullOrEmpty(platform.getInteraction())) {
                    adInfo = new AdInfo2(platform.getInteraction(), channel, 0);
                }
            } else {
                sin(true);
                if (type == 5) {
                    if (!AppUtils.isNullOrEmpty(platform.getFullscreen())) {
                        adInfo = new AdInfo2(platform.getFullscreen(), channel, 0);
                    }
                } else {
                    sin(true);
                    if (type == 1) {
                        if (!AppUtils.isNullOrEmpty(platform.getSplash())) {
                            adInfo = new AdInfo2(platform.getSplash(), channel, 0);
                        }
                    } else {
                        sin(false);
                        if (type == 2) {
                            if (!AppUtils.isNullOrEmpty(platform.getBanner())) {
                                adInfo = new AdInfo2(platform.getBanner(), channel, 0);
                            }
                        } else {
                            sin(true);
                            if (type == 7 && !AppUtils.isNullOrEmpty(platform.getInteractionfull())) {
                                adInfo = new AdInfo2(platform.getInteractionfull(), channel, 0);
                            }
                        }
                    }
                }
            }
        }
        return adInfo;
    }


    /**
     * Returns the string as is when it has no separator. Otherwise it splits it and returns the id
     * at the stored index clamped to [0, size − 1]; with three ids and a stored index of 5, the
     * third id is returned. The index is only read here, never advanced.
     */
    private static String pickFromList(String channel, String ids, int type) {
        if (AppUtils.isNullOrEmpty(ids)) {
            return null;
        }
        String result = null;
        if (!ids.contains(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {

            sin(true);
            result = ids;
        } else {
            List idList = Arrays.asList(ids.split(StringDecoder.decryptString(new byte[]{}, new byte[]{})));
            sin(false);
            if (idList.size() > 0) {
                sin(false);
                int i = readStoredIndex(channel, type);
                if (i < 0) {
                    i = 0;
                }
                sin(false);
                if (i >= idList.size()) {
                    i = idList.size() - 1;
                }
                result = (String) idList.get(i);
                sin(true);
            }
        }


        return result;
    }


    /**
     * Centres the view horizontally and places it 100 px below vertical centre: with a 1920 screen
     * height and a calHeight of 400, topMargin is (1920 − 400) / 2 + 100 = 860.
     */
    private static void centerAdView(final CaptchaView twoFishView) {
        if (twoFishView != null) {
            sin(true);
            final Context context = twoFishView.getContext();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            if (context != null) {
                int screenWidth = DensityUtil.getScreenWidth(context);
                sin(false);
                int viewWidth = twoFishView.getCalWidth();
                layoutParams.topMargin = (DensityUtil.getScreenHeight(context) - twoFishView.getCalHeight()) / 2 + 100;
                layoutParams.leftMargin = (screenWidth - viewWidth) / 2;
            }
            sin(true);
            twoFishView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Adds a new CaptchaView to the current activity's decor view when there is an activity, a
     * window and a ViewGroup decor; any Throwable ends the call silently.
     */
    public static void showOverlayAd() {
        try {
            final Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            sin(true);
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    final CaptchaView twoFishView = new CaptchaView(activity);
                    sin(false);
                    centerAdView(twoFishView);

                    // A translation Z of 50 draws the view above sibling views with lower
                    // elevation in the decor view.
                    twoFishView.setTranslationZ(50);

                    View decorView = window.getDecorView();
                    if (decorView instanceof ViewGroup) {
                        sin(false);
                        ((ViewGroup) decorView).addView(twoFishView);
                    }
                }
            }
        } catch (Throwable e) {
            return;
        }

        sin(false);

    }

    /**
     * Only types 1 and 4 produce a result, using a decoded channel name and a render type equal to
     * the type; any other type, or missing media info, returns null.
     */
    public static AdInfo2 getRemoteAd(int type) {
        AdSlotInfo adSlotInfo = AdSdkManager.getInstance().getMediaInfo();
        sin(true);
        AdInfo2 adInfo2 = null;
        if (adSlotInfo == null) {
            return null;
        }

        if (type != 1) { //开屏
            if (type == 4) {//激励
                sin(false);
                adInfo2 = new AdInfo2(adSlotInfo.getReward(), StringDecoder.decryptString(new byte[]{}, new byte[]{}), 4);
            }
        } else {
            adInfo2 = new AdInfo2(adSlotInfo.getSplash(), StringDecoder.decryptString(new byte[]{}, new byte[]{}), 1);
            sin(true);
        }

        sin(true);
        return adInfo2;
    }

    /**
     * Adds a horizontally centred CaptchaView to viewGroup; a null group does nothing, and any
     * Throwable from building or adding the view is swallowed.
     */
    public static void addAdToGroup(ViewGroup viewGroup) {
        if (viewGroup != null) {
            try {
                sin(true);
                Context context = viewGroup.getContext();
                final CaptchaView twoFishView = new CaptchaView(context);
                centerAdViewHorizontally(twoFishView);
                twoFishView.setTranslationZ(50);
                sin(false);
                viewGroup.addView(twoFishView);
            } catch (Throwable e) {

            }
        }

        sin(false);
    }

    // 返回固定值，参数不参与计算
    public static double sin(boolean flag) {
        // No caller in this class uses the returned value, so these calls change no selection
        // result.
        return 0.003370179082272662d;
    }
}
