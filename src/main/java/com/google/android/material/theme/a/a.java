/*
 * Resolves a material theme overlay for a view from its attributes and default style, wraps the
 * context in a ContextThemeWrapper using that overlay, then applies any android:theme or app theme
 * attribute on top. The material overlay is looked up first. When it is zero, or the context is
 * already a wrapper for that same overlay, the original context is returned unchanged.
 */
package com.google.android.material.theme.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class a {

    private static final int[] ANDROID_THEME_OVERLAY_ATTRS = {android.R.attr.theme, R.attr.theme};
    private static final int[] MATERIAL_THEME_OVERLAY_ATTR = {R.attr.materialThemeOverlay};

    private static int obtainAndroidThemeOverlayId(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, ANDROID_THEME_OVERLAY_ATTRS);
        int theme = array.getResourceId(0, 0);
        int overlay = array.getResourceId(1, 0);
        array.recycle();
        // android:theme wins; the app theme attribute is used only when android:theme resolves to
        // 0. For example, theme 0 with overlay X yields X.
        return theme == 0 ? overlay : theme;
    }

    private static int obtainMaterialThemeOverlayId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Values come from the attributes first, then defStyleAttr, then defStyleRes, so a default
        // style can also supply the overlay.
        TypedArray array = context.obtainStyledAttributes(attrs, MATERIAL_THEME_OVERLAY_ATTR, defStyleAttr, defStyleRes);
        int overlay = array.getResourceId(0, 0);
        array.recycle();
        return overlay;
    }

    // Wraps the context in the overlay theme unless it is already wrapped with it.
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int overlayId = obtainMaterialThemeOverlayId(context, attrs, defStyleAttr, defStyleRes);
        // Stops nested view constructors from wrapping the same overlay twice.
        boolean isContextWrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlayId;
        if (overlayId == 0 || isContextWrapped) {
            return context;
        }
        Context wrappedContext = new ContextThemeWrapper(context, overlayId);
        // Theme attributes are read from the unwrapped context.
        int themeOverlayId = obtainAndroidThemeOverlayId(context, attrs);
        if (themeOverlayId != 0) {
            // force=true lets these theme values override the material overlay's values.
            wrappedContext.getTheme().applyStyle(themeOverlayId, true);
        }
        return wrappedContext;
    }
}
