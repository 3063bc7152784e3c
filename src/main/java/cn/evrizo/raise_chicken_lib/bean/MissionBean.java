/*
 * Holds check-in and daily mission data as plain Serializable state. A MissionBean carries one
 * CheckinBean, whose list holds ListBean entries, each with a feed amount and a check-in flag. It
 * also carries a list of DaymissionlistBean missions, and each mission may carry an InfoData
 * progress record. Every member only stores or returns a value, so nothing here checks ranges or
 * ties the day counter to the list. Until a setter runs, object and list fields read as null and
 * numbers and flags as zero or false.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;
import java.util.List;

/*
*
* 签到和任务
*
* */

public class MissionBean implements Serializable {

    /**
     * Stays null until setCheckin is called, so callers of getCheckin must handle a missing
     * check-in block.
     */
    private CheckinBean checkin;
    /**
     * getDaymissionlist returns this same list reference, so changes made through it change the
     * bean's own state.
     */
    private List<DaymissionlistBean> daymissionlist;

    public CheckinBean getCheckin() {
        return checkin;
    }

    public List<DaymissionlistBean> getDaymissionlist() {
        return daymissionlist;
    }

    public void setCheckin(CheckinBean checkin) {
        this.checkin = checkin;
    }

    public void setDaymissionlist(List<DaymissionlistBean> daymissionlist) {
        this.daymissionlist = daymissionlist;
    }

    public static class CheckinBean implements Serializable{
        /*今天是第几天签到*/
        private int day;
        /**
         * Nothing ties day to a position in this list or checks it against the list size, so any
         * mapping between them is up to the caller.
         */
        private List<ListBean> list;

        public int getDay() {
            return day;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable{
            private int feed;
            /*是否签到*/
            private boolean ischeckin;

            public int getFeed() {
                return feed;
            }

            public boolean isIscheckin() {
                return ischeckin;
            }

            public void setFeed(int feed) {
                this.feed = feed;
            }

            public void setIscheckin(boolean ischeckin) {
                this.ischeckin = ischeckin;
            }
        }
    }

    public static class DaymissionlistBean implements Serializable{
        private String button;
        /**
         * Held as a long, unlike the int counters around it, so it can hold second counts above
         * 2147483647.
         */
        private long freezeseconds;
        /**
         * status is a bare int, and so are resIcon and type below, with no named constants here;
         * the meaning of each value comes only from the code that sets it.
         */
        private int status;
        private String tips;
        private String title;

        private int resIcon;

        public String getButton() {
            return button;
        }

        public long getFreezeseconds() {
            return freezeseconds;
        }

        public int getStatus() {
            return status;
        }

        public String getTips() {
            return tips;
        }

        public String getTitle() {
            return title;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public void setFreezeseconds(long freezeseconds) {
            this.freezeseconds = freezeseconds;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getResIcon() {
            return resIcon;
        }

        public void setResIcon(int resIcon) {
            this.resIcon = resIcon;
        }

        private int type ;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Null until setData runs, so a mission can carry no progress record at all.
         */
        private InfoData data ;

        public InfoData getData() {
            return data;
        }

        public void setData(InfoData data) {
            this.data = data;
        }

        /**
         * InfoData is a non-static inner class, so an instance can only be made through an
         * existing mission, as in mission.new InfoData(). It keeps a hidden reference to that
         * mission, so serializing an InfoData also writes the enclosing DaymissionlistBean.
         */
        public class InfoData implements Serializable{
            /*任务总共的次数*/
            private int totalcount;
            /*已完成的次数*/
            private int compeletcount;

            private int awardcount ;
            private int receivedcount ;

            public int getAwardcount() {
                return awardcount;
            }

            public int getCompeletcount() {
                return compeletcount;
            }

            public int getReceivedcount() {
                return receivedcount;
            }

            public int getTotalcount() {
                return totalcount;
            }

            public void setAwardcount(int awardcount) {
                this.awardcount = awardcount;
            }

            public void setCompeletcount(int compeletcount) {
                this.compeletcount = compeletcount;
            }

            public void setReceivedcount(int receivedcount) {
                this.receivedcount = receivedcount;
            }

            public void setTotalcount(int totalcount) {
                this.totalcount = totalcount;
            }

            @Override
            public String toString() {
                // Prints the four counters in field order; with totalcount 5, compeletcount 2 and
                // the rest unset, it gives InfoData{totalcount=5, compeletcount=2, awardcount=0,
                // receivedcount=0}. No other class in this file overrides toString.
                return "InfoData{" +
                        "totalcount=" + totalcount +
                        ", compeletcount=" + compeletcount +
                        ", awardcount=" + awardcount +
                        ", receivedcount=" + receivedcount +
                        '}';
            }
        }
    }

}
