// Stand-in for the link-preview crawler (a renamed private library): told when a preview starts and when it is ready.
package com.linkpreview.library.core.crawler;

public interface LinkPreviewCallback {

    void onLoadingStarted();

    /** isNull: the page could not be read; the preview then holds only the URL. */
    void onLoadingFinished(LinkPreview preview, boolean isNull);
}
