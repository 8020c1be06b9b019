// Stand-in for the Audience Network SDK (ad service, not rebuilt here): a blank native banner whose
// texts say only that it is an ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd implements Ad {
    private final AdState state = new AdState();
    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        state.listener = listener;
    }

    @Override
    public void loadAd() {
        state.load(this);
    }

    public String getAdvertiserName() {
        return state.loaded ? "Advertiser" : null;
    }

    public String getAdSocialContext() {
        return state.loaded ? "Sample ad" : null;
    }

    /**
     * Fixed English text, even before loading; the real SDK gives a translated label.
     */
    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public String getAdCallToAction() {
        return state.loaded ? "Open" : null;
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    // A blank ad takes no clicks, so there is nothing to bind or unbind.
    public void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    @Override
    public void destroy() {
        state.destroy();
    }
}
