/*
 * Serializable snapshot of a selection: a list of FaceSelectItem entries and the index of the
 * current one.
 */
package com.obmeren.app.bean;

import java.io.Serializable;
import java.util.List;

public class TransformSelectState implements Serializable{
    /**
     * Not checked against the list, so callers must bounds-check it before indexing
     * transformFaceSelectItemBeanList.
     */
    private int currentPosition;
    private List<FaceSelectItem> transformFaceSelectItemBeanList;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public List<FaceSelectItem> getTransformFaceSelectItemBeanList() {
        return transformFaceSelectItemBeanList;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setTransformFaceSelectItemBeanList(List<FaceSelectItem> transformFaceSelectItemBeanList) {
        this.transformFaceSelectItemBeanList = transformFaceSelectItemBeanList;
    }
}
