/*
 * Describes one media item of a post: its id, URL, type string, thumbnail URL, a count of
 * remaining images kept as a string, a show-more flag and a layout slot from ViewType. Setters
 * return this for chaining. viewType stays null until setViewType stores one, because nothing here
 * derives it.
 */
package com.cydeno.zainhr.view.main.home_wall.objects;

import java.io.Serializable;

public class PostMediaObject implements Serializable {

    /**
     * numberOfRestImages is text, not a number, so callers must parse it or show it as it is.
     */
    private String mediaId, mediaUrl, type, thumbnailUrl, numberOfRestImages;
    private boolean showMore;

    /**
     * Layout shapes a single media item can be drawn in. This enum is separate from
     * PostObject.ViewType and from PostsObject.ViewType.
     */
    public enum ViewType {
        HugeFullImage, FullImage, HalfImage, SmallImage,
        TwoThirdWidthFullHeight,
        OneThirdForWidthHeight,
        OneThirdWidthHalfHeight
    }

    private ViewType viewType;


    public String getMediaId() {
        return mediaId;
    }

    public PostMediaObject setMediaId(String mediaId) {
        this.mediaId = mediaId;
        return this;
    }

    public String getType() {
        return type;
    }

    public PostMediaObject setType(String type) {
        this.type = type;
        return this;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public PostMediaObject setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
        return this;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public PostMediaObject setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
        return this;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public PostMediaObject setShowMore(boolean showMore) {
        this.showMore = showMore;
        return this;
    }

    public String getNumberOfRestImages() {
        return numberOfRestImages;
    }

    public PostMediaObject setNumberOfRestImages(String numberOfRestImages) {
        this.numberOfRestImages = numberOfRestImages;
        return this;
    }

    public ViewType getViewType() {
        return viewType;
    }

    public PostMediaObject setViewType(ViewType viewType) {
        this.viewType = viewType;
        return this;
    }
}
