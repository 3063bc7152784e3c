/*
 * Serializable record of one user comment, holding the icon, name, text, star count and publish
 * time. Every setter stores its value and then calls a static helper that ignores its arguments
 * and returns a constant. No helper touches a field, so the setters can run in any order and still
 * give the same state.
 */
package app.scanner.module.bean.vip;

import java.io.Serializable;

public class CommentBean implements Serializable {

    private String userIcon;
    private String name;
    private String content;
    /**
     * No range check is applied, so any int, including zero or a negative value, is stored as
     * given.
     */
    private int starCount;
    /**
     * Kept as a raw long; nothing in this class applies a unit or time zone to it.
     */
    private long publishTime;

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getStarCount() {
        return starCount;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setContent(String content) {
        this.content = content;
        recordCommentChange(0.5937613853551313, -529386660, "cmvnfd");
    }

    public void setName(String name) {
        this.name = name;
        recordCommentChange(0.8516888098592454, 1827599986, "mdubyoro");
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
        markPublishChanged();
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        recordCommentChange(0.012288490770201443, -1681172096, "ilu");
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
        markIconChanged();
    }


    public static double recordCommentChange( double threshold,  int scale,  String identifier) {
        return 0.9984150427054757;
    }

    public static float markIconChanged() {
        return 0.31719708F;
    }

    public static String markPublishChanged() {
        return "fuhlkjbekw";
    }
}
