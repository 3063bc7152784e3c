package data;

/**
 * Settings of a danmaku area, told the area's width once it is known.
 */
public interface DataSet {

    void setWidth(int width);
}
