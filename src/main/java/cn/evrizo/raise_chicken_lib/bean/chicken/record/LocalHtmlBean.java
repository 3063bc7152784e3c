package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.graphics.drawable.Drawable;

/**
 * One bundled article of assets/chicken_verify/data.json: title, summary, page path and icon path
 * (both under assets). The icon drawable is loaded later and is not part of the JSON.
 */
public class LocalHtmlBean {
    private String title;
    private String content;
    private String url;
    private String iconUrl;
    private transient Drawable iconDrawable;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }
}
