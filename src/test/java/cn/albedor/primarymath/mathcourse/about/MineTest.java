/*
 * Robolectric tests of MainActivity's "mine" tab and the screens it opens. Each test starts
 * MainActivity and switches to the fourth tab. It then taps rows and checks the started intents,
 * texts, toasts and dialogs against DataHelper's stored state. Each screen reached by a tap is
 * built from the intent that tap recorded, so its extras and actions come from the real click
 * handlers.
 */
package cn.albedor.primarymath.mathcourse.about;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.albedor.primarymath.mathcourse.AppTestBase;
import cn.albedor.primarymath.mathcourse.R;
import cn.albedor.primarymath.mathcourse.main.activity.DisplayProtocolActivity;
import cn.albedor.primarymath.mathcourse.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtil;
import unnamed.DataHelper;

public class MineTest extends AppTestBase {
    MainActivity main;
    /**
     * Root view of the tab's fragment, which tap searches for row ids.
     */
    View mine;

    @Before
    public void openMineTab() {
        // setupActivity runs create, start and resume. idle then drains work posted to the main
        // looper before the tab is changed.
        main = Robolectric.setupActivity(MainActivity.class);
        idle();
        // Index 3 is the fourth tab; the second idle lets the switch run before the fragment's
        // view is read.
        main.tabHost.setCurrentTab(3);
        idle();
        mine = main.mineFragment.getView();
    }

    /**
     * Clicks a row and returns the intent it started, or null if none. Each call consumes that
     * intent, so a second next would not see it.
     */
    Intent tap(int row) {
        mine.findViewById(row).performClick();
        return next(main);
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Message of the most recent dialog shown anywhere in the app, read through the AlertDialog
     * shadow.
     */
    static String dialogMessage() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void mineRowsOpenMarketPolicyAgreementFeedbackAndContact() {
        assertEquals("软件版本：V1.0", ((TextView) mine.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_new_version).getVisibility());
        // The rating row only needs its data string to contain the package name, so any market URI
        // form passes.
        assertTrue(tap(R.id.ll_haoping).getDataString().contains(main.getPackageName()));

        // The policy screen is built from the tapped row's intent, then its title and a phrase of
        // its body are checked.
        DisplayProtocolActivity policy = Robolectric.buildActivity(DisplayProtocolActivity.class, tap(R.id.ll_yinsi)).setup().get();
        assertEquals("《小学数学课堂》隐私政策", text(policy, R.id.tv_agree_name));
        assertTrue(text(policy, R.id.tv_content).contains("不收集您的姓名"));
        assertEquals(UserAgreeActivity.class.getName(), tap(R.id.ll_yonghuxieyi).getComponent().getClassName());
        assertEquals(ContactUsActivity.class.getName(), tap(R.id.ll_contact_us).getComponent().getClassName());

        YiJianActivity feedback = Robolectric.buildActivity(YiJianActivity.class, tap(R.id.ll_yijianfankui)).setup().get();
        // Submitting empty feedback only shows a toast and starts nothing, so next returns null.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先写下您的意见", ShadowToast.getTextOfLatestToast());
        assertNull(next(feedback));
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望多一些奥数题");
        feedback.findViewById(R.id.btn_submit).performClick();
        // With text entered, the started intent is a chooser whose EXTRA_INTENT holds the send
        // intent with the typed text.
        Intent send = next(feedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("希望多一些奥数题", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void checkInOnceADayWithStreakBonusAndCoinsBecomingVip() {
        // The first check-in of the day gives one coin and a one-day streak. The second tap only
        // shows the repeat message and leaves the total at 1.
        RenwuDetailActivity tasks = Robolectric.buildActivity(RenwuDetailActivity.class, tap(R.id.ll_renwu)).setup().get();
        tasks.findViewById(R.id.ll_qiandao).performClick();
        assertEquals("签到成功！", dialogMessage());
        assertEquals("我的学币数量：1\n已连续签到1天", text(tasks, R.id.tv_xuebi_total));
        tasks.findViewById(R.id.ll_qiandao).performClick();
        assertEquals("您已经签过到了，谢谢！", dialogMessage());
        assertEquals(1, DataHelper.getInstance().getXuebiTotal());

        // Clearing today's check-in and marking the six days before it sets up a seven-day run.
        // The next tap raises the total from 1 to 12, a gain of 11, while the streak line reads 1
        // day.
        DataHelper.getInstance().setQiandao(AppUtil.getToday(), false);
        for (int day = 1; day <= 6; day++) {
            DataHelper.getInstance().setQiandao(AppUtil.getDateBefore(day), true);
        }
        tasks.findViewById(R.id.ll_qiandao).performClick();
        assertEquals("我的学币数量：12\n已连续签到1天", text(tasks, R.id.tv_xuebi_total));

        // Starting from 19 coins, one more check-in turns the coins into VIP. The total drops to
        // 0, one VIP grant is counted and isVip turns on.
        DataHelper.getInstance().setXuebiTotal(19);
        DataHelper.getInstance().setQiandao(AppUtil.getToday(), false);
        tasks.findViewById(R.id.ll_qiandao).performClick();
        assertEquals(0, DataHelper.getInstance().getXuebiTotal());
        assertEquals(1, DataHelper.getInstance().getAdVipCount());
        assertTrue(DataHelper.getInstance().isVip);
    }

    @Test
    public void sharingRewardsThreeTimesADayThenWarns() {
        // Each of the first three shares starts a chooser and adds one coin. The streak line stays
        // at 0 days because this test never checks in.
        RenwuDetailActivity tasks = Robolectric.buildActivity(RenwuDetailActivity.class, tap(R.id.ll_renwu)).setup().get();
        for (int i = 1; i <= 3; i++) {
            tasks.findViewById(R.id.ll_share).performClick();
            assertEquals(Intent.ACTION_CHOOSER, next(tasks).getAction());
            assertEquals("我的学币数量：" + i + "\n已连续签到0天", text(tasks, R.id.tv_xuebi_total));
        }
        assertEquals(3, DataHelper.getInstance().getShareCount(AppUtil.getToday()));
        // A fourth share on the same day starts nothing, shows the limit message and leaves the
        // total at 3.
        tasks.findViewById(R.id.ll_share).performClick();
        assertNull(next(tasks));
        assertEquals("分享领学币达到3次了，谢谢！", dialogMessage());
        assertEquals(3, DataHelper.getInstance().getXuebiTotal());
    }

    @Test
    public void watchedVideosAddVipTime() {
        // Without VIP, the end date is hidden and the button shows 0 of 1 videos watched.
        VipDetailActivity vip = Robolectric.buildActivity(VipDetailActivity.class, tap(R.id.ll_vip)).setup().get();
        Button button = vip.findViewById(R.id.btn_add_video);
        assertEquals(View.GONE, vip.findViewById(R.id.tv_vip_end_date).getVisibility());
        assertEquals("看视频领VIP（0/1）", button.getText().toString());
        assertEquals("每观看1个视频可获得1小时VIP特权，VIP期间不显示页面广告。", text(vip, R.id.tv_vip_tip));

        // idle drains the main looper so that whatever the click queued has run before the checks.
        button.performClick();
        idle();
        assertTrue(DataHelper.getInstance().isAdVipMode);
        assertTrue(dialogMessage().startsWith("已经成功领取1小时VIP特权"));
        // The remaining time may read 0h59m or 1h0m, because a minute can pass between the grant
        // and the read.
        assertTrue(text(vip, R.id.tv_vip_days).matches("剩余VIP时长：(0小时59|1小时0)分钟"));

        // With two videos required, the first click only moves the button to 1/2. The second click
        // adds the hour, making two grants in all.
        DataHelper.getInstance().setConfigTotalVideoNum(2);
        button.performClick();
        idle();
        assertEquals("看视频领VIP（1/2）", button.getText().toString());
        button.performClick();
        idle();
        assertEquals(2, DataHelper.getInstance().getAdVipCount());
        // Two hours now remain, again allowing for one minute passing.
        assertTrue(text(vip, R.id.tv_vip_days).matches("剩余VIP时长(1小时59|2小时0)分钟"));
        assertTrue(dialogMessage().startsWith("已为您增加1小时VIP特权"));
    }

    @Test
    public void paidVipShowsItsEndDateAndNoButton() {
        // A 30-day paid VIP starting today is saved, and the VIP state is recomputed before the
        // screen is built, so the screen reads the new state when it is created.
        DataHelper.getInstance().saveVipInfo(true, AppUtil.getToday(), 30, 30, "");
        AppUtil.updateVipState(false);
        VipDetailActivity vip = Robolectric.buildActivity(VipDetailActivity.class, tap(R.id.ll_vip)).setup().get();
        // Paid VIP shows an end date 30 days ahead, hides the video button and counts days instead
        // of hours.
        assertEquals("有效期至" + AppUtil.getDateAfterDays(30), text(vip, R.id.tv_vip_end_date));
        assertEquals(View.GONE, vip.findViewById(R.id.btn_add_video).getVisibility());
        assertEquals("VIP剩余天数：30", text(vip, R.id.tv_vip_days));
    }

    @Test
    public void contactRightsTakeTwoStepsAndGrantNothing() {
        // The rights button moves through its two steps by changing its text and shows a toast on
        // the second click. isVip stays false, and back finishes the screen.
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, tap(R.id.ll_contact_us)).setup().get();
        Button rights = contact.findViewById(R.id.btn_quanyi);
        rights.performClick();
        assertEquals("再次点击确认申请", rights.getText().toString());
        rights.performClick();
        assertEquals("已提交申请", rights.getText().toString());
        assertEquals("已收到您的维权申请，我们会尽快联系您", ShadowToast.getTextOfLatestToast());
        assertFalse(DataHelper.getInstance().isVip);
        contact.findViewById(R.id.btn_back).performClick();
        assertTrue(contact.isFinishing());
    }

    @Test
    public void agreementAndManualShowTheirTexts() throws Exception {
        // The agreement screen shows its title and body, and its back button finishes it.
        UserAgreeActivity agreement = Robolectric.buildActivity(UserAgreeActivity.class, tap(R.id.ll_yonghuxieyi)).setup().get();
        assertEquals("《小学数学课堂》用户协议", text(agreement, R.id.tv_agree_name));
        assertTrue(text(agreement, R.id.tv_content).startsWith("用户协议"));
        agreement.findViewById(R.id.btn_back).performClick();
        assertTrue(agreement.isFinishing());

        // The user manual has no row on this tab. It is started by its custom action, which the
        // package manager resolves to UserShouceActivity as it would on a device.
        UserShouceActivity manual = startByAction(new Intent("cn.albedor.primarymath.mathcourse.USER_MANUAL"));
        assertTrue(text(manual, R.id.tv_content).startsWith("用户手册"));
        manual.findViewById(R.id.btn_back).performClick();
        assertTrue(manual.isFinishing());
    }
}
