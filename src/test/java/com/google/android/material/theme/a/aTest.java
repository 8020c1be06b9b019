/*
 * Checks under Robolectric the three cases the test expects from a.wrap: with no overlay attribute
 * the same context comes back, with materialThemeOverlay set a ContextThemeWrapper carrying that
 * style comes back, and a context it already wrapped is returned as is.
 */
package com.google.android.material.theme.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class aTest {

    @Test
    public void wrapsOnlyWhenAnOverlayIsSetAndNotTwice() {
        Context context = RuntimeEnvironment.getApplication();
        // An empty attribute set with zero attribute and style arguments must give back the very
        // same instance, hence assertSame rather than assertEquals.
        assertSame(context, a.wrap(context, Robolectric.buildAttributeSet().build(), 0, 0));

        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.AppCompat.Dark").build();
        Context wrapped = a.wrap(context, attrs, 0, 0);
        assertTrue(wrapped instanceof ContextThemeWrapper);
        assertEquals(R.style.ThemeOverlay_AppCompat_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        // Passing the wrapped context again with the same attributes must not nest a second
        // wrapper around it.
        assertSame(wrapped, a.wrap(wrapped, attrs, 0, 0));
    }
}
