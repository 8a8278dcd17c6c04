package com.cydeno.zainhr.listeners;

public interface ImageActionListener {
    void onImageClick(int position);

    void onSeeMoreImagesClick(int position);
}
