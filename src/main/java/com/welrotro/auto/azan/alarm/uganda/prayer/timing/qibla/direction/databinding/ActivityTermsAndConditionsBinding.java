/*
 * View binding for the terms layout: the constructor looks each of the three id'd views up once
 * from the root and keeps it in a public final field.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.R;

/**
 * Binding of activity_terms_and_conditions: its views with an id, looked up once from the root.
 */
public class ActivityTermsAndConditionsBinding extends ViewDataBinding {
    public final Button acceptButton;
    public final WebView webView;
    public final Toolbar toolbar;

    public ActivityTermsAndConditionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null for an id missing from the inflated hierarchy, so a field
        // stays null if the layout drops that view.
        acceptButton = root.findViewById(R.id.acceptButton);
        webView = root.findViewById(R.id.webView);
        toolbar = root.findViewById(R.id.toolbar);
    }
}
