/*
 * Checks, through RiJiListActivity.setupBanner, which banner the screen's banner container ends up
 * showing and how the shared DataHelper singleton steers that choice. Each test starts from a
 * freshly set-up activity with the game-banner flag off and the counter at zero. It then changes
 * one input (VIP flag, channel meta-data, counter, an installed package or the game flag) and
 * reads either "hidden" or the banner title. The counter selects the house promotion and moves
 * forward on calls that reach the rotation, so the order of calls inside a test decides what it
 * sees.
 */
package cn.albedor.primarymath.mathcourse.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.albedor.primarymath.mathcourse.AppTestBase;
import cn.albedor.primarymath.mathcourse.R;
import cn.albedor.primarymath.mathcourse.riji.activity.RiJiListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DataHelper;

/**
 * setupBanner's order: VIP, channel, game banner, house rotation, installed package, counter.
 */
public class BannerAreaTest extends AppTestBase {
    RiJiListActivity screen;
    FrameLayout area;

    /**
     * DataHelper.getInstance() hands back one shared object, so the game flag and counter are set
     * here rather than relying on whatever an earlier test left behind.
     */
    @Before
    public void openScreen() {
        screen = Robolectric.setupActivity(RiJiListActivity.class);
        area = screen.bannerContainer;
        DataHelper.getInstance().setGameBannerVisible(false);
        DataHelper.getInstance().bannerCount = 0;
    }

    /**
     * Calling this runs one setupBanner pass with true as its second argument, so it can advance
     * the counter. It reports "hidden" when the container is not VISIBLE and otherwise the title
     * text.
     */
    String banner() {
        screen.setupBanner(area, true);
        return area.getVisibility() != View.VISIBLE ? "hidden"
                : ((TextView) area.findViewById(R.id.tv_banner_title)).getText().toString();
    }

    /**
     * The channel value is written into the package's application meta-data through the
     * Robolectric package-manager shadow, so the next setupBanner call sees it without rebuilding
     * the screen.
     */
    void setChannel(String channel) {
        shadowOf(screen.getPackageManager()).getInternalMutablePackageInfo(screen.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", channel);
    }

    @Test
    public void vipHidesFirstThenTheListedChannelsWhereTheSettingSays() {
        // VIP is checked first: the banner is hidden and the counter stays at 0, so a VIP pass
        // does not use up a rotation turn.
        DataHelper.getInstance().isVip = true;
        assertEquals("hidden", banner());
        assertEquals(0, DataHelper.getInstance().bannerCount);
        DataHelper.getInstance().isVip = false;

        // For this channel the banner stays hidden until setNeedAdjustHideAdver(false), and then
        // the first house promotion appears. The other channel is hidden again once the setting is
        // back on.
        setChannel("huawei");
        assertEquals("hidden", banner());
        DataHelper.getInstance().setNeedAdjustHideAdver(false);
        assertEquals("小升初试题练习", banner());
        setChannel("oppo");
        DataHelper.getInstance().setNeedAdjustHideAdver(true);
        assertEquals("hidden", banner());
    }

    @Test
    public void houseRotationFollowsTheSharedCounterForTwentySevenCalls() {
        // Counter 0 gives the first promotion and its open-button label, and counter 1 gives the
        // second with its description; each of these calls adds one.
        assertEquals("小升初试题练习", banner());
        assertEquals("查看详情", ((TextView) area.findViewById(R.id.btn_open)).getText().toString());
        assertEquals("小学知识点", banner());
        assertEquals("小学必备知识点，你学会了吗？", ((TextView) area.findViewById(R.id.tv_banner_desc)).getText().toString());
        // Jumping the counter to 4 shows the fifth entry and leaves 5 behind, so the counter
        // indexes the rotation directly.
        DataHelper.getInstance().bannerCount = 4;
        assertEquals("小学乐学助手", banner());
        assertEquals(5, DataHelper.getInstance().bannerCount);

        // At 27 the pass neither advances the counter nor changes visibility, so the container is
        // made VISIBLE beforehand to show that setupBanner leaves it as it was.
        area.setVisibility(View.VISIBLE);
        DataHelper.getInstance().bannerCount = 27;
        screen.setupBanner(area, true);
        assertEquals(27, DataHelper.getInstance().bannerCount);
        assertEquals(View.VISIBLE, area.getVisibility());
    }

    @Test
    public void installedPackageHidesItsPromotionYetUsesItsTurn() {
        // Installing the promoted package makes its turn at counter 0 come out hidden, yet the
        // counter still moves to 1. The next call therefore shows the second entry instead of
        // retrying the first.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "cn.zcc.primary.exam";
        shadowOf(screen.getPackageManager()).installPackage(installed);
        assertEquals("hidden", banner());
        assertEquals(1, DataHelper.getInstance().bannerCount);
        assertEquals("小学知识点", banner());
    }

    @Test
    public void promotionOpensItsUrlOrMarketPageAndCloses() {
        // Counter 5 selects a promotion whose click opens a web address, and counter 2 one whose
        // click opens a market page naming its package.
        DataHelper.getInstance().bannerCount = 5;
        banner();
        area.findViewById(R.id.banner_layout_game).performClick();
        assertTrue(next(screen).getDataString().startsWith("https://h5coml.vivo.com.cn/"));
        DataHelper.getInstance().bannerCount = 2;
        banner();
        area.findViewById(R.id.banner_layout_game).performClick();
        Intent market = next(screen);
        assertTrue(market.getDataString().contains("com.junior.jucent"));
        // Closing a house promotion hides the container and, unlike the game banner, opens no
        // dialog.
        area.findViewById(R.id.btn_banner_close).performClick();
        assertEquals(View.GONE, area.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void gameBannerShowsAndItsCloseOffersVip() {
        // The game banner wins over the house rotation: it shows without touching the counter, and
        // its three texts come out in view order.
        DataHelper.getInstance().setGameBannerVisible(true);
        screen.setupBanner(area, true);
        assertEquals(View.VISIBLE, area.getVisibility());
        assertEquals(0, DataHelper.getInstance().bannerCount);
        assertEquals("[精彩推荐, 点击打开推荐页, 打开]", texts(area).toString());
        assertNotNull(((ImageView) area.findViewById(R.id.logo)).getDrawable());
        // Closing it hides the area and then shows the VIP-offer AlertDialog, identified here by
        // its title.
        screen.findViewById(R.id.btn_banner_close).performClick();
        assertEquals(View.GONE, area.getVisibility());
        assertEquals("看视频领VIP", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
    }
}
