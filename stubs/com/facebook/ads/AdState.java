// Stand-in for the Audience Network SDK (ad service, not rebuilt here): every load gives a blank ad,
// reported on the main looper to the listener that is set by then; destroy drops the ad.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

class AdState {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    AdListener listener;
    boolean loaded;
    private boolean destroyed;

    /**
     * Every load succeeds on the next main-looper pass, and onError is never called.
     */
    void load(final Ad ad) {
        destroyed = false;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(ad);
                    listener.onLoggingImpression(ad);
                }
            }
        });
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    void destroy() {
        destroyed = true;
        loaded = false;
        listener = null;
    }
}
