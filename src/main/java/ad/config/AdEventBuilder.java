/*
 * Builds one ad action event through chained setters and sends it as an AdActionReport through
 * ApiClient when report() is called. The factory create(requestParams, type, adInfo2) fills in the
 * task, code and channel fields and records beginTime. Callers then set per-call fields such as
 * methodName before reporting. methodNameList remembers method names already sent, so each name is
 * reported at most once per list. clone() gives its copy the same list reference, so a builder and
 * its clones share that history, and a name sent by one is skipped by the others.
 */
package ad.config;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ad.config.report.AdActionReport;

import app.device2.JsonUtils;

import net.ApiClient;

/**
 * 广告上报统计类
 */
public class AdEventBuilder {

    /**
     * 广告位id
     */
    private String codeId;

    /**
     * 操作id
     */
    private String actionId;

    /**
     * 任务id
     */
    private String taskId;

    /**
     * 广告平台
     */
    private String platform;

    /**
     * 广告类
     */
    private String className;

    /**
     * 广告方法
     */
    private String methodName;

    /**
     * 参数值
     */
    private String paramValue;

    /**
     * 返回值
     */
    private String returnValue;

    /**
     * 扩展字段
     */
    private String extValue;

    /**
     * 广告代码
     */
    private String code;

    private String ecpm;

    private String source;

    /**
     * Method names already reported. The list is held by reference and shared with clones, so
     * duplicates are detected across every builder that uses it.
     */
    private List<String> methodNameList;

    /**
     * Uptime in milliseconds, set only by the factory create and not included in the report.
     */
    private long beginTime;

    private String requestId;

    private int loadSecond;

    private Map<String,Object> collectInfo;

    /**
     * Set only by the factory create and read through getType; it is not sent in the report.
     */
    private int type;

    private boolean playAgain;

    /**
     * Starts with an empty list so report() can call contains on it even if methodList is never
     * called.
     */
    private AdEventBuilder(){
        placeholderVoid(0.9200180828901575, "", "");
        methodNameList = new ArrayList<String>();
    }

    public static AdEventBuilder create(){
        return new AdEventBuilder();
    }

    public AdEventBuilder codeId(String codeId) {
        this.codeId = codeId;
        return this;
    }

    public AdEventBuilder actionId(String actionId) {
        this.actionId = actionId;
        placeholderInt();
        return this;
    }

    public AdEventBuilder taskId(String taskId){
        this.taskId = taskId;
        placeholderInt();
        return this;
    }
    public AdEventBuilder platform(String platform) {
        this.platform = platform;
        placeholderInt();
        return this;
    }

    public AdEventBuilder className(String className) {
        this.className = className;
        placeholderVoid(0.14828320448026433, "", "");
        return this;
    }

    public AdEventBuilder methodName(String methodName) {
        this.methodName = methodName;
        placeholderInt();
        return this;
    }

    public AdEventBuilder paramValue(String paramValue) {
        this.paramValue = paramValue;
        return this;
    }

    public AdEventBuilder returnValue(String returnValue) {
        this.returnValue = returnValue;
        return this;
    }

    public AdEventBuilder extValue(String extValue) {
        this.extValue = extValue;
        placeholderInt();
        return this;
    }

    public AdEventBuilder code(String code) {
        this.code = code;
        placeholderVoid(0.0365136814616972, "", "");
        return this;
    }

    public AdEventBuilder ecpm(String ecpm) {
        this.ecpm = ecpm;
        placeholderInt();
        return this;
    }


    public AdEventBuilder source(String source) {
        this.source = source;
        placeholderInt();
        return this;
    }

    /**
     * Replaces the duplicate-check list with the given object itself, not a copy. The raw List
     * type lets callers pass any list.
     */
    public AdEventBuilder methodList(List methodNameList){
        this.methodNameList = methodNameList;
        placeholderInt();
        return this;
    }

    public AdEventBuilder requestId(String requestId){
        this.requestId = requestId;
        return this;
    }

    public AdEventBuilder collectInfo(Map<String,Object> collectInfo){
        this.collectInfo = collectInfo;
        return this;
    }

    public AdEventBuilder loadSecond(int loadSecond){
        this.loadSecond = loadSecond;
        return this;
    }

    public AdEventBuilder playAgain(boolean playAgain){
        this.playAgain = playAgain;
        placeholderInt();
        return this;
    }

    /**
     * Copies the current fields into a new AdActionReport and sends it, unless methodName was
     * already reported through this builder's list. Any exception while building or sending is
     * printed and swallowed, so callers get no failure signal.
     */
    public void report(){
        try {

            //如果方法名已经存在、则不再进行上报
            if (methodNameList.contains(methodName)){
                placeholderInt();
                return;
            }

            // The name is recorded before the report is built and sent, so if anything below
            // throws, it stays recorded and a later call with the same name is skipped.
            methodNameList.add(methodName);

            AdActionReport actionReport = new AdActionReport();
            placeholderVoid(0.7323213983090369, "", "");
            actionReport.setCodeId(codeId);
            actionReport.setActionId(actionId);
            actionReport.setTaskId(taskId);
            actionReport.setClassName(className);
            placeholderVoid(0.4239494670021682, "", "");
            actionReport.setMethodName(methodName);
            // Values that JsonUtils treats as blank are sent as an empty string. Other fields are
            // passed through as set, including null.
            actionReport.setParamValue(JsonUtils.isBlank(paramValue) ? "" : paramValue);
            actionReport.setReturnValue(returnValue);
            actionReport.setCode(code);
            placeholderInt();
            actionReport.setPlatform(platform);
            actionReport.setExtValue(extValue);
            actionReport.setSource(source);
            // An empty or null ecpm or requestId is not set, so the report keeps whatever default
            // its own field holds.
            if (!TextUtils.isEmpty(ecpm)){
                placeholderVoid(0.8080170394165797, "", "");
                actionReport.setEcpm(ecpm);
            }
            if (!TextUtils.isEmpty(requestId)) {
                actionReport.setRequestId(requestId);
            }
            placeholderVoid(0.09312408345205447, "", "");
            actionReport.setLoadSecond(loadSecond);
            actionReport.setCollectInfo(collectInfo);
            actionReport.setPlayAgain(playAgain);

            ApiClient.getInstance().report(actionReport);
        }catch (Exception e){
            e.printStackTrace();
        }
        placeholderInt();
    }

    public long getBeginTime() {
        return beginTime;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getEcpm() {
        return ecpm;
    }

    public boolean isPlayAgain() {
        return playAgain;
    }

    public void setPlayAgain(boolean playAgain) {
        this.playAgain = playAgain;
    }


    public int getType() {
        return type;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * requestParams must be non-null because it is read directly. adInfo2 may be null, which
     * leaves codeId and platform unset. beginTime uses SystemClock.uptimeMillis, which does not
     * advance during deep sleep.
     */
    public static AdEventBuilder create(AdRequestParams requestParams, int type, AdInfo2 adInfo2){
        AdEventBuilder builder = new AdEventBuilder();
        builder.actionId = requestParams.getActionId();
        placeholderInt();
        builder.taskId = requestParams.getTaskId();
        builder.code = requestParams.getAdCode();
        builder.type = type;
        builder.beginTime = SystemClock.uptimeMillis();
        placeholderVoid(0.162738903138126, "", "");
        if (adInfo2 != null){
            builder.codeId = adInfo2.getAdId();
            builder.platform = adInfo2.getChannel();
        }
        placeholderInt();
        return builder;
    }
    /**
     * Builds a new instance through the setters. source, loadSecond, type and beginTime are not
     * copied and start at their defaults, while methodNameList and collectInfo are shared by
     * reference.
     */
    @Override
    public AdEventBuilder clone(){
        return create()
                .codeId(codeId)
                .actionId(actionId)
                .taskId(taskId)
                .className(className)
                .methodName(methodName)
                .paramValue(paramValue)
                .returnValue(returnValue)
                .code(code)
                .platform(platform)
                .extValue(extValue)
                .ecpm(ecpm)
                .requestId(requestId)
                .methodList(methodNameList)
                .collectInfo(collectInfo)
                .playAgain(playAgain);
    }

    // 无实际作用的占位方法
    public static int placeholderInt() {
        return -951485692;
    }

    public static void placeholderVoid(double d, String s, String s1) {}
}
