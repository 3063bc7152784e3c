package model;

import java.util.List;

import app.data.entity.Chapter;

/**
 * The count history entries of one date. The date is also the group's key.
 */
public class HistoryRecord {
    private String date;
    private List<Chapter> chapters;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getKey() {
        return date;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public List<Chapter> getItems() {
        return chapters;
    }

    public void setChapters(List<Chapter> chapters) {
        this.chapters = chapters;
    }
}
