/*
 * Describes the withdrawal center as a tree of Serializable holders. The top-level bean groups
 * account binding states (BindBean), a list of withdrawal options (ListBean), a first-time flag,
 * member profile data and an AdditionalBean of campaign settings. AdditionalBean in turn nests a
 * PerWithDrawBean, which repeats ListBean's option fields with its own flag type that adds an end
 * time, plus an AnswerBean timer. Every method only stores or returns a field, with no validation,
 * copying or cross-field logic. Unset objects and lists therefore read as null and unset numbers
 * as zero.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;
import java.util.List;

/*
* 获取提现中心的信息
*
* */

public class WithDrawListBean implements Serializable {


    private BindBean bind;
    private List<ListBean> list;
    /*0 不是第一次 1：第一次*/
    private int first;
    /**
     * Null until setMemberinfomation runs; first, above it, accepts any int even though only 0 and
     * 1 are described. When first is never set it is 0, which reads as not the first time.
     */
    private MemberinfomationBean memberinfomation ;

    /*活动控制的接口*/
    private AdditionalBean additional;

    public AdditionalBean getAdditional() {
        return additional;
    }

    public BindBean getBind() {
        return bind;
    }

    public int getFirst() {
        return first;
    }

    /**
     * Returns the stored list itself, so edits made by the caller show up in this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public MemberinfomationBean getMemberinfomation() {
        return memberinfomation;
    }

    public void setAdditional(AdditionalBean additional) {
        this.additional = additional;
    }

    public void setBind(BindBean bind) {
        this.bind = bind;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMemberinfomation(MemberinfomationBean memberinfomation) {
        this.memberinfomation = memberinfomation;
    }

    /**
     * Both states are ints that default to 0 until a setter runs, so an unset binding reads as not
     * verified.
     */
    public static class BindBean implements Serializable{
        /*微信绑定的状态*/
        private int wechat;
        /*支付宝绑定的状态*/
        private int alipay;

        /*0：未认证 1：已认证*/
        public int getAlipay() {
            return alipay;
        }

        /*0：未认证 1：已认证*/
        public int getWechat() {
            return wechat;
        }

        public void setAlipay(int alipay) {
            this.alipay = alipay;
        }

        public void setWechat(int wechat) {
            this.wechat = wechat;
        }
    }

    /**
     * ListBean keeps its flag in AdditionalBeanX and its payment support in its own
     * DrawtypesupportBean. Both are distinct types from the like-named ones nested under
     * AdditionalBean.PerWithDrawBean, so values can only move between the two branches by copying
     * field by field.
     */
    public static class ListBean implements Serializable{

        private int coin;
        private int remain;
        private String text;
        /**
         * locked is an int, not a boolean, and no values for it are defined in this code.
         */
        private int locked;

        private AdditionalBeanX additional;

        private DrawtypesupportBean drawtypesupport;

        public AdditionalBeanX getAdditional() {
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

        public void setAdditional(AdditionalBeanX additional) {
            this.additional = additional;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setDrawtypesupport(DrawtypesupportBean drawtypesupport) {
            this.drawtypesupport = drawtypesupport;
        }

        public void setLocked(int locked) {
            this.locked = locked;
        }

        public void setRemain(int remain) {
            this.remain = remain;
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * Both flags default to false, so a DrawtypesupportBean whose setters never ran reports
         * neither payment method as supported.
         */
        public static class DrawtypesupportBean implements Serializable{
            /*是否支持支付宝、微信提现*/
            private boolean zhifubao;
            private boolean weixin;

            public boolean isWeixin() {
                return weixin;
            }

            public boolean isZhifubao() {
                return zhifubao;
            }

            public void setWeixin(boolean weixin) {
                this.weixin = weixin;
            }

            public void setZhifubao(boolean zhifubao) {
                this.zhifubao = zhifubao;
            }
        }

        public static class AdditionalBeanX implements Serializable{
            private String flag;

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }
        }

    }

    /**
     * Held once at the top level rather than per list entry: new-member amounts, two separate
     * weight values, the answer timer and a single PerWithDrawBean.
     */
    public static class AdditionalBean implements Serializable{

        private boolean isaward;
        /**
         * 是否是新人任务
         */
        private boolean isnewmember;

        /**
         * 新人可提的现金
         */
        private int coin;
        /**
         * 新人可提的饲料
         */
        private int feed;

        /*获提现权重*/
        private int awardweight;

        /**
         * 答题任务的时间
         */
        private AnswerBean answer;
        /**
         * weight is a double while awardweight is an int; they are stored separately, and nothing
         * here derives one from the other.
         */
        private double weight;
        /**
         * 提现方式的信息
         */
        private PerWithDrawBean perwithdraw;

        public AnswerBean getAnswer() {
            return answer;
        }

        public int getAwardweight() {
            return awardweight;
        }

        public int getCoin() {
            return coin;
        }

        public int getFeed() {
            return feed;
        }

        public PerWithDrawBean getPerwithdraw() {
            return perwithdraw;
        }

        public boolean isIsaward() {
            return isaward;
        }

        public boolean isIsnewmember() {
            return isnewmember;
        }

        public double getWeight() {
            return weight;
        }

        public void setAnswer(AnswerBean answer) {
            this.answer = answer;
        }

        public void setAwardweight(int awardweight) {
            this.awardweight = awardweight;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setFeed(int feed) {
            this.feed = feed;
        }

        public void setIsaward(boolean isaward) {
            this.isaward = isaward;
        }

        public void setIsnewmember(boolean isnewmember) {
            this.isnewmember = isnewmember;
        }

        public void setPerwithdraw(PerWithDrawBean perwithdraw) {
            this.perwithdraw = perwithdraw;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        /**
         * Repeats ListBean's coin, remain and locked fields. Its additional field is
         * PerAdditionalBean, which adds endseconds to the flag.
         */
        public static class PerWithDrawBean implements Serializable{

            private int coin;
            private int remain;
            private int locked;
            /**
             * Typed Object, unlike the String text in ListBean, and getText returns whatever was
             * set. Casting the result to String throws ClassCastException if some other type was
             * stored, so check the runtime type first.
             */
            private Object text;

            private PerAdditionalBean additional ;

            private DrawtypesupportBean drawtypesupport;

            public PerAdditionalBean getAdditional() {
                return additional;
            }

            public DrawtypesupportBean getDrawtypesupport() {
                return drawtypesupport;
            }

            public int getCoin() {
                return coin;
            }

            public int getLocked() {
                return locked;
            }

            public int getRemain() {
                return remain;
            }

            public Object getText() {
                return text;
            }

            public void setAdditional(PerAdditionalBean additional) {
                this.additional = additional;
            }

            public void setDrawtypesupport(DrawtypesupportBean drawtypesupport) {
                this.drawtypesupport = drawtypesupport;
            }

            public void setCoin(int coin) {
                this.coin = coin;
            }

            public void setLocked(int locked) {
                this.locked = locked;
            }

            public void setRemain(int remain) {
                this.remain = remain;
            }

            public void setText(Object text) {
                this.text = text;
            }

            public static class PerAdditionalBean implements Serializable{
                private String flag ;
                /*标志过期时间，当前秒时间戳之前的则不展示*/
                private int endseconds;

                /**
                 * The end time is an int, so values above 2147483647 cannot be stored. Nothing in
                 * this class compares it with the current time, so hiding expired flags is left to
                 * the caller.
                 */
                public int getEndseconds() {
                    return endseconds;
                }

                public String getFlag() {
                    return flag;
                }

                public void setEndseconds(int endseconds) {
                    this.endseconds = endseconds;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }
            }


            /**
             * Has the same two flags as ListBean.DrawtypesupportBean but is a separate type, so an
             * instance of one cannot be assigned to a field of the other.
             */
            public static class DrawtypesupportBean implements Serializable{
                /*是否支持支付宝、微信提现*/
                private boolean zhifubao;
                private boolean weixin;

                public boolean isWeixin() {
                    return weixin;
                }

                public boolean isZhifubao() {
                    return zhifubao;
                }

                public void setWeixin(boolean weixin) {
                    this.weixin = weixin;
                }

                public void setZhifubao(boolean zhifubao) {
                    this.zhifubao = zhifubao;
                }
            }
        }

        /**
         * Holds only a second count, as an int that is 0 when never set.
         */
        public static class AnswerBean implements Serializable{
            private int seconds;

            public int getSeconds() {
                return seconds;
            }

            public void setSeconds(int seconds) {
                this.seconds = seconds;
            }
        }
    }

    /**
     * img and nickname are plain strings, null until set, and nothing here checks their format or
     * content.
     */
    public static class MemberinfomationBean implements Serializable{
        private String img;
        private String nickname;

        public String getImg() {
            return img;
        }

        public String getNickname() {
            return nickname;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
