/*
 * Shows a bundled privacy policy page in a WebView and reports acceptance to the calling activity
 * through its result code. In normal mode the accept button returns RESULT_OK, while Back or the
 * toolbar arrow returns RESULT_CANCELED. With the display-only extra the button is hidden, and
 * every exit returns RESULT_OK with a slide-down exit animation.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.databinding.ActivityTermsAndConditionsBinding;

public class TermsAndConditionsActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityTermsAndConditionsBinding binding;
    private boolean displayOnly = false;

    @Override
    public void finish() {
        // Because this override sits in finish(), it also covers exits that never pass through
        // onBackPressed, replacing any result set before.
        if (displayOnly) {
            setResult(Activity.RESULT_OK);
            overridePendingTransition(R.anim.no_animation, R.anim.exit_from_bottom);
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        setResult(displayOnly ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.acceptButton) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityTermsAndConditionsBinding) DataBindingUtil.setContentView(this, R.layout.activity_terms_and_conditions);
        binding.acceptButton.setOnClickListener(this);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl("file:///android_asset/privacypolicy.html");
        binding.webView.setWebViewClient(new WebViewClient() {


            public void onPageFinished(WebView webView, String str) {
                // The accept button is enabled once the page finishes or fails to load, so a load
                // error does not leave the user unable to accept.
                binding.acceptButton.setEnabled(true);
            }

            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                binding.acceptButton.setEnabled(true);
            }

            // Returning true keeps the WebView on the policy page, so links inside it are not
            // followed; the String overload covers older platform versions.
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                return true;
            }

            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                return true;
            }
        });
        // The extra must be present and true; both its absence and an explicit false leave the
        // screen in normal accept mode.
        if (getIntent().hasExtra("extra_display_only") && getIntent().getBooleanExtra("extra_display_only", false)) {
            binding.acceptButton.setVisibility(View.GONE);
            displayOnly = true;
        }
        // Routing the toolbar arrow through onBackPressed gives it the same result code as the
        // Back key.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        CharSequence toolBarTitle = binding.toolbar.getTitle();
        SpannableStringBuilder sb = new SpannableStringBuilder(toolBarTitle);

        binding.toolbar.setTitle(sb);
    }
}
