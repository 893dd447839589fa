/*
 * Serializable bundle passed in the "info" extra: the image strings, a title per image by index,
 * and the index of the first page. Setters store copies, so later changes to the caller's list
 * don't reach it, while getters hand back the held lists themselves.
 */
package com.alrirel.microschoolteacher.View.pictureimage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What PicturePagerActivity shows: the image URLs, a title per image and the first one shown.
 */
public class PicturePagerInfo implements Serializable {

    private List<String> imagesList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    /**
     * Defaults to 0. PicturePagerActivity clamps any value outside the image range.
     */
    private int currentItem;

    public List<String> getImagesList() {
        return imagesList;
    }

    public void setImagesList(List<String> imagesList) {
        // A null argument throws here, because ArrayList's copy constructor rejects null.
        this.imagesList = new ArrayList<>(imagesList);
    }

    public List<String> getTitleList() {
        return titleList;
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = new ArrayList<>(titleList);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }
}
