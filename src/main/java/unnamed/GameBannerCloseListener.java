/*
 * Hides the banner's container when the close view is clicked; GONE also frees its layout space.
 * BannerCloseListener calls this first and then offers the VIP dialog.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import cn.albedor.primarymath.mathcourse.base.BaseActivity;

/**
 * Closes the house promotion.
 */
public class GameBannerCloseListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final FrameLayout contentView;

    public GameBannerCloseListener(BaseActivity activity, FrameLayout contentView) {
        this.activity = activity;
        this.contentView = contentView;
    }

    @Override
    public void onClick(View v) {
        contentView.setVisibility(View.GONE);
    }
}
