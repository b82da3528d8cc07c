/*
 * Serves as a shared parent activity that sets up a transparent status bar, registers with the
 * default EventBus for the activity's lifetime, and offers helpers for progress, message, reward
 * and share dialogs. A paused flag is kept by the start, resume, pause and stop callbacks, and it
 * stops the plain progress dialog from appearing while the activity is not in front. The progress
 * and message dialogs live in public fields, so later calls can detect and replace them, and
 * onDestroy dismisses and clears both. setupBanner walks an ordered chain of checks on the shared
 * DataHelper singleton and the build channel. It then hides the banner container, shows a game
 * banner, or fills the container with the next entry of a 27-step promotion rotation counted in
 * DataHelper.bannerCount. Several hooks, such as handleCode, onDataLoaded and hideBanner, have
 * empty bodies here.
 */
package cn.albedor.primarymath.mathcourse.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.albedor.primarymath.mathcourse.R;

import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtil;
import unnamed.ActivityUtils;
import unnamed.AdService;
import unnamed.AdEvent;
import unnamed.BannerCloseListener;
import unnamed.CancelListener;
import unnamed.ClickCallback;
import unnamed.ConfirmListener;
import unnamed.Constants;
import unnamed.DailyRewardClickListener;
import unnamed.DailyRewardListener;
import unnamed.DataHelper;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.GameBannerClickListener;
import unnamed.GameBannerCloseListener;
import unnamed.LogUtil;
import unnamed.MessageDialog;
import unnamed.NetworkErrorListener;
import unnamed.RefreshEvent;
import unnamed.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.VipDialogCallback;
import unnamed.BannerClickListener;

public class BaseActivity extends AppCompatActivity {

    public static final String TAG = "zkf-BaseActivity";
    /**
     * Status codes share one int space: load-failed and ad-loaded use negative values, which keeps
     * them apart from the ready, loaded, refresh and progress codes 0 to 3.
     */
    public static final int STATE_READY = 0;
    public static final int STATE_DATA_LOADED = 1;
    public static final int STATE_REFRESH = 2;
    public static final int STATE_LOAD_FAILED = -2;
    public static final int STATE_PROGRESS = 3;
    public static final int STATE_AD_LOADED = -3;
    public boolean isLoaded;
    public boolean isAdShown;

    /**
     * Returns the current message dialog field, which is null before any showMessageDialog call
     * and after onDestroy clears it.
     */
    public static MessageDialog getDialog(BaseActivity baseActivity) {
        return baseActivity.dialog;
    }

    /**
     * 提供界面初始化方法
     */
    private void init() {
        setup();
    }

    private void setup() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Makes the status bar transparent and lets the layout draw beneath it. If dark status-bar
        // icons cannot be enabled, a translucent black (alpha 0x55 of 0xFF) is set instead so the
        // default light icons stay visible.
        StatusBarUtils.setStatusBarTransparent(this, true);
        StatusBarUtils.setStatusBarLayoutFull(this);
        if (!StatusBarUtils.setLightStatusBar(this, true)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }

        // Undone in onDestroy. EventBus rejects registration of a class with no @Subscribe method,
        // and showAd supplies one here.
        EventBus.getDefault().register(this);
        displayMetrics = AppUtil.getDisplayMetrics(this);

    }

    /**
     * 显示提示对话框
     */
    public void showVipDialog() {
        // Logs an analytics event named BannerClose, tagged with TAG, before the dialog opens. The
        // dialog's result goes to a VipDialogCallback bound to this activity.
        MobclickAgent.onEvent(this, "BannerClose", TAG);
        DialogUtils.showActionDialog(this, "看视频领VIP", "马上领取VIP特权,移除页面广告！", "好的", "取消", new VipDialogCallback(this));
    }

    public void showProgress() {
        // Returns without showing while isPaused is set. onPause and onStop set that flag, and
        // onStart and onResume clear it.
        if (isPaused) {
            return;
        }
        // Only one progress dialog exists at a time: a second call while the field is non-null
        // logs a warning and keeps the existing dialog, so each show needs a matching
        // dismissProgress.
        if (progressDialog != null) {
            LogUtil.warning(TAG, "已经重复显示对话框！");
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("努力加载中……");
        progressDialog.setIcon(R.drawable.app_icon);// 设置提示的title的图标，默认是没有的，如果没有设置title的话只设置Icon是不会显示图标的
        progressDialog.setProgress(100);

        progressDialog.setIndeterminate(false);// 设置进度条是否为不明确 true为不明确，进度条会来回滚动，直到关闭dialog，一般不变;false为明确，进度条有完整的显示

        progressDialog.show();
    }

    /**
     * Clears the reference also when the user has already closed the dialog, so a later one shows.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    /**
     * True from onPause or onStop until the next onStart or onResume. showProgress reads it.
     */
    public boolean isPaused;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any started activity that returns Constants.Result.resultOk also finishes this one, so a
        // single result closes both screens.
        if (Constants.Result.resultOk == resultCode) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void handleCode(int state) {
    }

    public void onPageChanged() {

    }

    public void onLoadFailed() {

    }

    public void onRefresh() {

    }

    public void onReady() {

    }

    public void onDataLoaded() {

    }

    public void onProgressChanged(int progress) {

    }

    /**
     * Filled in onCreate from AppUtil and null before that point.
     */
    public DisplayMetrics displayMetrics;
    public boolean isVisible;
    public boolean isLandscape;

    public boolean isRegistered;
    public boolean adsHidden;
    public ProgressDialog progressDialog;
    public boolean isBound;

    /**
     * Each of these four status-bar helpers first asks for dark icons and then sets a colour from
     * resources. Unlike onCreate, they ignore the result of setLightStatusBar, so the colour is
     * applied either way.
     */
    public void setBlueStatusBar() {
        StatusBarUtils.setLightStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.blueBackground));
    }

    public void setLessGrayStatusBar() {
        StatusBarUtils.setLightStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.lessGrayBlack));
    }

    public void setLightGrayStatusBar() {
        StatusBarUtils.setLightStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.lightGray));
    }

    public void setBrownStatusBar() {
        StatusBarUtils.setLightStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.brownBlack));
    }

    public void share() {
        // Builds a plain-text ACTION_SEND intent carrying Constants.Share.shareText and wraps it
        // in a system chooser. FLAG_ACTIVITY_NEW_TASK is set on the inner intent, not on the
        // chooser.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        shareIntent.putExtra(Intent.EXTRA_TEXT, Constants.Share.shareText);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(shareIntent, "分享"));
    }

    public void showNoNetwork() {
        DialogUtils.showNoticeDialog(this, "嗨，现在没有连接上网络哦！", new NetworkErrorListener(this));
    }

    @Override
    public void onDestroy() {
        // Unregisters before the dialogs are torn down, so no bus event reaches this activity
        // during teardown.
        EventBus.getDefault().unregister(this);
        if (dialog != null) {
            // A showing message dialog is reset and its button re-set to the ensure string with a
            // null listener before dismissal. The field is cleared either way, so getDialog
            // returns null afterwards.
            if (dialog.isShowing()) {
                dialog.reset();
                dialog.setButton(getResources().getString(R.string.ensure), null);
                dialog.dismiss();
            }
            dialog = null;
        }
        if (progressDialog != null) {
            // Dismissed only if it is still showing. The reference is then dropped so the dialog
            // does not outlive the activity.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }

        super.onDestroy();
    }

    public boolean flag = false;

    /**
     * Dismisses and replaces any earlier dialog held in the field. It cannot be cancelled by back
     * or outside touch, so only its two buttons close it, and both receive the same callback.
     */
    public void showMessageDialog(Context mContext, String message, DialogUtils.MessageCallback callback) {
        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = new MessageDialog(mContext, R.style.MyDialog);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setButton("好的", new ConfirmListener(this, callback));
        dialog.setButton("取消", new CancelListener(this, callback));
        dialog.show();
    }

    /**
     * Holds the current message dialog; showMessageDialog replaces it and onDestroy clears it.
     */
    public MessageDialog dialog;

    public void showDailyRewardDialog(DailyRewardListener dailyRewardListener) {
        // The title and button label are fixed here, and the message text comes from
        // ActivityUtils. A click goes to a DailyRewardClickListener that wraps the caller's
        // listener.
        DialogUtils.showRewardDialog(this, "每日励志", ActivityUtils.getDailyRewardMessage(), "点击观看视频", new DailyRewardClickListener(this, dailyRewardListener));
    }

    public void onAdLoaded() {

    }

    /**
     * Plays a rewarded video; the ad service reports it watched through onProgressChanged(2).
     */
    public void playVideo() {
        AdService.playRewardVideo(this);
    }

    public void runWithCallback(ClickCallback callback) {
        // Runs the callback at once on the calling thread; the callback must not be null.
        callback.onClick();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the shared DataHelper that ads are not shown while this activity is in the
        // background; onResume sets the flag back to true.
        DataHelper.getInstance().setAdShown(false);
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        DataHelper.getInstance().setAdShown(true);
        isPaused = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Also clears isPaused, so a stopped activity that comes back counts as active before
        // onResume runs.
        isPaused = false;
    }

    public void onResumeAd() {

    }

    public void postRefreshEvent(boolean toast) {
        // Posts a RefreshEvent carrying the toast flag to the default bus, which delivers it to
        // every subscriber registered for that event type.
        EventBus.getDefault().post(new RefreshEvent(toast));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onPause, so isPaused stays true for as long as the activity is stopped.
        isPaused = true;
    }


    /**
     * @param showProgress 返回键是否可关闭dialog
     * @param enable       点击dialog外部是否可关闭dialog
     */
    public void showCancelableProgress(boolean showProgress, boolean enable) {
        // Follows the same one-at-a-time rule as showProgress but skips the isPaused check, so
        // this variant also shows while the activity is paused.
        if (progressDialog != null) {
            LogUtil.warning(TAG, "已经重复显示对话框！");
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("努力加载中……");
        progressDialog.setIcon(R.drawable.app_icon);// 设置提示的title的图标，默认是没有的，如果没有设置title的话只设置Icon是不会显示图标的
        progressDialog.setProgress(100);

        progressDialog.setIndeterminate(false);// 设置进度条是否为不明确 true为不明确，进度条会来回滚动，直到关闭dialog，一般不变;false为明确，进度条有完整的显示
        // A dialog the user cancels keeps the field set until dismissProgress clears it. Until
        // then, further show calls only log a warning.
        progressDialog.setCancelable(showProgress);
        progressDialog.setCanceledOnTouchOutside(enable);
        progressDialog.show();
    }

    /**
     * 接收 广告显示 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAd(AdEvent adEvent) {
    }

    /**
     * Empty in this class, so each setupBanner path that ends here leaves the container's
     * visibility as it was.
     */
    public void hideBanner(FrameLayout contentView) {
    }

    public void setupBanner(FrameLayout contentView, boolean isGameBanner) {
        // The checks run in order and the first match wins. VIP users and the listed channels get
        // the container set to GONE, while the two channel ad flags and showAds() hand off to
        // hideBanner.
        if (DataHelper.getInstance().isVip) {
            contentView.setVisibility(View.GONE);
            return;
        }
        // The channel name comes from the manifest meta-data key UMENG_CHANNEL. The first check
        // compares it against a fixed list of ten channel names.
        String umengChannel = AppUtil.getMetaDataValue("UMENG_CHANNEL");

        // 指定渠道需要隐藏广告时直接隐藏
        if ((umengChannel.equals("sumsung") || umengChannel.equals("huawei") || umengChannel.equals("oppo") || umengChannel.equals("ali") || umengChannel.equals("anzhi") || umengChannel.equals("baidu") || umengChannel.equals("lianxiang") || umengChannel.equals("tencent") || umengChannel.equals("vivo") || umengChannel.equals("xiaomi")) && DataHelper.getInstance().isNeedAdjustHideAdver()) {
            contentView.setVisibility(View.GONE);
            return;
        }
        // Each of these two checks needs both a DataHelper flag and an exact channel match. They
        // are read again from meta-data instead of reusing umengChannel.
        if (DataHelper.getInstance().isHuaweiAdOn() && AppUtil.getMetaDataValue("UMENG_CHANNEL").equals("huawei")) {
            hideBanner(contentView);
            return;
        }
        if (DataHelper.getInstance().isTencentAdOn() && AppUtil.getMetaDataValue("UMENG_CHANNEL").equals("tencenttui")) {
            hideBanner(contentView);
            return;
        }

        // When showAds() returns true, the container goes to hideBanner before any banner content
        // is built.
        if (DataHelper.getInstance().showAds()) {
            hideBanner(contentView);
            return;
        }
        LogUtil.debug("zkf", "isGameBanner:" + isGameBanner);
        LogUtil.debug("zkf", "DataHelper.getInstance().isGameBannerVisible():" + DataHelper.getInstance().isGameBannerVisible());
        // Game-banner mode needs both the caller's flag and DataHelper's visibility setting. It
        // shows the existing layout without changing its text or image, and it does not advance
        // bannerCount.
        if (isGameBanner && DataHelper.getInstance().isGameBannerVisible()) {
            contentView.setVisibility(View.VISIBLE);
            LinearLayout gameBannerLayout = contentView.findViewById(R.id.banner_layout_game);
            gameBannerLayout.setVisibility(View.VISIBLE);

            contentView.setOnClickListener(new BannerClickListener(this));
            // The close button is found through the activity's whole view tree rather than inside
            // contentView.
            View close = findViewById(R.id.btn_banner_close);
            close.setOnClickListener(new BannerCloseListener(this, contentView));
            return;
        }
        // The rotation runs for counts 0 to 26. Once the count reaches 27, this block is skipped
        // and only the network check below remains.
        if (DataHelper.getInstance().bannerCount < 27) {
            TextView openTextView;
            TextView titleTextView;
            TextView descTextView;
            ImageView logoImageView;
            // These defaults describe the entry used by cases 4, 11, 18, 21 and 26, which set only
            // the image. url stays null except for the entries that carry a web link.
            int banner_image_id = 0;

            // 默认推荐小学乐学助手
            String appPackageName = "cn.zcc.primarylexueassistant";
            String url = null;
            String title = "小学乐学助手";
            String desc = "小学全科技巧，快速提分";

            // Every value from 0 to 26 hits a listed case, so default is reached only by a
            // negative count. For example, count 7 shows the same entry as 0, 14, 22 and 24, and
            // count 12 shows the same entry as 5 and 19, which also sets url.
            switch (DataHelper.getInstance().bannerCount) {

                case 0:
                case 7:
                case 14:
                case 22:
                case 24: {
                    banner_image_id = R.drawable.logo_xsc;
                    title = "小升初试题练习";
                    desc = "小学高分攻略大礼包";
                    appPackageName = "cn.zcc.primary.exam";
                    break;
                }

                case 1:
                case 8:
                case 15:
                case 23:
                case 25: {
                    banner_image_id = R.drawable.logo_zsd;
                    title = "小学知识点";
                    desc = "小学必备知识点，你学会了吗？";
                    appPackageName = "com.jucent.primary.zsd";
                    break;
                }
                case 2: {
                    banner_image_id = R.drawable.logo_chuzhong;
                    title = "初中帮";
                    desc = "初中知识梳理状元心得名师指导";
                    appPackageName = "com.junior.jucent";
                    break;
                }
                case 3: {
                    banner_image_id = R.drawable.logo_gaozhong;
                    title = "高中帮";
                    desc = "状元心得名师精讲";
                    appPackageName = "com.gaozhong.jucent";
                    break;
                }
                case 4:
                case 11:
                case 18:
                case 21:
                case 26: {
                    banner_image_id = R.drawable.logo_lexue;
                    break;
                }
                case 5: {
                    banner_image_id = R.drawable.logo_foxue;
                    title = "佛学修行";
                    desc = "佛学原来如此贴近生活";
                    appPackageName = "com.zcc.jucent.foxue";
                    url = "https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html?appId=2906704&resource=301&source=1";
                    break;
                }
                case 6: {
                    banner_image_id = R.drawable.logo_shiwu;
                    title = "食物相克小知识";
                    desc = "关注食物安全，开始健康之旅！";
                    appPackageName = "com.jucent.gen.shiwu";
                    url = "http://appdetailh5.vivo.com.cn/detail/2817614?source=1";
                    break;
                }
                case 9: {
                    banner_image_id = R.drawable.logo_chuzhong;
                    title = "初中帮";
                    desc = "初中知识梳理状元心得名师指导";
                    appPackageName = "com.junior.jucent";
                    break;
                }
                case 10: {
                    banner_image_id = R.drawable.logo_gaozhong;
                    title = "高中帮";
                    desc = "状元心得名师精讲";
                    appPackageName = "com.gaozhong.jucent";
                    break;
                }

                case 12: {
                    banner_image_id = R.drawable.logo_foxue;
                    title = "佛学修行";
                    desc = "佛学原来如此贴近生活";
                    appPackageName = "com.zcc.jucent.foxue";
                    url = "https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html?appId=2906704&resource=301&source=1";
                    break;
                }

                case 13: {
                    banner_image_id = R.drawable.logo_shiwu;
                    title = "食物相克小知识";
                    desc = "关注食物安全，开始健康之旅！";
                    appPackageName = "com.jucent.gen.shiwu";
                    url = "http://appdetailh5.vivo.com.cn/detail/2817614?source=1";
                    break;
                }

                case 16: {
                    banner_image_id = R.drawable.logo_chuzhong;
                    title = "初中帮";
                    desc = "初中知识梳理状元心得名师指导";
                    appPackageName = "com.junior.jucent";
                    break;
                }

                case 17: {
                    banner_image_id = R.drawable.logo_gaozhong;
                    title = "高中帮";
                    desc = "状元心得名师精讲";
                    appPackageName = "com.gaozhong.jucent";
                    break;
                }
                case 19: {
                    banner_image_id = R.drawable.logo_foxue;
                    title = "佛学修行";
                    desc = "佛学原来如此贴近生活";
                    appPackageName = "com.zcc.jucent.foxue";
                    url = "https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html?appId=2906704&resource=301&source=1";
                    break;
                }

                case 20: {
                    banner_image_id = R.drawable.logo_shiwu;
                    title = "食物相克小知识";
                    desc = "关注食物安全，开始健康之旅！";
                    appPackageName = "com.jucent.gen.shiwu";
                    url = "http://appdetailh5.vivo.com.cn/detail/2817614?source=1";
                    break;
                }

                // Blanks every field, including an image id of 0.
                default: {
                    banner_image_id = 0;
                    title = "";
                    desc = "";
                    appPackageName = "";
                    url = null;
                    break;
                }
            }
            // Binds the chosen entry into the game-banner layout. Here the close button is looked
            // up inside that layout, unlike in the game-banner branch above.
            contentView.setVisibility(View.VISIBLE);
            LinearLayout gameBannerLayout = contentView.findViewById(R.id.banner_layout_game);
            gameBannerLayout.setVisibility(View.VISIBLE);
            openTextView = gameBannerLayout.findViewById(R.id.btn_open);
            openTextView.setText("查看详情");
            logoImageView = gameBannerLayout.findViewById(R.id.logo);
            logoImageView.setImageResource(banner_image_id);
            titleTextView = gameBannerLayout.findViewById(R.id.tv_banner_title);
            titleTextView.setText(title);
            descTextView = gameBannerLayout.findViewById(R.id.tv_banner_desc);
            descTextView.setText(desc);
            View gameBannerClose = gameBannerLayout.findViewById(R.id.btn_banner_close);
            gameBannerClose.setOnClickListener(new GameBannerCloseListener(this, contentView));
            // The click listener receives the title, package name and url. The url is null for
            // most entries: 21 of the 27 slots.
            gameBannerLayout.setOnClickListener(new GameBannerClickListener(this, title, appPackageName, url));
            // If the promoted package is already installed, the banner is hidden again right after
            // binding. The count still advances, so the next call moves to the next slot.
            if (AppUtil.isPackageInstalled(appPackageName)) {
                contentView.setVisibility(View.GONE);
                gameBannerLayout.setVisibility(View.GONE);
                hideBanner(contentView);
            }

            // Example: a count of 26 binds the last slot and becomes 27, so the next call skips
            // the rotation entirely.
            DataHelper.getInstance().bannerCount += 1;
            return;
        }

        // Past the rotation, no network means returning without touching visibility; with a
        // network, the container goes to hideBanner.
        if (!AppUtil.isNetworkConnected()) {
            return;
        }
        hideBanner(contentView);
    }

}
