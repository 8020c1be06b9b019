// Stand-in for the Audience Network SDK (ad service, not rebuilt here): an ad that a listener is told about.
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
