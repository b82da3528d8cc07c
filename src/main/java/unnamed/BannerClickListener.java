package unnamed;

import android.view.View;

import cn.albedor.primarymath.mathcourse.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The game banner asks the main screen for a splash ad (GameAdEvent).
 */
public class BannerClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public BannerClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new GameAdEvent(true));
    }
}
