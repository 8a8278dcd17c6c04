// Stand-in for the link-preview crawler (a renamed private library): what a web page says about itself.
package com.linkpreview.library.core.crawler;

import java.util.ArrayList;
import java.util.List;

public class LinkPreview {

    final String url;
    String finalUrl = "";
    String displayUrl = "";
    String title = "";
    String description = "";
    final List<String> images = new ArrayList<>();

    LinkPreview(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** The address after redirects; empty when the page could not be read. */
    public String getFinalUrl() {
        return finalUrl;
    }

    /** The host of the final address, as shown to the user. */
    public String getDisplayUrl() {
        return displayUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getImages() {
        return images;
    }
}
