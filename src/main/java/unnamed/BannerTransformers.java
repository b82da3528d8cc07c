package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page-turn effects for the home banner.
 */
public class BannerTransformers {
    /**
     * Fades and shrinks a page as it moves away from the centre: fully shown at position 0, half
     * transparent and 85% size one page or more away.
     */
    public static final ViewPager.PageTransformer PAGE_TRANSFORMER = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            float away = Math.abs(position) < 1f ? Math.abs(position) : 1f;
            float scale = 1f - 0.15f * away;
            page.setAlpha(1f - 0.5f * away);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    };
}
