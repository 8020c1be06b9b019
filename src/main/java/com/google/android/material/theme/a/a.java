package com.google.android.material.theme.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

/**
 * Resolves a theme overlay for a view from its attributes and wraps the context with it.
 */
public class a {

    private static final int[] a = {android.R.attr.theme, R.attr.theme};
    private static final int[] b = {R.attr.materialThemeOverlay};

    private static int a(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, a);
        int theme = array.getResourceId(0, 0);
        int overlay = array.getResourceId(1, 0);
        array.recycle();
        // A theme set directly on the view wins over the secondary overlay attribute; 0 means
        // neither was set.
        return theme == 0 ? overlay : theme;
    }

    private static int b(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, b, defStyleAttr, defStyleRes);
        int overlay = array.getResourceId(0, 0);
        array.recycle();
        return overlay;
    }

    // Wraps the context in the overlay theme unless it is already wrapped with it.
    public static Context c(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int overlayId = b(context, attrs, defStyleAttr, defStyleRes);
        // Skips rewrapping when the context already carries this overlay, so nested views do not
        // stack the same theme twice.
        boolean isContextWrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlayId;
        if (overlayId == 0 || isContextWrapped) {
            return context;
        }
        Context wrappedContext = new ContextThemeWrapper(context, overlayId);
        int themeOverlayId = a(context, attrs);
        if (themeOverlayId != 0) {
            // Applied after wrapping so the view's own theme overrides values from the overlay.
            wrappedContext.getTheme().applyStyle(themeOverlayId, true);
        }
        return wrappedContext;
    }
}
