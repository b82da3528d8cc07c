/*
 * Runs the main screen: a four-tab FragmentTabHost paired with a swipeable ViewPager. Both are
 * built from parallel arrays indexed by tab position. While ActivityUtils.startLoad runs with a
 * LoadCallback, a progress dialog is shown. EventBus handlers switch tabs and react to ad events
 * from games. A back press goes through handleBackPress, which may first show a once-per-day
 * rating dialog and otherwise calls exitApp. exitApp either needs a second press within 2 seconds
 * (MainHandler clears exitPending when the window ends) or opens ExitSplashActivity, whose result
 * codes 3001 and 3002 close the activity in onActivityResult.
 */
package cn.albedor.primarymath.mathcourse.main.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.albedor.primarymath.mathcourse.R;
import cn.albedor.primarymath.mathcourse.base.AppContext;
import cn.albedor.primarymath.mathcourse.base.BaseActivity;
import cn.albedor.primarymath.mathcourse.base.widget.MainViewPager;
import cn.albedor.primarymath.mathcourse.guide.ExitSplashActivity;
import cn.albedor.primarymath.mathcourse.guide.PageSplashActivity;
import cn.albedor.primarymath.mathcourse.main.adapter.FragmentViewPagerAdapter;
import cn.albedor.primarymath.mathcourse.main.fragment.MainFragment;
import cn.albedor.primarymath.mathcourse.main.fragment.MineFragment;
import cn.albedor.primarymath.mathcourse.main.fragment.XueXiFragment;
import cn.albedor.primarymath.mathcourse.main.fragment.ZhuantiFragment;

import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.LoadCallback;
import unnamed.ShowDateChangeDialog;
import unnamed.TabPageChangeListener;
import unnamed.TabChangedListener;
import unnamed.MarketScoreClickListener;
import unnamed.DataHelper;
import unnamed.TabSwitchEvent;
import unnamed.GameAdEvent;
import unnamed.TabSelectEvent;
import unnamed.AppUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.UpdateEvent;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ActivityUtils;
import unnamed.DialogUtils;

public class MainActivity extends BaseActivity {
    public static final String TAG = "zkf-MainActivity";

    /**
     * The handler holds the activity only weakly, so a delayed message still queued cannot keep a
     * finished activity reachable.
     */
    public MainHandler mHandler = new MainHandler(this);
    public long lastExitTime;

    public FragmentTabHost tabHost;
    public LayoutInflater inflater;
    /**
     * Fixed at 4 entries, while setupTabs loops over tabTitles.length, so adding a tab needs this
     * size raised too or the loop throws ArrayIndexOutOfBoundsException.
     */
    public View[] tabViews = new View[4];
    /**
     * Icon selectors in tab order; index i must match tabTitles, tabTitleRes, tabFragmentClasses
     * and tabFragments at the same index.
     */
    public int[] tabIconRes = {
        R.drawable.selector_tab_main,
        R.drawable.selector_tab_zhuanti,
        R.drawable.selector_tab_xuexi,
        R.drawable.selector_tab_mine
    };
    /**
     * Tab标题
     */
    public String[] tabTitles = {
            AppContext.instance.getResources().getString(R.string.tab_main),
            AppContext.instance.getResources().getString(R.string.tab_zhuanti),
            AppContext.instance.getResources().getString(R.string.tab_xuexi),
            AppContext.instance.getResources().getString(R.string.tab_mine)
    };
    /**
     * The same titles as resource ids: tabTitles supplies each tab's tag, this array supplies the
     * text shown in the indicator view.
     */
    public int[] tabTitleRes = {R.string.tab_main, R.string.tab_zhuanti, R.string.tab_xuexi, R.string.tab_mine};
    /**
     * These instances go only to the ViewPager. The tab host gets the classes in setupTabs and
     * builds its own fragments from them.
     */
    public MainFragment mainFragment = new MainFragment();
    public ZhuantiFragment zhuantiFragment = new ZhuantiFragment();
    public XueXiFragment xueXiFragment = new XueXiFragment();
    public MineFragment mineFragment = new MineFragment();
    /**
     * Classes handed to tabHost.addTab in setupTabs.
     */
    public Class[] tabFragmentClasses = {MainFragment.class, ZhuantiFragment.class, XueXiFragment.class, MineFragment.class};
    /**
     * Same order as tabFragmentClasses; setupTabs copies these into fragmentList, so ViewPager
     * page i holds the fragment for tab i.
     */
    public Fragment[] tabFragments = {mainFragment, zhuantiFragment, xueXiFragment, mineFragment};

    /**
     * Set in setupTabs to the first tab's title, which is that tab's tag.
     */
    public String currentTag;
    public MainViewPager viewPager;
    public ArrayList<Fragment> fragmentList;

    /**
     * When true at onResume, the rating is recorded and the activity finishes.
     */
    public boolean marketScored;

    /**
     * One dialog shared by showLoadingProgress and showLoadingDialog: whichever call creates it
     * fixes its title and cancel settings, and later calls only update message and progress; reset
     * to null in onDestroy.
     */
    public ProgressDialog loadingDialog;

    /**
     * Its only job is ending the double-back window: the empty message sent by exitApp arrives
     * 2000 ms later and clears exitPending.
     */
    private static class MainHandler extends Handler {
        public WeakReference<MainActivity> activityRef;

        public MainHandler(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // With the flag cleared, the next back press shows the toast again instead of exiting.
            activity.exitPending = false;
        }
    }

    /**
     * Tabs come first because setupTabs fills fragmentList, which setupViewPager hands to the
     * pager adapter.
     */
    private void initViews() {
        setupTabs();

        setupViewPager();
    }

    private void setupTabs() {
        fragmentList = new ArrayList<>();

        tabHost = findViewById(android.R.id.tabhost);
        // setup must run before any addTab; it links the host to the support FragmentManager and
        // the tabcontent container.
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

        inflater = LayoutInflater.from(this);
        for (int i = 0, len = tabTitles.length; i < len; i++) {
            tabViews[i] = createTabView(i);
            fragmentList.add(tabFragments[i]);
            // The tag is the title string; the indicator is the custom view built by
            // createTabView.
            FragmentTabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i]).setIndicator(tabViews[i]);
            tabHost.addTab(tabSpec, tabFragmentClasses[i], null);

            // Tab 0 starts highlighted: it becomes currentTag and gets the tab background with
            // blue text, matching what refreshTabHighlight does for the selected tab.
            currentTag = tabTitles[0];
            tabHost.getTabWidget().setDividerDrawable(null);

            tabViews[0].setBackgroundColor(getResources().getColor(R.color.tabBackground));
            TextView tabText = tabViews[0].findViewById(R.id.tab_text);
            tabText.setTextColor(getResources().getColor(R.color.blueBackground));

            tabHost.setOnTabChangedListener(new TabChangedListener(this));
        }
    }

    /**
     * Inflates tab_indicator without a parent and fills in the icon and text for the given index;
     * index must be below 4.
     */
    private View createTabView(int index) {
        View tabView = inflater.inflate(R.layout.tab_indicator, null);
        ImageView tabIcon = tabView.findViewById(R.id.tab_img);
        tabIcon.setImageResource(tabIconRes[index]);
        TextView tabText = tabView.findViewById(R.id.tab_text);
        tabText.setText(tabTitleRes[index]);
        return tabView;
    }

    private void setupViewPager() {
        viewPager = findViewById(R.id.main_vp);
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
        viewPager.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
    }

    /**
     * All tab views are reset to transparent with gray-black text first, then the current tab is
     * marked; in the other order the reset would wipe the highlight.
     */
    private void refreshTabHighlight() {
        if (tabViews != null && tabViews.length > 0) {
            for (int i = 0; i < tabViews.length; i++) {
                tabViews[i].setBackgroundColor(getResources()
                        .getColor(R.color.transparent));
                TextView tabText = tabViews[i]
                        .findViewById(R.id.tab_text);
                tabText.setTextColor(getResources().getColor(
                        R.color.grayBlack));
            }
        }
        tabHost.getCurrentTabView().setBackgroundColor(
                getResources().getColor(R.color.tabBackground));
        TextView txt = tabHost.getCurrentTabView().findViewById(
                R.id.tab_text);
        txt.setTextColor(getResources().getColor(R.color.blueBackground));
    }

    /**
     * Null events are ignored. For an event with index 2, the host selects the third tab, the
     * highlight moves, and the pager shows page 2, so both widgets agree.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTab(TabSwitchEvent event) {
        if (event == null) {
            return;
        }

        tabHost.setCurrentTab(event.index);
        refreshTabHighlight();
        viewPager.setCurrentItem(tabHost.getCurrentTab());
    }

    /**
     * Only resultCode is checked, not requestCode: 3001 closes this activity, and 3002 also ends
     * the process with System.exit(0).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 3001) {
            finish();
        }
        if (resultCode == 3002) {
            finish();
            System.exit(0);
        }
    }

    /**
     * Passed to startActivityForResult for ExitSplashActivity.
     */
    private static final int REQUEST_EXIT = 2001; //进入退出页面的requestCode
    /**
     * True from a first back press until MainHandler's message 2000 ms later; a press while true
     * exits.
     */
    public boolean exitPending = false;
    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * The rating prompt needs two things: the activity has run for at least getExitScoreTimeLong
     * minutes since launchTime (a value of 5 means 5 * 1000 * 60 = 300000 ms), and no rating is
     * recorded yet. Otherwise the press goes to exitApp.
     */
    private void handleBackPress() {
        if (System.currentTimeMillis() - launchTime >= DataHelper.getInstance().getExitScoreTimeLong() * 1000 * 60
            && !DataHelper.getInstance().isMarketScored()) {
            String today = "MarketScoreTip" + AppUtil.getTodayDateString();
            // The flag is keyed by today's date string (prefixed: the bare date keys the day's
            // unlocked files), so the rating dialog appears at most once per day. The next
            // reminder day is set 7 days ahead.
            if (!DataHelper.getInstance().getBoolean(today)) {
                DataHelper.getInstance().setNextMarketScoreDay(AppUtil.getDateAfterDays(7));
                DataHelper.getInstance().setBoolean(today, true);
                MobclickAgent.onEvent(MainActivity.this, "MarketScoreTip", TAG);
                // When the dialog is shown, this back press does not exit; the buttons are handled
                // by MarketScoreClickListener.
                DialogUtils.showConfirmDialog(MainActivity.this, "去市场评分", "诚挚地邀请您为我们的产品评价打分！", "去给好评", "下次吧，继续努力", new MarketScoreClickListener(this));
            } else {
                exitApp();
            }
        } else {
            exitApp();
        }
    }

    /**
     * A double press exits directly when doubleBackExit is set, or on the listed channels when
     * isNeedAdjustHideAdver is true. Every other case goes through ExitSplashActivity; its result
     * is handled in onActivityResult. The channel strings are matched exactly as written.
     */
    public void exitApp() {
        if (DataHelper.getInstance().doubleBackExit) {
            if (!exitPending) {
                exitPending = true;
                Toast.makeText(this, R.string.once_more_exit, Toast.LENGTH_SHORT).show();
                // The 2000 ms delay sets the window: a second press before MainHandler runs
                // reaches the else branch and ends the process with System.exit(1).
                mHandler.sendEmptyMessageDelayed(0, 2000);
            } else {
                finish();
                System.exit(1);
            }
        } else {
            // AppUtil.getMetaDataValue is called again for each comparison.
            if (AppUtil.getMetaDataValue("UMENG_CHANNEL").equals("huawei") || AppUtil.getMetaDataValue("UMENG_CHANNEL").equals("sumsung") || AppUtil.getMetaDataValue("UMENG_CHANNEL").equals("vivo") || AppUtil.getMetaDataValue("UMENG_CHANNEL").equals("google")) {
                if (DataHelper.getInstance().isNeedAdjustHideAdver()) {
                    if (!exitPending) {
                        exitPending = true;
                        Toast.makeText(this, R.string.once_more_exit, Toast.LENGTH_SHORT).show();
                        mHandler.sendEmptyMessageDelayed(0, 2000);
                    } else {
                        finish();
                        System.exit(1);
                    }
                } else {
                    Intent intent = new Intent(this, ExitSplashActivity.class);
                    startActivityForResult(intent, REQUEST_EXIT);
                }
            } else {
                Intent intent = new Intent(this, ExitSplashActivity.class);
                startActivityForResult(intent, REQUEST_EXIT);
            }
        }
    }

    /**
     * Set in onCreate; handleBackPress measures how long the activity has run from here.
     */
    public long launchTime;
    public boolean loadingShown;
    public boolean statusFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchTime = System.currentTimeMillis();

        // The layout must be set before initViews, because setupTabs and setupViewPager look up
        // views in it.
        setContentView(R.layout.activity_main);

        this.initViews();

        DataHelper.getInstance().mainStartTime = System.currentTimeMillis();
        // The SDK is initialised here only while DataHelper's sdkInitialized flag is false.
        if (!DataHelper.getInstance().sdkInitialized) {
            ActivityUtils.initSdk();
        }
        // Passing cancelable = true produces a dialog that back and outside touches cannot
        // dismiss, since both setters get the negated value. It starts at 0%.
        this.showLoadingDialog(getResources().getString(R.string.main_load_tip), true, 0);
        ActivityUtils.startLoad(this, new LoadCallback(this));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showUpdate(final UpdateEvent event) {

    }

    /**
     * The first call creates the dialog with no title; every call then rewrites the message and
     * bar. Example: percent 40 gives "努力加载中，请稍等 40%" with the bar at 40. The cancelable flag is
     * inverted: true blocks cancelling.
     */
    public void showLoadingProgress(final boolean cancelable, final int percent) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            loadingDialog.setMessage("努力加载中，请稍等 " + percent + "%");
            loadingDialog.setProgress(100);
            loadingDialog.setIcon(R.drawable.app_icon);
            loadingDialog.setIndeterminate(false);
            loadingDialog.setCancelable(!cancelable);
            loadingDialog.setCanceledOnTouchOutside(!cancelable);
            loadingDialog.show();
        }
        loadingDialog.setMessage("努力加载中，请稍等 " + percent + "%");
        loadingDialog.setProgress(percent);
    }

    /**
     * Works like showLoadingProgress, but adds a title and a caller text: msg "X" with percent 25
     * gives "X 25%" and the bar at 25.
     */
    public void showLoadingDialog(String msg, final boolean cancelable, final int percent) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            loadingDialog.setTitle("温馨提示");
            loadingDialog.setMessage(msg + " " + percent + "%");
            loadingDialog.setProgress(100);
            loadingDialog.setIcon(R.drawable.app_icon);
            loadingDialog.setIndeterminate(false);
            loadingDialog.setCancelable(!cancelable);
            loadingDialog.setCanceledOnTouchOutside(!cancelable);
            loadingDialog.show();
        }
        loadingDialog.setMessage(msg + " " + percent + "%");
        loadingDialog.setProgress(percent);
    }

    private void checkDateChanged() {
        Date curDate = AppUtil.getCurrentDate();
        Calendar ca = Calendar.getInstance();
        int currentMonth = ca.get(Calendar.MONTH);
        int currentDay = ca.get(Calendar.DAY_OF_MONTH);

        ca.setTime(curDate);
        int curMonth = ca.get(Calendar.MONTH);
        int curDay = ca.get(Calendar.DAY_OF_MONTH);
        if (currentMonth < curMonth || currentDay < curDay) {
            DataHelper.getInstance().flagP = false;
            runOnUiThread(new ShowDateChangeDialog(this));
        }
    }

    /**
     * The dialog is dismissed before super.onDestroy so a visible dialog does not outlive its
     * window. It is then nulled so the next show call builds a new one.
     */
    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Back key-downs go straight to handleBackPress and return false without calling super; all
     * other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * MobclickAgent.onResume pairs with onPause for session tracking.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // A set flag is stored in DataHelper, logged as "MarketScoreDone", and closes the
        // activity.
        if (marketScored) {
            DataHelper.getInstance().setMarketScored(true);
            MobclickAgent.onEvent(MainActivity.this, "MarketScoreDone", TAG);
            finish();
        }
    }

    /**
     * 来自游戏的广告事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAdFromGame(GameAdEvent event) {
        if (event == null) {
            return;
        }

        // With no network and flagP false, only the no-network notice is shown and no ad is
        // started.
        if (!AppUtil.isNetworkConnected() && !DataHelper.getInstance().flagP) {
            showNoNetwork();
            return;
        }

        // Set before either branch, so it is true whether a splash page opens or onPageChanged
        // runs.
        DataHelper.getInstance().splashRequested = true;
        if (event.isSplashAd()) {
            Intent intent = new Intent(this, PageSplashActivity.class);
            startActivity(intent);
            MobclickAgent.onEvent(MainActivity.this, "GameSplash", TAG);
        } else {
            onPageChanged();
        }
    }

    @Override
    public void onProgressChanged(int newProgress) {
        // The progress value is passed on unchanged as a TabSelectEvent on the default bus.
        EventBus.getDefault().post(new TabSelectEvent(newProgress));
    }
}
