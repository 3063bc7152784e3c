package model;

import java.util.List;

import app.data.entity.Category;

/**
 * The identify history entries of one date. The date is the group's title and its record id.
 */
public class HistoryRecord2 {
    private String date;
    private List<Category> categories;

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return date;
    }

    public String getRecordId() {
        return date;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }
}
