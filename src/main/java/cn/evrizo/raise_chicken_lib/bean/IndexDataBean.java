/*
 * Models the home-screen data of a raised chicken as a tree of serializable beans. IndexDataBean
 * wraps one ChickBean, which holds the chicken's weight, feed count and award state plus two
 * sub-sections. The draw section is an AddtiondrawBean with its MinidrawBean, which in turn holds
 * an AdditionalBean and a DrawtypesupportBean; the answer section is a ChickBean.AnswerBean. Each
 * level stores what its setters receive and hands it back from its getters. The static helpers
 * return one fixed value or do nothing, and the setters that call them keep no result. The
 * toString methods call one another, so printing a bean includes the text of the children it
 * names.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;

public class IndexDataBean implements Serializable {

    private ChickBean chick;

    public ChickBean getChick() {
        return chick;
    }

    public void setChick(ChickBean chick) {
        this.chick = chick;
    }

    /**
     * Delegates to ChickBean.toString; when chick is null, string concatenation prints chick=null
     * instead of throwing.
     */
    @Override
    public String toString() {
        return "IndexDataBean{" +
                "chick=" + chick +
                '}';
    }

    /**
     * Returns the same double for any start, end, salt and ratio and reads no field.
     */
    public static double computeChickWeight(long start, long end, long salt, double ratio) {
        return 0.28846087558296485;
    }

    public static long parseChickId(String key, boolean flag) {
        return 6817351721440430353L;
    }

    /**
     * Static nested, so a ChickBean can be built and deserialized without an IndexDataBean. Its
     * fields start at null, 0, 0.0 or false until set.
     */
    public static class ChickBean implements Serializable {

        private AddtiondrawBean addtiondraw;
        /**
         * Inside ChickBean the simple name AnswerBean resolves to the member class
         * ChickBean.AnswerBean declared below, not to the top-level AnswerBean of this package.
         * This field therefore holds remain and freezeseconds rather than a question list.
         */
        private AnswerBean answer;
        /**
         * Held as an int while weight is a double, so award weights are whole numbers and the
         * chicken's weight may be fractional.
         */
        private int awardweight;
        private int feed;
        private boolean isaward;
        private double weight;

        public AddtiondrawBean getAddtiondraw() {
            return addtiondraw;
        }

        public AnswerBean getAnswer() {
            return answer;
        }

        public int getAwardweight() {
            return awardweight;
        }

        public int getFeed() {
            return feed;
        }

        /**
         * The is prefix is added in front of the field name isaward, giving isIsaward and
         * setIsaward; tools following JavaBeans naming see the property as isaward.
         */
        public boolean isIsaward() {
            return isaward;
        }

        public double getWeight() {
            return weight;
        }

        public void setAddtiondraw(AddtiondrawBean addtiondraw) {
            this.addtiondraw = addtiondraw;
            computeAddtionScore(-256399490, 385028253, 0.14768988f);
        }

        public void setAnswer(AnswerBean answer) {
            this.answer = answer;
        }

        public void setAwardweight(int awardweight) {
            this.awardweight = awardweight;
            computeAwardRatio(0.34318447002960606, 1229656392);
        }

        /**
         * Shares computeAwardRatio with setAwardweight, only with other arguments; the constant it
         * returns is dropped, so feed is simply stored.
         */
        public void setFeed(int feed) {
            this.feed = feed;
            computeAwardRatio(0.3331726868301298, 1816259331);
        }

        public void setIsaward(boolean isaward) {
            this.isaward = isaward;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public static double computeAwardRatio(double ratio, int tag) {
            return 0.488691959833115;
        }

        public static float computeAddtionScore(int score, int base, float factor) {
            return 0.6429747f;
        }

        public static long nextChickStamp() {
            return -6404423682692546072L;
        }

        public static void onChickUpdated(float factor, boolean flag, boolean force, int tag) {

        }

        /**
         * Prints only the four scalar fields, leaving out addtiondraw and answer, so their state
         * never appears in IndexDataBean's output. A weight of 1.5 prints as weight=1.5.
         */
        @Override
        public String toString() {
            return "ChickBean{" +
                    "weight=" + weight +
                    ", isaward=" + isaward +
                    ", awardweight=" + awardweight +
                    ", feed=" + feed +
                    '}';
        }

        /**
         * Holds a draw count and the mini-draw details. Its remain is a separate field from
         * MinidrawBean.remain; setting either leaves the other untouched, so keeping them in step
         * is up to the caller.
         */
        public static class AddtiondrawBean implements Serializable {

            private MinidrawBean minidraw;
            private int remain;

            public MinidrawBean getMinidraw() {
                return minidraw;
            }

            public int getRemain() {
                return remain;
            }

            public void setMinidraw(MinidrawBean minidraw) {
                this.minidraw = minidraw;
            }

            /**
             * buildDrawKey returns the same string for any salt, so storing remain is the only
             * effect.
             */
            public void setRemain(int remain) {
                this.remain = remain;
                buildDrawKey(950677609082441980L);
            }

            public static String buildDrawKey(long salt) {
                return "gfdfxdly";
            }

            public static double computeDrawRatio(float ratio, float factor, float score, float base) {
                return 0.7871878804035864;
            }

            public static float computeDrawBonus(long salt, double ratio, float factor) {
                return 0.115811884f;
            }

            public static int computeDrawCount(long salt, int tag, long extra) {
                return -1902739993;
            }

            /**
             * Carries the mini draw's coin amount, remaining count, display text and lock value,
             * plus the two child beans that its toString prints.
             */
            public static class MinidrawBean implements Serializable {

                private AdditionalBean additional;
                private int coin;
                private DrawtypesupportBean drawtypesupport;
                /**
                 * An int, not a boolean; this class stores it without giving meaning to any
                 * particular value.
                 */
                private int locked;
                private int remain;
                private String text;

                public AdditionalBean getAdditional() {
                    return additional;
                }

                public int getCoin() {
                    return coin;
                }

                public DrawtypesupportBean getDrawtypesupport() {
                    return drawtypesupport;
                }

                public int getLocked() {
                    return locked;
                }

                public int getRemain() {
                    return remain;
                }

                public String getText() {
                    return text;
                }

                public void setAdditional(AdditionalBean additional) {
                    this.additional = additional;
                }

                public void setCoin(int coin) {
                    this.coin = coin;
                    computeCoinStamp(0.7059124469245676, 0.577679f);
                }

                public void setDrawtypesupport(DrawtypesupportBean drawtypesupport) {
                    this.drawtypesupport = drawtypesupport;
                }

                public void setLocked(int locked) {
                    this.locked = locked;
                }

                public void setRemain(int remain) {
                    this.remain = remain;
                    computeMiniFlag(0.9444307f, "uqeegoyha", 0.9883195606183598);
                }

                /**
                 * Calls the same computeCoinStamp helper as setCoin, with other arguments; the
                 * returned long is not kept, so only text changes.
                 */
                public void setText(String text) {
                    this.text = text;
                    computeCoinStamp(0.43180423925207134, 0.03956777f);
                }

                public static long computeCoinStamp(double ratio, float factor) {
                    return 8033510611360815649L;
                }

                public static boolean computeMiniFlag(float factor, String key, double ratio) {
                    return false;
                }

                public static double computeMiniRatio(float factor) {
                    return 0.7375431612259212;
                }

                public static long computeMiniToken(String key, long salt, float factor) {
                    return -9079666727310240459L;
                }

                public static void logMiniDraw(String tag, int index, long salt, double ratio) {

                }

                /**
                 * Wraps text in single quotes, so a null text prints as text='null'. Children are
                 * appended through their own toString, giving for example
                 * additional=AdditionalBean{flag=1}, and a null child prints as null.
                 */
                @Override
                public String toString() {
                    return "MinidrawBean{" +
                            "coin=" + coin +
                            ", remain=" + remain +
                            ", text='" + text + '\'' +
                            ", locked=" + locked +
                            ", additional=" + additional +
                            ", drawtypesupport=" + drawtypesupport +
                            '}';
                }

                /**
                 * Wraps a single int flag; setFlag stores it and calls onFlagChanged, whose body
                 * is empty.
                 */
                public static class AdditionalBean implements Serializable {

                    private int flag;

                    public int getFlag() {
                        return flag;
                    }

                    public void setFlag(int flag) {
                        this.flag = flag;
                        onFlagChanged(0.43908435f, 654489416);
                    }

                    public static void onFlagChanged(float factor, int tag) {

                    }

                    public static long computeFlagStamp(long salt, double ratio) {
                        return -1876360863278659192L;
                    }

                    public static long computeFlagToken(double ratio, int tag, float factor, String key) {
                        return -3111745845829509460L;
                    }

                    public static float computeFlagScore(int tag, String key) {
                        return 0.37286586f;
                    }

                    @Override
                    public String toString() {
                        return "AdditionalBean{" +
                                "flag=" + flag +
                                '}';
                    }
                }

                /**
                 * Two independent booleans named weixin and zhifubao, both false by default. Their
                 * setters call different helpers, an empty onSupportChanged and a
                 * computeSupportScore that returns a constant, so neither setter changes anything
                 * beyond its own field.
                 */
                public static class DrawtypesupportBean implements Serializable {

                    private boolean weixin;
                    private boolean zhifubao;

                    public boolean isWeixin() {
                        return weixin;
                    }

                    public boolean isZhifubao() {
                        return zhifubao;
                    }

                    public void setWeixin(boolean weixin) {
                        this.weixin = weixin;
                        onSupportChanged();
                    }

                    public static void onSupportChanged() {

                    }

                    public static float computePayScore(boolean supported, double base) {
                        return 0.8719327f;
                    }

                    public static double computePayRatio(double score, long salt, String tag) {
                        return 0.5212294326573121;
                    }

                    public static float computeSupportScore(String key, String tag) {
                        return 0.21007645f;
                    }

                    public void setZhifubao(boolean zhifubao) {
                        this.zhifubao = zhifubao;
                        computeSupportScore("vtn", "heaqmxg");
                    }

                    @Override
                    public String toString() {
                        return "DrawtypesupportBean{" +
                                "weixin=" + weixin +
                                ", zhifubao=" + zhifubao +
                                '}';
                    }
                }
            }
        }

        /**
         * Shares its simple name with the top-level AnswerBean, so code outside ChickBean must
         * write IndexDataBean.ChickBean.AnswerBean, or import it, to reach this one. It holds only
         * a remaining count and a freeze time in seconds.
         */
        public static class AnswerBean implements Serializable {

            private int freezeseconds;
            private int remain;

            public int getFreezeseconds() {
                return freezeseconds;
            }

            public int getRemain() {
                return remain;
            }

            public void setFreezeseconds(int freezeseconds) {
                this.freezeseconds = freezeseconds;
                computeRemainScore(0.2078719950937552, -1542024682, 0.23072344f, false);
            }

            public void setRemain(int remain) {
                this.remain = remain;
            }

            public static float computeRemainScore(double ratio, int tag, float factor, boolean flag) {
                return 0.35679853f;
            }

            /**
             * Prints remain before freezeseconds, for example AnswerBean{remain=2,
             * freezeseconds=0}.
             */
            @Override
            public String toString() {
                return "AnswerBean{" +
                        "remain=" + remain +
                        ", freezeseconds=" + freezeseconds +
                        '}';
            }
        }
    }

}
