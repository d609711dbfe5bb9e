// Stand-in for the unserved library interface com.frame.library.bannar.listener.OnBannerListener, written from its callers.
package com.frame.library.bannar.listener;

public interface OnBannerListener {
    /**
     * @param position index into the list given to Banner.setImages
     */
    void OnBannerClick(int position);
}
