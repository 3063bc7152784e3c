/*
 * Carries check-in and new-player settings: video types, close-button and notice flags,
 * consecutive check-in lists, reward states and several countdowns. Callers read the raw
 * video-type ints through predicates that map specific codes to meanings instead of comparing the
 * numbers themselves. Most other settings sit behind plain getters and setters, while a few public
 * fields are read directly. getCountdown layers a fallback over two countdown fields. The nested
 * QfqNoticeModel holds one name/value notice entry, and noticeList keeps a list of them.
 */
package quaravio.bbj3.xhmg7.bflllb0;

import java.util.List;

public class CheckinConfig {
    public boolean isDoubleCheckin;
    /**
     * Read by noVideo4Checkin, where -1 means no video, and by showFullScreen4Checkin, where 2
     * means full-screen; any other value, including the int default 0, satisfies neither.
     */
    public int checkVideoType;//签到视频类型
    public int dwVideoType;
    public boolean checkinCloseAD;

    public boolean isNpCloseBtn;//新人是否展示关闭按钮
    /**
     * This class has no setter for it; isNoVideo4NewCommer treats both 3 and -1 as no video,
     * isShowFullScreenVideo treats 2 as full-screen, and the default 0 matches neither.
     */
    private int npVideoType;//新人视频
    public int npWithdraw;//新人提现开关
    public boolean activate;//新人是否激活
    public boolean unShowAfterNp;//新人观视频后不再展示

    /**
     * An int, not a boolean; this class only stores and returns it and attaches no meaning to
     * particular values.
     */
    private int checkinCloseAble;//是否展示关闭通知弹框
    private List<QfqNoticeModel> noticeList;//消息集合

    private int npCountdown;//新人倒计时
    public List<Integer> checkinList;//连续签到数据集合
    private int checkinKeepDays;//连续签到几天提现
    private List<Integer> checkinCoinList;//连续签到可领取的金币列表
    private int checkinCountdown;//连续签到弹框消失的倒计时
    private int checkinRemain;
    private int checkinTimes;
    private int countdown;
    private int checkinFromGeneral;
    private boolean isAutoGetVideo;//是否自动领取视频
    private int firstReward;
    private boolean isDisplayRPBtn;
    private boolean ischeckin;//是否签到
    private boolean isautocheckin;//是否自动签到
    private int firstStatus;
    private String firstTitle;//第一次奖励的通知
    private int firstCountdown;//第一次奖励倒计时

    private boolean isAutoEjectWindow;//是否自动弹窗
    private boolean checkinIsOpen;

    public boolean noVideo4Checkin() {
        return checkVideoType == -1;
    }

    public boolean showFullScreen4Checkin() {
        return checkVideoType == 2;
    }

    /**
     * Two codes mean no video for new players, unlike the check-in type where only -1 does; e.g.
     * npVideoType 3 returns true here while checkVideoType 3 makes noVideo4Checkin false.
     */
    public boolean isNoVideo4NewCommer() {
        return npVideoType == 3 || npVideoType == -1;
    }

    public boolean isShowFullScreenVideo() {
        return npVideoType == 2;
    }

    public int getCheckinCloseAble() {
        return checkinCloseAble;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this config; it
     * stays null until a list is set.
     */
    public List<QfqNoticeModel> getNoticeList() {
        return noticeList;
    }

    /**
     * Returns the first positive value among countdown, then npCountdown, else 8. Example:
     * countdown 0 and npCountdown 5 gives 5; countdown 3 gives 3 whatever npCountdown holds. Zero
     * and negatives count as unset, so a configured 0 is never returned.
     */
    public int getCountdown() {
        if(countdown > 0){
            return countdown;
        }
        adjustCountdownRate(0.4618582258016639);

        if(npCountdown > 0){
            return npCountdown;
        }
        // Fallback when neither field is positive, e.g. both left at the int default 0.
        return 8;
    }

    /**
     * The is prefix plus the field name ischeckin gives the bean-style accessor name for a boolean
     * field.
     */
    public boolean isIscheckin() {
        return ischeckin;
    }

    public boolean isIsautocheckin() {
        return isautocheckin;
    }

    public boolean isAutoGetVideo() {
        return isAutoGetVideo;
    }

    public int getCheckinKeepDays() {
        return checkinKeepDays;
    }

    /**
     * Hands back the stored list itself, so edits by the caller change this config; null until
     * set.
     */
    public List<Integer> getCheckinCoinList() {
        return checkinCoinList;
    }

    public int getCheckinCountdown() {
        return checkinCountdown;
    }

    public int getCheckinRemain() {
        return checkinRemain;
    }

    public int getCheckinTimes() {
        return checkinTimes;
    }

    public int getCheckinFromGeneral() {
        return checkinFromGeneral;
    }

    public int getFirstReward() {
        return firstReward;
    }

    public boolean isDisplayRPBtn() {
        return isDisplayRPBtn;
    }

    public int getFirstStatus() {
        return firstStatus;
    }

    public String getFirstTitle() {
        return firstTitle;
    }

    public int getFirstCountdown() {
        return firstCountdown;
    }

    public boolean isAutoEjectWindow() {
        return isAutoEjectWindow;
    }

    public boolean isCheckinIsOpen() {
        return checkinIsOpen;
    }

    public void setCheckinIsOpen(boolean checkinIsOpen) {
        this.checkinIsOpen = checkinIsOpen;
    }

    public void setAutoEjectWindow(boolean autoEjectWindow) {
        isAutoEjectWindow = autoEjectWindow;
        recordCheckinEvent(-4643300553951014463L, 0.29918532734300407, "ifursi");
    }

    public void setCheckinCloseAble(int checkinCloseAble) {
        this.checkinCloseAble = checkinCloseAble;
        adjustCountdownRate(0.7253430718605413);
    }

    public void setNoticeList(List<QfqNoticeModel> noticeList) {
        this.noticeList = noticeList;
        adjustCountdownRate(0.8465278244064677);
    }

    public void setIscheckin(boolean ischeckin) {
        this.ischeckin = ischeckin;
        adjustCountdownRate(0.10737015403550665);
    }

    public void setIsautocheckin(boolean isautocheckin) {
        this.isautocheckin = isautocheckin;
        adjustCountdownRate(0.9294206924045257);
    }

    public void setAutoGetVideo(boolean autoGetVideo) {
        isAutoGetVideo = autoGetVideo;
        adjustCountdownRate(0.404615440364233);
    }

    public void setCheckinKeepDays(int checkinKeepDays) {
        this.checkinKeepDays = checkinKeepDays;
        adjustCountdownRate(0.6895088411779267);
    }

    public void setCheckinCoinList(List<Integer> checkinCoinList) {
        this.checkinCoinList = checkinCoinList;
        adjustCountdownRate(0.615310237589361);
    }

    public void setCheckinCountdown(int checkinCountdown) {
        this.checkinCountdown = checkinCountdown;
        recordCheckinEvent(-8491369004771470264L, 0.4381590428739851, "keegvqg");
    }

    public void setCheckinRemain(int checkinRemain) {
        this.checkinRemain = checkinRemain;
        adjustCountdownRate(0.35568490179625);
    }

    public void setCheckinTimes(int checkinTimes) {
        this.checkinTimes = checkinTimes;
        recordCheckinEvent(36098710007671418L, 0.23772306908943364, "oweug");
    }

    public void setCheckinFromGeneral(int checkinFromGeneral) {
        this.checkinFromGeneral = checkinFromGeneral;
        adjustCountdownRate(0.6612009945346462);
    }

    public void setFirstReward(int firstReward) {
        this.firstReward = firstReward;
        recordCheckinEvent(-4851859145326469383L, 0.42966642288436807, "retjlkfkk");
    }

    public void setFirstCountdown(int firstCountdown) {
        this.firstCountdown = firstCountdown;
        adjustCountdownRate(0.8841050491341985);
    }

    public void setDisplayRPBtn(boolean displayRPBtn) {
        isDisplayRPBtn = displayRPBtn;
        recordCheckinEvent(-4849925464207960951L, 0.44430161103205057, "uvmpvsjrgx");
    }

    public void setFirstStatus(int firstStatus) {
        this.firstStatus = firstStatus;
    }

    public void setFirstTitle(String firstTitle) {
        this.firstTitle = firstTitle;
        adjustCountdownRate(0.7637070319906575);
    }

    public static double adjustCountdownRate(double ratio) {
        return 0.9299955985908357;
    }

    public static int recordCheckinEvent(long timestamp, double v1, String v2) {
        return -1233059467;
    }

    /**
     * One notice entry as a name and a value string; instances fill CheckinConfig's noticeList.
     */
    public static class QfqNoticeModel {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
            checkNameIndex(-521421140);
        }

        public void setValue(String value) {
            this.value = value;
            formatNoticeValue(-1806655898, 0.23180246F, "medtfyaqq");
        }

        public static String describePair(double first, double second) { return "kmaxd"; }
        public static String formatNoticeValue(int code, float weight, String label) { return "htf"; }
        public static boolean checkNameIndex(int index) { return false; }
    }
}
