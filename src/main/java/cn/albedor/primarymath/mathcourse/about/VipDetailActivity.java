/*
 * Shows VIP status and lets users without paid VIP earn ad-based VIP by watching reward videos.
 * Paid users see the end date and no video button. Other users get a button whose listener drives
 * toggleVip or playVideo through the static bridges. When the ad service reports a verified
 * reward, onProgressChanged sends it to grantVipDays or claimVipReward, chosen by DataHelper's
 * isAdVipMode. Both compare the stored watched count with the configured total, reset the count to
 * 0 once it is reached, and refresh the on-screen texts.
 */
package cn.albedor.primarymath.mathcourse.about;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.albedor.primarymath.mathcourse.R;
import cn.albedor.primarymath.mathcourse.base.BaseActivity;

import com.umeng.analytics.MobclickAgent;

import unnamed.AdService;
import unnamed.ActivityUtils;
import unnamed.AddVideoClickListener;
import unnamed.AppUtil;
import unnamed.DataHelper;
import unnamed.DialogUtils;
import unnamed.VipAckDialogListener;
import unnamed.VipBackClickListener;
import unnamed.VipExtendDialogListener;
import unnamed.VipToggleListener;

public class VipDetailActivity extends BaseActivity {

    public static final String TAG = "VipDetailActivity";
    public TextView tv_vip_tip;
    public Button btn_add_video;
    public TextView tv_vip_days;
    public int shareCount = 0;
    public boolean videoRequested;

    /**
     * These static bridges let listener classes outside this class call the private methods and
     * set videoRequested.
     */
    public static void callToggleVip(VipDetailActivity activity) {
        activity.toggleVip();
    }

    public static void callPlayVideo(VipDetailActivity activity) {
        activity.playVideo();
    }

    public static boolean setVideoRequested(VipDetailActivity activity, boolean videoRequested) {
        activity.videoRequested = videoRequested;
        return videoRequested;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_detail);
        setBlueStatusBar();
        initViews();
        ActivityUtils.trackPageStart(this, TAG);
    }

    private void initViews() {
        findViewById(R.id.btn_back).setOnClickListener(new VipBackClickListener(this));

        tv_vip_days = findViewById(R.id.tv_vip_days);
        // In the non-paid branch, this text is replaced below by getVipRemainText.
        tv_vip_days.setText("VIP剩余天数：" + DataHelper.getInstance().vipDaysLeft);

        TextView tv_vip_end_date = findViewById(R.id.tv_vip_end_date);
        btn_add_video = findViewById(R.id.btn_add_video);
        if (DataHelper.getInstance().isPaidVip) {
            tv_vip_end_date.setText("有效期至" + DataHelper.getInstance().vipEndDate);
            btn_add_video.setVisibility(View.GONE);
        } else {
            tv_vip_end_date.setVisibility(View.GONE);
            btn_add_video.setVisibility(View.VISIBLE);
            // Called before the remaining-time and button texts are fetched.
            AppUtil.updateVipState(false);

            tv_vip_days.setText(ActivityUtils.getVipRemainText());
            btn_add_video.setText(ActivityUtils.getAddVideoButtonText());
            btn_add_video.setOnClickListener(new AddVideoClickListener(this));
        }

        tv_vip_tip = findViewById(R.id.tv_vip_tip);
        tv_vip_tip.setText(ActivityUtils.getVipTipText());
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onProgressChanged(int progress) {
        // Only progress 2, a watched reward video, is handled. isAdVipMode chooses between
        // counting videos toward a grant and claiming a reward.
        switch (progress) {
            case AdService.REWARD_VERIFIED:
                if (DataHelper.getInstance().isAdVipMode) {
                    grantVipDays();
                } else {
                    claimVipReward();
                }

                break;

        }
    }

    private void grantVipDays() {
        // The video is counted first. For example, with a configured total of 3 and 2 already
        // watched, the count becomes 3, the grant runs and the count goes back to 0.
        DataHelper.getInstance().setAlreadyVideoNum(DataHelper.getInstance().getAlreadyVideoNum() + 1);
        if (DataHelper.getInstance().getAlreadyVideoNum() >= DataHelper.getInstance().getConfigTotalVideoNum()) {
            DataHelper.getInstance().setAlreadyVideoNum(0);

            if (DataHelper.getInstance().getAdVipStartTimeStamp() == -1) {
                Toast.makeText(this, "请检查为什么第一次获得adVIP没有保存起始时间", Toast.LENGTH_LONG).show();
            }

            int adVipCountTotal = DataHelper.getInstance().getAdVipCount();
            // A value of -1 means no ad VIP is recorded yet. The first grant stores a count of 1
            // and a start time, and each later grant adds 1 to the count.
            if (adVipCountTotal == -1) {
                DataHelper.getInstance().setAdVipCount(1);
                DataHelper.getInstance().setAdVipStartTimeStamp(System.currentTimeMillis());
            } else {
                DataHelper.getInstance().setAdVipCount(adVipCountTotal + 1);
            }
            AppUtil.updateVipState(false);
            btn_add_video.setText(ActivityUtils.getAddVideoButtonText());
            tv_vip_days.setText("剩余VIP时长" + DataHelper.getInstance().vipTimeLeft);

            // The hours shown in the dialog come from getAdVipTimeLong, not from the count just
            // added.
            DialogUtils.showDialog(this, "恭喜你！", "已为您增加" + DataHelper.getInstance().getAdVipTimeLong() + "小时VIP特权，\n您还可以继续增加VIP天数哦！", "好的", new VipExtendDialogListener(this));
        } else {
            // While the count is below the total, only the button text is refreshed.
            btn_add_video.setText(ActivityUtils.getAddVideoButtonText());
        }
    }

    private void claimVipReward() {
        // Records an entry keyed by the current time in milliseconds on every verified reward,
        // whether or not the claim below succeeds.
        DataHelper.getInstance().recordUnlockedFile("" + System.currentTimeMillis());
        // Unlike grantVipDays, this does not add to the watched count, so it claims only if the
        // count has already reached the total.
        if (DataHelper.getInstance().getAlreadyVideoNum() >= DataHelper.getInstance().getConfigTotalVideoNum()) {
            ActivityUtils.recordVipClaim(TAG);
            DataHelper.getInstance().setAlreadyVideoNum(0);
            DialogUtils.showDialog(this, "VIP提醒", "已经成功领取" + DataHelper.getInstance().getAdVipTimeLong() + "小时VIP特权\n（可继续增加特权）", "知道啦", new VipAckDialogListener(this));
            tv_vip_days.setText(ActivityUtils.getVipRemainText());
            btn_add_video.setText(ActivityUtils.getAddVideoButtonText());
            tv_vip_tip.setText(ActivityUtils.getVipTipText());
        }
        // Runs on both paths, so the button text is refreshed even when nothing was claimed.
        btn_add_video.setText(ActivityUtils.getAddVideoButtonText());
    }

    // 每次点击交替：播放视频，或交由回调处理
    private void toggleVip() {
        // Alternates on each call: one call plays a video and sets the flag, the next clears it
        // and hands control to a VipToggleListener, and the cycle then repeats.
        if (videoRequested) {
            videoRequested = false;

            runWithCallback(new VipToggleListener(this));

        } else {
            playVideo();
            videoRequested = true;
        }
    }
}
