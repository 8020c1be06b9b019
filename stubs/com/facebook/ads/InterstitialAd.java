// Stand-in for the Audience Network SDK (ad service, not rebuilt here): showing a loaded interstitial
// reports it displayed, then dismissed; a shown ad must be loaded again before it shows again.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final AdState state = new AdState();

    /**
     * The placement ID is ignored here, while the real SDK requests ads for it.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        state.listener = listener;
    }

    @Override
    public void loadAd() {
        state.load(this);
    }

    public boolean isAdLoaded() {
        return state.loaded;
    }

    public boolean show() {
        if (!state.loaded) {
            return false;
        }
        state.loaded = false;
        final InterstitialAdListener listener = (InterstitialAdListener) state.listener;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            AdState.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInterstitialDismissed(InterstitialAd.this);
                }
            });
        }
        return true;
    }

    @Override
    public void destroy() {
        state.destroy();
    }
}
