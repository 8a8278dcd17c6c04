/*
 * Loads a font from the app's assets and writes it by reflection into one of Typeface's static
 * fields, so later reads of that field return the asset font. setDefaultFont does the loading and
 * replaceFont does the writing.
 */
package com.cydeno.zainhr.custome.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Replaces one of the static default typefaces (DEFAULT, MONOSPACE, SERIF, SANS_SERIF) with a font from the assets.
 */
public final class FontOverride {

    private static final String TAG = "FontOverride";

    private FontOverride() {
    }

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        // createFromAsset throws if the asset can't be read, before any field is touched.
        final Typeface regular = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        replaceFont(staticTypefaceFieldName, regular);
    }

    static void replaceFont(String staticTypefaceFieldName, final Typeface newTypeface) {
        try {
            final Field staticField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            staticField.setAccessible(true);
            staticField.set(null, newTypeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A wrong field name or a refused write is only logged, and the field keeps its old
            // typeface.
            Log.e(TAG, "Can't replace the typeface " + staticTypefaceFieldName, e);
        }
    }
}
