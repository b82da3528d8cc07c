/*
 * Covers start-up and leaving the app. Start-up runs through the privacy consent screen and its
 * links, then the guide's hand-off to MainActivity, and finally data loading behind a loading
 * dialog. It also checks that the tab host and pager stay in step, and the different back-press
 * paths on MainActivity: the exit page, a rating prompt limited to once a day, and a double-press
 * toast. EventBus events are posted to MainActivity to switch tabs or open the game splash page.
 * Consent, rating and double-press state live in DataHelper, and the tests set them directly to
 * reach each branch.
 */
package cn.albedor.primarymath.mathcourse.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import cn.albedor.primarymath.mathcourse.AppTestBase;
import cn.albedor.primarymath.mathcourse.R;
import cn.albedor.primarymath.mathcourse.about.UserAgreeActivity;
import cn.albedor.primarymath.mathcourse.guide.ExitSplashActivity;
import cn.albedor.primarymath.mathcourse.guide.GuideActivity;
import cn.albedor.primarymath.mathcourse.guide.PageSplashActivity;
import cn.albedor.primarymath.mathcourse.main.activity.DisplayProtocolActivity;
import cn.albedor.primarymath.mathcourse.main.activity.MainActivity;
import cn.albedor.primarymath.mathcourse.main.activity.PrivacyProtocolActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.AppUtil;
import unnamed.DataHelper;
import unnamed.GameAdEvent;
import unnamed.TabSwitchEvent;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartAsksConsentThenGoesThroughGuideToMain() {
        // The consent screen shows its title, and its two links start UserAgreeActivity and
        // DisplayProtocolActivity. A back press does not finish it.
        PrivacyProtocolActivity consent = Robolectric.setupActivity(PrivacyProtocolActivity.class);
        assertEquals("欢迎使用《小学数学课堂》", ((TextView) consent.findViewById(R.id.tv_title)).getText().toString());
        consent.findViewById(R.id.tv_yonghu).performClick();
        assertEquals(UserAgreeActivity.class.getName(), next(consent).getComponent().getClassName());
        consent.findViewById(R.id.tv_yinsi).performClick();
        assertEquals(DisplayProtocolActivity.class.getName(), next(consent).getComponent().getClassName());
        consent.onBackPressed();
        assertFalse(consent.isFinishing());

        // Agreeing stores the consent flag, finishes the screen and starts GuideActivity, which
        // starts MainActivity once set up.
        consent.findViewById(R.id.tv_agree).performClick();
        assertTrue(DataHelper.getInstance().isPrivacyProtectEnsured());
        assertTrue(consent.isFinishing());
        Intent guide = next(consent);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        assertEquals(MainActivity.class.getName(), next(guideActivity).getComponent().getClassName());
    }

    @Test
    public void disagreeLeavesAndLaterStartPassesThrough() {
        PrivacyProtocolActivity consent = Robolectric.setupActivity(PrivacyProtocolActivity.class);
        // Disagreeing finishes without storing consent. Once the flag is set, a later start
        // finishes at once and goes straight to the guide.
        consent.findViewById(R.id.tv_disagree).performClick();
        assertTrue(consent.isFinishing());
        assertFalse(DataHelper.getInstance().isPrivacyProtectEnsured());

        DataHelper.getInstance().setPrivacyProtectEnsured(true);
        PrivacyProtocolActivity later = Robolectric.setupActivity(PrivacyProtocolActivity.class);
        assertTrue(later.isFinishing());
        assertEquals(GuideActivity.class.getName(), next(later).getComponent().getClassName());
    }

    @Test
    public void mainScreenLoadsDataAndKeepsTabsAndPagerTogether() {
        // Only create() runs first, so the state before start can be seen: the loading dialog is
        // showing and the story list is still null. After start, resume, visible and idle() the
        // dialog field is null and the lists are filled.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity main = controller.get();
        assertTrue(main.loadingDialog.isShowing());
        assertNull(DataHelper.getInstance().getGushiGuoXueList());
        controller.start().resume().visible();
        idle();
        assertNull(main.loadingDialog);
        assertEquals("孔融让梨", DataHelper.getInstance().getGushiGuoXueList().get(0).getTitle());
        assertEquals(3, DataHelper.getInstance().getGushiXiaoHuaList().size());

        // Tab host and pager follow each other both ways, and a TabSwitchEvent moves both. The
        // selected tab's text takes the blue colour while another tab's does not.
        main.tabHost.setCurrentTab(2);
        idle();
        assertEquals(2, main.viewPager.getCurrentItem());
        main.viewPager.setCurrentItem(3);
        idle();
        assertEquals(3, main.tabHost.getCurrentTab());
        EventBus.getDefault().post(new TabSwitchEvent(1));
        idle();
        assertEquals(1, main.tabHost.getCurrentTab());
        assertEquals(1, main.viewPager.getCurrentItem());
        int blue = main.getResources().getColor(R.color.blueBackground);
        assertEquals(blue, ((TextView) main.tabViews[1].findViewById(R.id.tab_text)).getCurrentTextColor());
        assertNotEquals(blue, ((TextView) main.tabViews[3].findViewById(R.id.tab_text)).getCurrentTextColor());
        controller.pause().stop().destroy();
    }

    @Test
    public void backOpensTheExitPageWhoseAnswerClosesMain() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        // With default settings a back press starts ExitSplashActivity. Its exit button sets
        // result 3001, and delivering that result back to main finishes main.
        main.onBackPressed();
        Intent exit = next(main);
        assertEquals(ExitSplashActivity.class.getName(), exit.getComponent().getClassName());
        ExitSplashActivity page = Robolectric.buildActivity(ExitSplashActivity.class, exit).setup().get();
        page.findViewById(R.id.btn_exit).performClick();
        assertEquals(3001, shadowOf(page).getResultCode());
        shadowOf(main).receiveResult(exit, 3001, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void ratingPromptShowsOnceADayAfterTheConfiguredTime() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        // Moving the launch time four minutes back and recording one unlocked file are the
        // conditions this test sets so that the back press shows the rating prompt.
        main.launchTime = System.currentTimeMillis() - 4 * 60 * 1000;
        DataHelper.getInstance().recordUnlockedFile("doc1");
        main.onBackPressed();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Answering no still goes on to the exit page.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(ExitSplashActivity.class.getName(), next(main).getComponent().getClassName());

        // A second back press the same day leaves the same prompt as the latest dialog, so no new
        // prompt appears, and the exit page opens directly.
        main.onBackPressed();
        assertSame(prompt, ShadowDialog.getLatestDialog());
        assertEquals(ExitSplashActivity.class.getName(), next(main).getComponent().getClassName());

        // Clearing today's "MarketScoreTip" key lets the prompt show again. Its positive answer
        // opens an intent naming the app's package, and after pause and resume the app is recorded
        // as scored and finishes.
        DataHelper.getInstance().setBoolean("MarketScoreTip" + AppUtil.getTodayDateString(), false);
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(next(main).getDataString().contains(main.getPackageName()));
        controller.pause().resume();
        assertTrue(DataHelper.getInstance().isMarketScored());
        assertTrue(main.isFinishing());
    }

    @Test
    public void doublePressFlagShowsTheToastFirst() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        // With doubleBackExit set, the first back press shows the once-more toast, starts nothing
        // and sets exitPending; two seconds of main-looper time clear it again.
        DataHelper.getInstance().doubleBackExit = true;
        main.onBackPressed();
        assertEquals(main.getString(R.string.once_more_exit), ShadowToast.getTextOfLatestToast());
        assertNull(next(main));
        assertTrue(main.exitPending);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(main.exitPending);
    }

    @Test
    public void gameSplashEventOpensTheSplashPageOrTheOfflineNotice() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        // While a network is active, GameAdEvent(true) opens PageSplashActivity, which finishes
        // itself after two seconds of looper time.
        EventBus.getDefault().post(new GameAdEvent(true));
        Intent splash = next(main);
        assertEquals(PageSplashActivity.class.getName(), splash.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(PageSplashActivity.class, splash).setup().get();
        assertFalse(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(page.isFinishing());

        // With no active network, the same event starts nothing and shows the offline notice
        // dialog instead.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        EventBus.getDefault().post(new GameAdEvent(true));
        assertNull(next(main));
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("嗨，现在没有连接上网络哦！", shadowOf(notice).getMessage().toString());
    }
}
