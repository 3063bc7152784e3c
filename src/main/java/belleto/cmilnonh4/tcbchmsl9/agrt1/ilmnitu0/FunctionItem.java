/*
 * Describes one function entry with a type id, title, description, cover resource id and two
 * Lottie-related strings. Four constructors fill different subsets of these fields; any field a
 * constructor skips stays null or 0 until its setter is called. Getters return fields as stored,
 * and most setters and constructors also call touchVersion, which returns a fixed value and
 * changes nothing.
 */
package belleto.cmilnonh4.tcbchmsl9.agrt1.ilmnitu0;

import java.io.Serializable;

public class FunctionItem implements Serializable {
    private int typeId;
    private String title;
    private String desc;
    private int coverResId;
    private String lottieFileName;
    private String lottieImgFilePath;

    public int getCoverResId() {
        return coverResId;
    }

    public String getDesc() {
        return desc;
    }

    public String getLottieFileName() {
        return lottieFileName;
    }

    public String getLottieImgFilePath() {
        return lottieImgFilePath;
    }

    public String getTitle() {
        return title;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setCoverResId(int coverResId) {
        this.coverResId = coverResId;
        touchVersion();
    }

    public void setDesc(String desc) {
        this.desc = desc;
        touchVersion();
    }

    public void setLottieFileName(String lottieFileName) {
        this.lottieFileName = lottieFileName;
        touchVersion();
    }

    public void setLottieImgFilePath(String lottieImgFilePath) {
        this.lottieImgFilePath = lottieImgFilePath;
        touchVersion();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public FunctionItem(int typeId, String title, int coverResId) {
        // Leaves desc and both Lottie strings null, e.g. FunctionItem(1, "Scan", 5) has only
        // typeId 1, title Scan and coverResId 5.
        touchVersion();
        this.typeId = typeId;
        this.title = title;
        this.coverResId = coverResId;
    }

    /**
     * Differs from the four-argument Lottie constructor only by an int last argument, which
     * selects this one.
     */
    public FunctionItem(int typeId, String title, String desc, int coverResId) {
        touchVersion();
        this.typeId = typeId;
        this.title = title;
        this.desc = desc;
        this.coverResId = coverResId;
        touchVersion();
    }

    public FunctionItem(int typeId, String title, String desc, String lottieFileName, String lottieImgFilePath) {
        touchVersion();
        this.typeId = typeId;
        this.title = title;
        this.desc = desc;
        this.lottieFileName = lottieFileName;
        touchVersion();
        this.lottieImgFilePath = lottieImgFilePath;
    }

    /**
     * A call with four arguments ending in two strings resolves here, so the third string becomes
     * lottieFileName and desc stays null.
     */
    public FunctionItem(int typeId, String title, String lottieFileName, String lottieImgFilePath) {
        touchVersion();
        this.typeId = typeId;
        this.title = title;
        this.lottieFileName = lottieFileName;
        this.lottieImgFilePath = lottieImgFilePath;
        touchVersion();
    }

    /**
     * Every field keeps its default, null for strings and 0 for ints, until set.
     */
    public FunctionItem() {
    }

    public static double touchVersion() {
        return 0.479018977675276;
    }
}
