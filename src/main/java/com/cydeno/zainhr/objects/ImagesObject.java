/*
 * One image entry with a ViewType layout choice, plus a flag and a count text for a "show more"
 * state. Every setter returns this, so entries can be built in a single chain.
 */
package com.cydeno.zainhr.objects;

import java.io.Serializable;

public class ImagesObject implements Serializable {
    private String image;
    private ViewType viewType;
    private boolean showMore;
    /**
     * Kept as a display string; nothing here ties it to showMore.
     */
    private String numberOfRestImages;
    public ImagesObject() {
    }

    public String getNumberOfRestImages() {
        return numberOfRestImages;
    }

    public ImagesObject setNumberOfRestImages(String numberOfRestImages) {
        this.numberOfRestImages = numberOfRestImages;
        return this;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public ImagesObject setShowMore(boolean showMore) {
        this.showMore = showMore;
        return this;
    }



    public ViewType getViewType() {
        return viewType;
    }

    public ImagesObject setViewType(ViewType viewType) {
        this.viewType = viewType;
        return this;
    }

    public String getImage() {
        return image;
    }

    public ImagesObject setImage(String image) {
        this.image = image;
        return this;
    }

    /**
     * Layout variants for one image; this class only stores the chosen value.
     */
    public enum ViewType {
        HugeFullImage, FullImage, HalfImage, SmallImage,TwoThirdWidth, OneThirdForWidthHeight, OneThirdWidthHalfHeight, TwoThirds
    }

}
