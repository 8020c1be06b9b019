/*
 * Drives the terms screen through Robolectric in its two modes, chosen by the boolean extra
 * "extra_display_only". As a step the user must accept, Accept stays disabled until the WebView
 * reports that the bundled policy page has finished, and then returns RESULT_OK. As a read-only
 * view, there is no Accept button and Back returns RESULT_OK. It also checks the data-binding
 * mapper: it binds the terms layout only when the root's tag matches, gives null for another
 * layout id, and throws when the tag names another layout or is missing.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.databinding.ActivityTermsAndConditionsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TermsAndConditionsActivityTest {

    private static TermsAndConditionsActivity open(boolean displayOnly) {
        Intent intent = new Intent();
        if (displayOnly) {
            intent.putExtra("extra_display_only", true);
        }
        return Robolectric.buildActivity(TermsAndConditionsActivity.class, intent).setup().get();
    }

    @Test
    public void acceptWaitsForThePageThenGivesOk() {
        TermsAndConditionsActivity terms = open(false);
        View accept = terms.findViewById(R.id.acceptButton);
        WebView webView = terms.findViewById(R.id.webView);
        assertEquals("file:///android_asset/privacypolicy.html", shadowOf(webView).getLastLoadedUrl());
        assertFalse(accept.isEnabled());

        // Robolectric's WebView loads nothing, so the page-finished callback is called by hand on
        // the activity's own client to enable the button.
        webView.getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        assertTrue(accept.isEnabled());
        accept.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());
        assertTrue(terms.isFinishing());
    }

    @Test
    public void backDeclines() {
        TermsAndConditionsActivity terms = open(false);
        // In the accepting mode, Back reports RESULT_CANCELED, so a caller can tell a refusal from
        // an acceptance.
        terms.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(terms).getResultCode());
    }

    @Test
    public void displayOnlyHasNoAcceptAndLeavesWithOk() {
        TermsAndConditionsActivity terms = open(true);
        assertEquals(View.GONE, terms.findViewById(R.id.acceptButton).getVisibility());
        terms.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());
    }

    @Test
    public void mapperBindsOnlyTheTaggedPolicyLayout() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.activity_terms_and_conditions, null);
        ActivityTermsAndConditionsBinding binding =
                (ActivityTermsAndConditionsBinding) mapper.getDataBinder(null, root, R.layout.activity_terms_and_conditions);
        assertEquals(root.findViewById(R.id.acceptButton), binding.acceptButton);
        // Asked with another layout's id for this same root, the mapper gives null rather than
        // throwing.
        assertNull(mapper.getDataBinder(null, root, R.layout.activity_azan_dua));

        // A tag naming a different layout is refused with IllegalArgumentException; a missing tag,
        // below, gives some RuntimeException.
        root.setTag("layout/other_0");
        try {
            mapper.getDataBinder(null, root, R.layout.activity_terms_and_conditions);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        root.setTag(null);
        try {
            mapper.getDataBinder(null, root, R.layout.activity_terms_and_conditions);
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
