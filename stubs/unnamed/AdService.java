/*
 * Stand-in for the ad service (rewarded video and splash ads). It shows no ad and loads nothing:
 * a rewarded video counts as watched at once, a splash ad ends after its time.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import cn.albedor.primarymath.mathcourse.base.BaseActivity;

public class AdService {
    public static final int REWARD_VERIFIED = 2;
    public static final long SPLASH_MILLIS = 2000;

    public static void playRewardVideo(final BaseActivity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                activity.onProgressChanged(REWARD_VERIFIED);
            }
        });
    }

    public static void showSplash(Runnable onDismiss) {
        new Handler(Looper.getMainLooper()).postDelayed(onDismiss, SPLASH_MILLIS);
    }
}
