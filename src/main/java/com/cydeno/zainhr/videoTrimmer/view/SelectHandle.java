/*
 * Builds the two draggable selection handles used by the trimmer view. Each handle holds its
 * decoded bitmap, its cached pixel size, and a mutable offset and rotation. Instances come only
 * from createHandles, because the constructor and the index and bitmap setters are private. That
 * means every handle has its index and bitmap set before any caller sees it, and callers then move
 * a handle by writing its offsets.
 */
package com.cydeno.zainhr.videoTrimmer.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zain.jo.ZConnect.R;

import java.util.List;
import java.util.Vector;

public class SelectHandle {

    // keeps one selection handle: its bitmap, its size and its offsets

    private int index, width, height;
    private float offsetX, offsetY, rotation;
    private Bitmap bitmap;

    private SelectHandle() {
        offsetX = 0;
        offsetY = 0;
    }

    public int getIndex() {
        return index;
    }

    private void setIndex(int index) {
        this.index = index;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    private void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Width and height are cached here, so getWidth reports the size of the bitmap passed in
        // at creation.
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    public static List<SelectHandle> createHandles(Resources res) {
        // Index 0 gets the left-handle drawable and index 1 the right one, so each handle's
        // position in the list equals its getIndex.
        List<SelectHandle> handles = new Vector<>();
        for (int i = 0; i < 2; i++) {
            SelectHandle handle = new SelectHandle();
            handle.setIndex(i);
            if (i == 0) {
                handle.setBitmap(BitmapFactory.decodeResource(res, R.drawable.apptheme_text_select_handle_left2));
            } else {
                handle.setBitmap(BitmapFactory.decodeResource(res, R.drawable.apptheme_text_select_handle_right2));
            }
            handles.add(handle);
        }
        return handles;
    }

    public int getWidth() {
        return width;
    }

}
