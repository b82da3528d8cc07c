package unnamed;

import android.content.Intent;

import cn.albedor.primarymath.mathcourse.R;
import cn.albedor.primarymath.mathcourse.gushi.activity.GuShiFirstActivity;
import cn.albedor.primarymath.mathcourse.main.fragment.MainFragment;

import com.youth.banner.OnBannerListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Banner pages lead where their titles say: 知识专题 to the topics tab, 智慧领航 to the study tab,
 * 小故事大道理 to the stories.
 */
public class MainBannerListener implements OnBannerListener {
    public final MainFragment fragment;

    public MainBannerListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBannerClick(int position) {
        if (position < 2) {
            EventBus.getDefault().post(new TabSwitchEvent(position + 1));
        } else if (fragment.getContext() != null) {
            Intent intent = new Intent(fragment.getContext(), GuShiFirstActivity.class);
            intent.putExtra("title", fragment.getString(R.string.gs_bt));
            fragment.startActivity(intent);
        }
    }
}
