// Stand-in for the Audience Network SDK (ad service, not rebuilt here): the ad-choices mark, a plain view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        // The ad and layout are ignored.
        super(context);
    }
}
