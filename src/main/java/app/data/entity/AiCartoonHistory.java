/*
 * Plain data holder for one saved cartoon-conversion record. It pairs the path of a generated
 * cartoon image with the path of its source image, and adds a save timestamp and a delete flag. It
 * has no logic beyond field access and a debug string.
 */
package app.data.entity;

/**
 * AI Cartoon history.
 */
public class AiCartoonHistory {

    /**
     * 历史记录ID.
     */
    private Long historyId;
    /**
     * 漫画图片文件路径
     */
    private String imgCartoonFilePath;
    /**
     * 原图文件路径.
     */
    private String imgOriginalFilePath;
    /**
     * 保存时间.
     */
    private Long saveTime;
    /**
     * 是否删除.
     */
    private int isDelete = 0;

    /**
     * Takes every field in declaration order. The delete flag is stored as given, so passing 0
     * gives the same state as the no-argument constructor.
     */
    public AiCartoonHistory(Long historyId, String imgCartoonFilePath, String imgOriginalFilePath, Long saveTime, int isDelete) {
        this.historyId = historyId;
        this.imgCartoonFilePath = imgCartoonFilePath;
        this.imgOriginalFilePath = imgOriginalFilePath;
        this.saveTime = saveTime;
        this.isDelete = isDelete;
    }

    /**
     * Leaves the id, both paths and the save time null, and keeps the delete flag at its initial
     * 0.
     */
    public AiCartoonHistory() {
    }

    /**
     * Joins all five fields into one line under the label AICartoonHistoryDao and quotes the two
     * paths. Null fields print as the text null.
     */
    @Override
    public String toString() {
        return "AICartoonHistoryDao{" +
                "historyId=" + historyId +
                ", imgCartoonFilePath='" + imgCartoonFilePath + '\'' +
                ", imgOriginalFilePath='" + imgOriginalFilePath + '\'' +
                ", saveTime=" + saveTime +
                ", isDelete=" + isDelete +
                '}';
    }

    public String getImgCartoonFilePath() {
        return this.imgCartoonFilePath;
    }

    public void setImgCartoonFilePath(String imgCartoonFilePath) {
        this.imgCartoonFilePath = imgCartoonFilePath;
    }

    public String getImgOriginalFilePath() {
        return this.imgOriginalFilePath;
    }

    public void setImgOriginalFilePath(String imgOriginalFilePath) {
        this.imgOriginalFilePath = imgOriginalFilePath;
    }

    public Long getSaveTime() {
        return this.saveTime;
    }

    public void setSaveTime(Long saveTime) {
        this.saveTime = saveTime;
    }

    public Long getHistoryId() {
        return this.historyId;
    }

    public void setHistoryId(Long historyId) {
        this.historyId = historyId;
    }

    public int getIsDelete() {
        return this.isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }
}
