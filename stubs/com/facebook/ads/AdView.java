// Stand-in for the Audience Network SDK (ad service, not rebuilt here): a banner is a plain empty
// view of the ad size's height.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdView extends LinearLayout implements Ad {
    private final AdState state = new AdState();

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setMinimumHeight((int) (adSize.getHeight() * context.getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener listener) {
        state.listener = listener;
    }

    @Override
    public void loadAd() {
        // Every load here reports success on the main looper without fetching anything, unlike the
        // real SDK, which requests an ad and can report onError.
        state.load(this);
    }

    public void loadAd(AdViewLoadConfig config) {
        state.listener = config.listener;
        loadAd();
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    @Override
    public void destroy() {
        state.destroy();
    }

    public static class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    public static class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }
}
