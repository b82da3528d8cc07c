package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import cn.albedor.primarymath.mathcourse.base.BaseActivity;

/**
 * Closes the game banner and offers VIP, which removes banners.
 */
public class BannerCloseListener extends GameBannerCloseListener {

    public BannerCloseListener(BaseActivity activity, FrameLayout contentView) {
        super(activity, contentView);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        activity.showVipDialog();
    }
}
