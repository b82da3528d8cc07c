package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import cn.albedor.primarymath.mathcourse.base.BaseActivity;

/**
 * Closes the game banner and offers VIP, which removes banners.
 */
public class BannerCloseListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final FrameLayout contentView;

    public BannerCloseListener(BaseActivity activity, FrameLayout contentView) {
        this.activity = activity;
        this.contentView = contentView;
    }

    @Override
    public void onClick(View v) {
        contentView.setVisibility(View.GONE);
        activity.showVipDialog();
    }
}
