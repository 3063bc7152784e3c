/*
 * Plain data holder for one rectangle, given by its left and top edges and its width and height as
 * ints, with an id and a creation time.
 */
package app.data.entity;

public class LocationBean {
    private Long id;
    /**
     * Declared together. The no-argument constructor leaves all four at 0, while id and createTime
     * stay null.
     */
    private int left, top, width, height;
    private Long createTime;

    public int getTop() {
        return this.top;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * Arguments follow the declaration order: id, then left, top, width and height, then
     * createTime.
     */
    public LocationBean(Long id, int left, int top, int width, int height, Long createTime) {
        this.id = id;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.createTime = createTime;
    }

    public LocationBean() {
    }

    public int getLeft() {
        return this.left;
    }

    public Long getId() {
        return this.id;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Prints only the four geometry fields; id and createTime are left out.
     */
    @Override
    public String toString() {
        return "LocationBean{" +
                "left=" + left +
                ", top=" + top +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public int getWidth() {
        return this.width;
    }
}
