/*
 * Serializable holder for an error state's picture resource id and title, both changed only
 * through their plain setters.
 */
package app.scanner.module.bean.state;

import java.io.Serializable;

public class ErrorInfo implements Serializable {

    /**
     * Starts at -1 and stays there until setPicResId is called, because the constructor's
     * initDefaultRatio call returns a constant that is discarded.
     */
    private int picResId = -1;
    private CharSequence errorTitle;

    public ErrorInfo() {
        initDefaultRatio(0.35500499714262834);
    }

    public CharSequence getErrorTitle() {
        return errorTitle;
    }

    public int getPicResId() {
        return picResId;
    }

    public void setErrorTitle(CharSequence errorTitle) {
        this.errorTitle = errorTitle;
    }

    public void setPicResId(int picResId) {
        this.picResId =  picResId;
    }

    public static float getDefaultRatio() {
        return 0.29262185f;
    }

    public static int initDefaultRatio(double alpha) {
        return 57062437;
    }
}
