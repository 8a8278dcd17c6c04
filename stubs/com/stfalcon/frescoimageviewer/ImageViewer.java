// Stand-in for stfalcon FrescoImageViewer (not served): a full-screen pager of images, drawn by Fresco.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ImageViewer {

    /** Gives the URL of an item of the list. */
    public interface Formatter<T> {
        String format(T item);
    }

    public static class Builder<T> {

        private final Context context;
        private final List<T> items;
        private Formatter<T> formatter;
        private int startPosition;

        public Builder(Context context, List<T> items) {
            this.context = context;
            this.items = items;
        }

        public Builder<T> setFormatter(Formatter<T> formatter) {
            this.formatter = formatter;
            return this;
        }

        public Builder<T> setStartPosition(int position) {
            startPosition = position;
            return this;
        }

        /** Opens the viewer at the start position; each page shows one item, swiped sideways, and Back closes it. */
        public void show() {
            // Each page is a plain SimpleDraweeView that fits the image inside the screen, so
            // pages can't be pinch-zoomed or swiped away. FrescoImageViewer, the library this
            // imitates, does both: it zooms each image and dismisses the viewer on a vertical
            // swipe.
            ViewPager pager = new ViewPager(context);
            pager.setBackgroundColor(Color.BLACK);
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return items.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                            .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).build();
                    SimpleDraweeView image = new SimpleDraweeView(context, hierarchy);
                    T item = items.get(position);
                    image.setImageURI(formatter != null ? formatter.format(item) : String.valueOf(item));
                    container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    return image;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            });
            pager.setCurrentItem(startPosition);
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(pager);
            dialog.show();
        }
    }
}
