/*
 * Maps a style-array resource to the style resource ids it lists, caching them per array id, and
 * picks one entry by index. One shared instance comes from getInstance, and resolveStyleId
 * separately reads a view's styleId attribute. Theme events go to the listener when one is set.
 */
package com.rey.material.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.rey.material.R;

public class ThemeManager {

    public static class ThemeHolder {

    }

    public interface ThemeEvent {

    }

    public interface ThemeListener {
        void onApplied(ThemeEvent event);

        void onChanged(ThemeEvent event);
    }

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile ThemeManager instance;

    private ThemeListener listener;

    private SparseArray<int[]> styleCache = new SparseArray<>();

    private Context context;
    private int defaultStyle;

    /**
     * Falls back through defStyleAttr and defStyleRes and yields 0 when none sets v_styleId.
     */
    public static int resolveStyleId(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int styleId = 0;
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.ThemableView, defStyleAttr, defStyleRes);
        styleId = a.getResourceId(R.styleable.ThemableView_v_styleId, 0);
        a.recycle();

        return styleId;
    }

    public static ThemeManager getInstance() {
        if (instance == null) {
            synchronized (ThemeManager.class) {
                if (instance == null) {
                    instance = new ThemeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null without a context; an item that is not a resource becomes 0.
     */
    private int[] loadStyleIds(Context context, int styleArray) {
        if (context == null)
            return null;

        TypedArray array = context.getResources().obtainTypedArray(styleArray);
        int[] styles = new int[array.length()];
        for (int i = 0; i < styles.length; i++)
            styles[i] = array.getResourceId(i, 0);
        array.recycle();

        return styles;
    }

    private int[] getStyleIds(int styleArray) {
        if (styleCache == null)
            return null;

        int[] styles = styleCache.get(styleArray);
        if (styles == null) {
            styles = loadStyleIds(context, styleArray);
            styleCache.put(styleArray, styles);
        }
        return styles;
    }

    public int getStyle(int styleArray) {
        return getStyleAt(styleArray, defaultStyle);
    }

    public int getStyleAt(int styleArray, int style) {
        int[] styles = getStyleIds(styleArray);
        // style is an index into the array: with three styles, style 1 yields the second id, and
        // an index past the end throws ArrayIndexOutOfBoundsException.
        return styles == null ? 0 : styles[style];
    }

    public void notifyApplied(ThemeEvent event) {
        if (listener != null)
            listener.onApplied(event);
    }

    public void notifyChanged(ThemeEvent event) {
        if (listener != null)
            listener.onChanged(event);
    }

}
