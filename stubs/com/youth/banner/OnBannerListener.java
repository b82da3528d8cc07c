// Stand-in for the banner library, written from the app's callers only (MainFragment,
// MainBannerListener). It is not the library's code.
package com.youth.banner;

/**
 * Told which page was clicked. position is 0-based, in the order of the image list.
 */
public interface OnBannerListener {
    void onBannerClick(int position);
}
