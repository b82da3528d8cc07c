/*
 * Checks DataHelper, the singleton holding the app's stored state. Tests cover values that keep
 * their type across a new instance, date keys built by AppUtil, study points, a five-minute click
 * window, ad VIP time earned from installed packages or unlocked files, and bought VIP days.
 * Diaries and notes replaced by name, alternating reward ad units, and grade and textbook names
 * are covered too. The tests set and read fields such as instance, prefs, clickTimes and the VIP
 * fields directly, next to the getters.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import cn.albedor.primarymath.mathcourse.AppTestBase;
import cn.albedor.primarymath.mathcourse.base.bean.BeiZhuBean;
import cn.albedor.primarymath.mathcourse.gushi.GuShiDetailBean;
import cn.albedor.primarymath.mathcourse.riji.RiJiBean;

import org.junit.Test;

import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.*;
import java.util.stream.Collectors;

public class DataHelperTest extends AppTestBase {
    /**
     * Calls getInstance each time, so after instance is cleared it returns a freshly built helper.
     */
    static DataHelper h() {
        return DataHelper.getInstance();
    }

    @Test
    public void storedValuesKeepTheirTypeAndOutliveTheHelper() {
        DataHelper h = h();
        // A new store gives first use true, an ad VIP start of -1 and no order.
        assertTrue(h.isFirstUse());
        assertEquals(-1L, h.getAdVipStartTimeStamp());
        assertNull(h.getUnspecialOrder());
        h.setFirstUse(false);
        // 1L << 40 is beyond the int range, so reading it back shows the value is kept as a long.
        h.setAdVipStartTimeStamp(1L << 40);
        h.setUnspecialOrder("grow");
        GuShiDetailBean story = new GuShiDetailBean();
        story.content = "c";
        h.setGushiDaoLiList(asList(story));
        // Adding the same name twice keeps both entries.
        h.addFileNameByPay("f");
        h.addFileNameByPay("f");
        h.saveVipInfo(true, AppUtil.getToday(), 30, 30, "");

        // Dropping the singleton makes the next helper read everything back from prefs, so each
        // value has to survive that.
        DataHelper.instance = null;
        DataHelper n = h();
        assertFalse(n.isFirstUse());
        assertEquals(1L << 40, n.getAdVipStartTimeStamp());
        assertEquals("grow", n.getUnspecialOrder());
        assertEquals("c", n.getGushiDaoLiList().get(0).content);
        assertEquals(asList("f", "f"), n.getFileNamesByPay());
        assertEquals(true, n.getVipInfo().get("vipEnable"));
        // Clearing removes the stored map, so getVipInfo() then returns null.
        n.clearVipInfo();
        assertNull(n.getVipInfo());
    }

    @Test
    public void datesShareOneFormatSoKeysMeet() {
        DataHelper h = h();
        LocalDate now = LocalDate.now();
        String today = now.toString(), yesterday = now.minusDays(1).toString();
        // Every date helper yields the ISO form that LocalDate.toString gives. Both
        // getPreviousDate and getExpiredDate give yesterday.
        assertEquals(asList(today, today, today, yesterday, yesterday), asList(AppUtil.getToday(),
                AppUtil.getTodayDateString(), AppUtil.formatDate(System.currentTimeMillis()),
                AppUtil.getPreviousDate(), AppUtil.getExpiredDate()));
        assertEquals(now.minusDays(400).toString(), AppUtil.getDateBefore(400));
        assertEquals(now.plusDays(7).toString(), AppUtil.getDateAfterDays(7));
        // daysSince counts whole days: 400 for the date 400 days back and 0 for today.
        assertEquals(asList(400, 0), asList(AppUtil.daysSince(AppUtil.getDateBefore(400)), AppUtil.daysSince(today)));

        // Written under getDateBefore(1) and read under getPreviousDate; this works because both
        // give the same text.
        h.setQiandao(AppUtil.getDateBefore(1), true);
        assertTrue(h.isQiandao(AppUtil.getPreviousDate()));
        h.setShareCount(AppUtil.getTodayDateString(), 2);
        assertEquals(2, h.getShareCount(AppUtil.getToday()));
        // A list stored under yesterday's date is removed by clearExpiredFileNames.
        h.prefs.putObject(yesterday, asList("old"));
        h.clearExpiredFileNames();
        assertNull(h.prefs.getObject(yesterday));
    }

    @Test
    public void studyTimeAwardsTenPointsOnceAndPointsFloorAtZero() {
        DataHelper h = h();
        // Fourteen calls award no points yet.
        for (int i = 1; i < 15; i++) {
            h.increaseStudyDuration();
        }
        assertEquals(0, h.getJifen());
        h.increaseStudyDuration();
        h.increaseStudyDuration();
        // After 16 calls the 10 points have been given once. Taking 8 leaves 2, and the duration
        // reads 16.
        h.deductJifen(8);
        assertEquals(asList(16, 2), asList(h.getStudyDuration(), h.getJifen()));
        // Deducting 5 from 2 stops at 0, while addJifen(-3) is not floored, so the result goes to
        // -3.
        h.deductJifen(5);
        h.addJifen(-3);
        assertEquals(-3, h.getJifen());
    }

    @Test
    public void clicksAreKeptForFiveMinutes() {
        DataHelper h = h();
        assertNull(h.getRecentClickTimes());
        long now = System.currentTimeMillis();
        // 400000 ms is older than five minutes (300000 ms) and is dropped; 290000 ms is kept.
        h.recordClick(now - 400000);
        h.recordClick(now - 290000);
        h.recordClick(now);
        assertEquals(asList(now - 290000, now), h.getRecentClickTimes());
        // The getter hands back the same list object as the clickTimes field.
        assertSame(h.clickTimes, h.getRecentClickTimes());
        // Removes the first, oldest entry in the list.
        h.removeOldestClick();
        assertEquals(asList(now), h.clickTimes);
    }

    @Test
    public void onlyTheThirdNewPackageOfADayGrantsAdVip() {
        DataHelper h = h();
        // With 3 per grant, the time left below reads 2小时59分钟 just after the start.
        h.setAdVipTimeLong(3);
        String yesterday = AppUtil.getPreviousDate() + "installPackge";
        // Adding a package clears the list stored under yesterday's key.
        h.prefs.putObject(yesterday, asList("x"));
        h.clickTimes = new ArrayList<>(asList(1L, 2L, 3L, 4L));
        for (String p : asList("a", "a", "b")) {
            h.addInstalledPackage(p);
        }
        assertEquals(asList("a", "b"), h.getInstalledPackages());
        // Four clicks become two after the two distinct packages; the repeated "a" is stored once.
        assertEquals(2, h.clickTimes.size());
        assertNull(h.prefs.getObject(yesterday));
        // Two packages a day are not enough: the count stays at -1.
        assertEquals(-1, h.getAdVipCount());

        // The third distinct package grants ad VIP: the count becomes 1 and the start time is set
        // to now.
        h.addInstalledPackage("c");
        long start = h.getAdVipStartTimeStamp();
        assertEquals(1, h.getAdVipCount());
        assertTrue(System.currentTimeMillis() - start < 9000);
        assertEquals(asList(true, true, "2小时59分钟"), vip(h));
        // A fourth package on the same day leaves the count at 1.
        h.addInstalledPackage("d");
        assertEquals(1, h.getAdVipCount());

        // Another day: its third package raises the count and keeps the start time.
        h.prefs.putObject(AppUtil.getToday() + "installPackge", null);
        // Count 2 × 3 from the unchanged start leaves 5小时59分钟.
        for (String p : asList("e", "f", "g")) {
            h.addInstalledPackage(p);
        }
        assertEquals(2, h.getAdVipCount());
        assertEquals(start, h.getAdVipStartTimeStamp());
        assertEquals(asList(true, true, "5小时59分钟"), vip(h));
    }

    @Test
    public void unlockedFilesCountAsVideosAndGrantAdVipAtTheTotal() {
        DataHelper h = h();
        // A total of 2 unlocks grants ad VIP, and each grant is worth 2 hours.
        h.setConfigTotalVideoNum(2);
        h.setAdVipTimeLong(2);
        // The limit flag (tip index 1) looks at the count before this one.
        h.recordUnlockedFile("a");
        assertEquals(asList(1, false, -1), asList(h.getAlreadyVideoNum(), h.videoLimitReached, h.getAdVipCount()));
        h.recordUnlockedFile("a");
        // The second unlock reaches the total: the limit flag turns on and the count becomes 1,
        // leaving 1小时59分钟.
        assertEquals(asList(2, true, 1), asList(h.getAlreadyVideoNum(), h.videoLimitReached, h.getAdVipCount()));
        assertEquals(asList(true, true, "1小时59分钟"), vip(h));
        // Each further unlock restarts the time and raises the count.
        h.setAdVipStartTimeStamp(System.currentTimeMillis() - AppUtil.HOUR);
        h.recordUnlockedFile("b");
        assertEquals(2, h.getAdVipCount());
        // Count 2 × 2 hours from a start one hour back leaves 3小时59分钟.
        assertEquals(asList(true, true, "3小时59分钟"), vip(h));
        // Unlocked names keep their duplicates and their order.
        assertEquals(asList("a", "a", "b"), h.getUnlockedFileNames());
        // A start 5 hours back is past the 4 hours earned, so updateVipState turns VIP off and
        // shows 0小时0分钟.
        h.setAdVipStartTimeStamp(System.currentTimeMillis() - 5 * AppUtil.HOUR);
        AppUtil.updateVipState(false);
        assertEquals(asList(false, false, "0小时0分钟"), vip(h));
    }

    @Test
    public void vipInfoIsRecomputedFromThePurchaseDate() {
        DataHelper h = h();
        // Bought 10 days ago with 30 days: 20 are left, ending 20 days from today.
        h.saveVipInfo(true, AppUtil.getDateBefore(10), 30, 30, "");
        assertEquals(asList(true, 20, AppUtil.getDateAfterDays(20)), vipInfo());
        // updateVipState copies the stored info into the isVip, isPaidVip, vipDaysLeft and
        // vipEndDate fields.
        AppUtil.updateVipState(false);
        assertEquals(asList(true, true, 20, AppUtil.getDateAfterDays(20)),
                asList(h.isVip, h.isPaidVip, h.vipDaysLeft, h.vipEndDate));
        // Thirty days of thirty are used up.
        h.saveVipInfo(true, AppUtil.getDateBefore(30), 30, 30, "x");
        // With no days left, the stored info is disabled and has an empty end date.
        assertEquals(asList(false, 0, ""), vipInfo());

        h.resetVipInfo(30);
        // Its fixed purchase date is long past.
        int days = 30 - AppUtil.daysSince(AppUtil.formatDate(1622340201210L));
        // availableDays is 30 minus the days since that fixed date, and the info is disabled.
        assertEquals(asList(false, days, ""), vipInfo());
        AppUtil.updateVipState(false);
        assertEquals(asList(false, ""), asList(h.isVip, h.vipEndDate));
    }

    /**
     * Gives whether VIP is on, whether it comes from ads, and the time left as text.
     */
    static List<Object> vip(DataHelper h) {
        return asList(h.isVip, h.isAdVipMode, h.vipTimeLeft);
    }

    /**
     * Reads the enable flag, the days left and the end date from the stored map.
     */
    static List<Object> vipInfo() {
        Map<String, Object> info = h().getVipInfo();
        return asList(info.get("vipEnable"), info.get("availableDays"), info.get("vipEndDate"));
    }

    /**
     * Records the thread of the callback and any failure message. onFail goes through onSuccess,
     * so either result releases the latch exactly once.
     */
    static class Result implements ResultCallback {
        final CountDownLatch done = new CountDownLatch(1);
        String fail;
        Thread thread;

        public void onSuccess() {
            thread = Thread.currentThread();
            done.countDown();
        }

        public void onFail(String message) {
            fail = message;
            onSuccess();
        }
    }

    /**
     * A null name sends a null bean. The helper waits up to 2 s for the callback and fails the
     * test if none arrives.
     */
    static Result note(boolean add, String name, String content, long time) throws Exception {
        BeiZhuBean bean = name == null ? null : new BeiZhuBean(name, 1, content, time);
        Result result = new Result();
        if (add) {
            h().addBeiZhuAsync(bean, result);
        } else {
            h().removeBeiZhuAsync(bean, result);
        }
        assertTrue(result.done.await(2, TimeUnit.SECONDS));
        return result;
    }

    static List<String> notes() {
        return h().getBeiZhuList().stream().map(b -> b.fileName + ":" + b.content).collect(Collectors.toList());
    }

    @Test
    public void diariesAndNotesAreReplacedByName() throws Exception {
        DataHelper h = h();
        h.addRiji(new RiJiBean("b", "old", 20));
        h.addRiji(new RiJiBean("a", "a", 10));
        // The same name replaces the old content in place, giving b:new ahead of a:a.
        h.addRiji(new RiJiBean("b", "new", 5));
        assertEquals(asList("b:new", "a:a"),
                h.getRijiList().stream().map(r -> r.fileName + ":" + r.content).collect(Collectors.toList()));
        // Removal matches by name only, so the content can be null.
        h.removeRiji(new RiJiBean("b", null, 0));
        assertEquals(1, h.getRijiList().size());
        // Notes are written on a new thread and come back newest first.
        assertEquals("listBean == null", note(false, "a", "", 1).fail);
        assertEquals("bean == null", note(true, null, null, 0).fail);
        Result result = note(true, "a", "a1", 1);
        assertNull(result.fail);
        // The callback runs on the writer's thread, not on the test thread.
        assertNotSame(Thread.currentThread(), result.thread);
        note(true, "b", "b", 2);
        // Re-adding "a" with time 3 replaces its content and moves it first, so the list stays
        // newest first.
        note(true, "a", "a2", 3);
        assertEquals(asList("a:a2", "b:b"), notes());
        note(false, "b", "", 0);
        // Removing a name that is not stored still reports success.
        assertNull(note(false, "none", "", 0).fail);
        assertEquals(asList("a:a2"), notes());
    }

    @Test
    public void adUnitsAlternateAndIndexesGiveNamesAndCodes() {
        DataHelper h = h();
        // Successive calls alternate between the two units, starting from unit 1.
        assertEquals(asList("REWARD_AD_UNIT_ID_1", "REWARD_AD_UNIT_ID_2", "REWARD_AD_UNIT_ID_1"),
                asList(h.nextRewardAdUnitId(), h.nextRewardAdUnitId(), h.nextRewardAdUnitId()));
        h.setNianjiPartIndex(11);
        h.setTextbookVersionIndex(2);
        // Part index 11 with version 2 gives the code nianji6b and both display names.
        assertEquals("nianji6b 六年级下册 北师大版", names(h));
        h.setNianjiPartIndex(12);
        h.setTextbookVersionIndex(3);
        // Part index 12 with version 3 gives nianji5a and two empty names.
        assertEquals("nianji5a  ", names(h));
    }

    static String names(DataHelper h) {
        return h.getNianjiCode() + " " + h.getNianjiPartName() + " " + h.getTextbookVersionName();
    }
}
