/*
 * Holds the app's shared state in one lazily created singleton. A few plain fields cover the
 * running session: click stamps, the study counter, the reward-ad alternation flag and the shown
 * flags. Most other values go through one PrefsHelper store under string keys, with the default
 * passed at read time. Several keys embed today's date, a month, a version string or the app
 * version, so those values start fresh each day or version. Video unlocks and installed-package
 * records both start ad VIP through getAdVipCount/setAdVipCount and AppUtil.startAdVip. The Riji
 * and BeiZhu lists are read whole, edited by fileName and written back whole, and the VIP purchase
 * map is recomputed from its buy date on every read.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.base.AppContext;
import cn.albedor.primarymath.mathcourse.base.bean.BeiZhuBean;
import cn.albedor.primarymath.mathcourse.gushi.GuShiDetailBean;
import cn.albedor.primarymath.mathcourse.riji.RiJiBean;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DataHelper {

    /**
     * Public and static, so callers can read or replace it directly; getInstance only builds a new
     * one while it is null.
     */
    public static DataHelper instance = null;
    public static final String TAG = "DataHelper";
    /**
     * Built during field initialization with AppContext.context and the store name "mathCourse",
     * so AppContext.context must be set before the first getInstance call; every persisted value
     * in this class goes through this one store.
     */
    public PrefsHelper prefs =
            new PrefsHelper(AppContext.context, "mathCourse");
    /**
     * Kept only in this object: it starts at 0 for each new instance and is never written to
     * prefs.
     */
    public int studyDuration;//学习时长
    /**
     * Guards the one-time award in increaseStudyDuration; it is not persisted, so a fresh instance
     * can award again.
     */
    public boolean jifenAwarded;//已经奖励积分

    public boolean sessionStarted;
    public long sessionStartTime;//当次启动起始时间
    /**
     * Stays null until the first recordClick; getRecentClickTimes prunes it in place.
     */
    public ArrayList<Long> clickTimes;//用于计算5分钟内点击数
    /**
     * Read and flipped by nextRewardAdUnitId; starting false makes the first call return the _1
     * unit id.
     */
    public boolean alternateFlag;//维持激励广告交替播放
    public String channelName;
    public boolean adShown;//是否有广告正在展示
    /**
     * In-memory list filled by addFileName, separate from the date-keyed and pay lists kept in
     * prefs.
     */
    public List<String> fileNames;
    /**
     * Set true only by setAlreadyVideoNum; nothing in this class sets it back to false.
     */
    public boolean videoLimitReached;
    public boolean doubleBackExit;//连按两次返回键退出
    public boolean sdkInitialized;//SDK已初始化
    public boolean flagP;
    public boolean showNewVersion;//显示新版本入口
    public long mainStartTime;
    public boolean splashRequested;
    public int bannerCount;//自家推荐横幅轮换计数
    // VIP状态，由AppUtil.updateVipState计算
    public boolean isVip;
    public boolean isPaidVip;
    public boolean isAdVipMode;
    public int vipDaysLeft;
    /**
     * Starts as an empty string rather than null, like vipTimeLeft.
     */
    public String vipEndDate = "";
    public String vipTimeLeft = "";

    /**
     * Checks for null before taking the class lock and again inside it, so the lock is only taken
     * while the instance is still unset.
     */
    public static DataHelper getInstance() {
        if (instance == null) {
            synchronized (DataHelper.class) {
                if (instance == null) {
                    instance = new DataHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Calling it again overwrites the start stamp, so a second call restarts the session clock.
     */
    public void startSession() {
        sessionStarted = true;
        sessionStartTime = System.currentTimeMillis();
    }

    public boolean isSessionStarted() {
        return sessionStarted;
    }

    public long getSessionStartTime() {
        return sessionStartTime;
    }

    /**
     * Appends with no dedup or order check; stamps only leave the list through removeOldestClick
     * or the pruning in getRecentClickTimes.
     */
    public void recordClick(long stamp) {
        if (clickTimes == null) {
            clickTimes = new ArrayList<>();
        }
        clickTimes.add(stamp);

        LogUtil.debug("trace", "计入点击时间戳，现在的点击数：" + clickTimes.size());
    }

    /**
     * Drops the earliest-added stamp and does nothing on a null or empty list; addInstalledPackage
     * calls it once per newly recorded package.
     */
    public void removeOldestClick() {
        if (clickTimes != null && clickTimes.size() != 0) {
            clickTimes.remove(0);
        }
    }

    /**
     * 获取最近5分钟的点击时间戳
     */
    public ArrayList<Long> getRecentClickTimes() {
        // Gives null, not an empty list, when no click was ever recorded.
        if (clickTimes == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        Iterator<Long> iterator = clickTimes.iterator();
        while (iterator.hasNext()) {
            long time = iterator.next();
            //超过5分钟的移除
            if (now - time > 300000) {
                iterator.remove();
            }
        }
        // Returns the field itself after pruning, so the caller holds the live list and any change
        // it makes affects later calls.
        return clickTimes;
    }

    public int getStudyDuration() {
        LogUtil.debug(TAG, "当前学习时长=" + studyDuration);
        return studyDuration;
    }

    /**
     * Each call adds one. The award fires on the call that reaches 15 and, through jifenAwarded,
     * only once per instance: 14 calls give nothing, and the 15th adds 10 to the persisted jifen.
     */
    public void increaseStudyDuration() {
        studyDuration++;

        if (studyDuration >= 15 && !jifenAwarded) {
            //学习时长达到15时奖励积分
            DataHelper.getInstance().addJifen(10);
            jifenAwarded = true;
        }
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }

    /**
     * 计入已安装的应用包名
     */
    public void addInstalledPackage(String str) {
        // Reads the list under today's date key, so the package set starts empty each day.
        List<String> installedPackage = getInstalledPackages();
        if (installedPackage == null) {
            installedPackage = new ArrayList<>();
        }
        // A repeated package returns before any save, VIP check or click removal, so adding it
        // again changes nothing.
        if (installedPackage.contains(str)) {
            return;
        }
        installedPackage.add(str);

        prefs.putObject(AppUtil.getToday() + "installPackge", installedPackage);
        //计入安装之后判断能否达成VIP条件
        DataHelper.getInstance().checkVipCondition();
        removeOldestClick();//动一次移除一次点击数据
        // Clears the previous date's key so yesterday's list does not linger; keys for older dates
        // are not touched here.
        prefs.putObject(AppUtil.getPreviousDate() + "installPackge", null);
    }

    public void checkVipCondition() {
        List<String> installedPackage = getInstalledPackages();
        if (installedPackage != null) {
            int size = installedPackage.size();
            // Fires only at exactly 3 entries. Since addInstalledPackage skips duplicates, that
            // happens on the third distinct package of the day and not again on a fourth.
            if (size == 3) {
                LogUtil.debug("trace", "达到VIP条件");
                int advipCount = getInstance().getAdVipCount();
                // -1 is the stored default meaning no ad VIP yet. The first success sets the count
                // to 1 and stamps the start time; later successes only increment the count and
                // keep the original stamp.
                if (advipCount == -1) {
                    getInstance().setAdVipCount(1);
                    getInstance().setAdVipStartTimeStamp(System.currentTimeMillis());
                } else {
                    getInstance().setAdVipCount(advipCount + 1);
                }
                AppUtil.startAdVip(true);//开启广告VIP
            }
        }
    }

    /**
     * 查询已安装的应用包名列表
     */
    public List<String> getInstalledPackages() {
        // The key is today's date string plus "installPackge", the same key addInstalledPackage
        // writes.
        return (List<String>) prefs.getObject(AppUtil.getToday() + "installPackge");
    }

    /**
     * From here through isTencentShuxueHidden, each set/is pair shares one boolean key, and every
     * read passes false as the default.
     */
    public void setHuawei3ShuxueHidden(boolean hidden) {
        prefs.put("huawei3shuxuehidead", hidden);
    }

    public boolean isHuawei3ShuxueHidden() {
        return (boolean) prefs.get("huawei3shuxuehidead", false);
    }

    public void setGushiGuoXueList(List<GuShiDetailBean> guShiGuoXueList) {
        prefs.putObject("gushiguoxues", guShiGuoXueList);
    }

    public List<GuShiDetailBean> getGushiGuoXueList() {
        return (List<GuShiDetailBean>) prefs.getObject("gushiguoxues");
    }

    public void setGlobeLocks(List<String> globeLocks) {
        prefs.putObject("globelocks", globeLocks);
    }

    public void setOppoShuxueHidden(boolean hidden) {
        prefs.put("opposhuxuehidead", hidden);
    }

    public boolean isOppoShuxueHidden() {
        return (boolean) prefs.get("opposhuxuehidead", false);
    }

    public void setSumsungShuxueHidden(boolean hidden) {
        prefs.put("sumsungshuxuehidead", hidden);
    }

    public boolean isSumsungShuxueHidden() {
        return (boolean) prefs.get("sumsungshuxuehidead", false);
    }

    public void setVivoShuxueHidden(boolean hidden) {
        prefs.put("vivoshuxuehidead", hidden);
    }

    public boolean isVivoShuxueHidden() {
        return (boolean) prefs.get("vivoshuxuehidead", false);
    }

    public void setXiaomiShuxueHidden(boolean hidden) {
        prefs.put("xiaomishuxuehidead", hidden);
    }

    public boolean isXiaomiShuxueHidden() {
        return (boolean) prefs.get("xiaomishuxuehidead", false);
    }

    public void setGoogleShuxueHidden(boolean hidden) {
        prefs.put("googleshuxuehidead", hidden);
    }

    public boolean isGoogleShuxueHidden() {
        return (boolean) prefs.get("googleshuxuehidead", false);
    }

    public void setLianxiangShuxueHidden(boolean hidden) {
        prefs.put("lianxiangshuxuehidead", hidden);
    }

    public boolean isLianxiangShuxueHidden() {
        return (boolean) prefs.get("lianxiangshuxuehidead", false);
    }

    public void setAliShuxueHidden(boolean hidden) {
        prefs.put("alishuxuehidead", hidden);
    }

    public boolean isAliShuxueHidden() {
        return (boolean) prefs.get("alishuxuehidead", false);
    }

    public void setBaiduShuxueHidden(boolean hidden) {
        prefs.put("baidushuxuehidead", hidden);
    }

    public boolean isBaiduShuxueHidden() {
        return (boolean) prefs.get("baidushuxuehidead", false);
    }

    public void setAnzhiShuxueHidden(boolean hidden) {
        prefs.put("anzhishuxuehidead", hidden);
    }

    public boolean isAnzhiShuxueHidden() {
        return (boolean) prefs.get("anzhishuxuehidead", false);
    }

    public void setTencentShuxueHidden(boolean hidden) {
        prefs.put("tencentshuxuehidead", hidden);
    }

    public boolean isTencentShuxueHidden() {
        return (boolean) prefs.get("tencentshuxuehidead", false);
    }

    /**
     * The three self-banner flags are also read back through isHuaweiAdOn, isTencentAdOn and
     * showAds below.
     */
    public void setAllSelfBannerHidden(boolean hidden) {
        prefs.put("allselfbannerhide", hidden);
    }

    public boolean isAllSelfBannerHidden() {
        return (boolean) prefs.get("allselfbannerhide", false);
    }

    public void setHuaweiSelfBannerHidden(boolean hidden) {
        prefs.put("huaweiselfbannerhide", hidden);
    }

    public boolean isHuaweiSelfBannerHidden() {
        return (boolean) prefs.get("huaweiselfbannerhide", false);
    }

    public void setTencentSelfBannerHidden(boolean hidden) {
        prefs.put("tencentselfbannerhide", hidden);
    }

    public boolean isTencentSelfBannerHidden() {
        return (boolean) prefs.get("tencentselfbannerhide", false);
    }

    // 自家横幅隐藏时由广告位替代
    public boolean isHuaweiAdOn() {
        return isHuaweiSelfBannerHidden();
    }

    public boolean isTencentAdOn() {
        return isTencentSelfBannerHidden();
    }

    /**
     * Shares the allselfbannerhide key with isAllSelfBannerHidden; there is no separate key, so
     * only setAllSelfBannerHidden changes its result.
     */
    public boolean showAds() {
        return isAllSelfBannerHidden();
    }

    public void setRewardNotSplashAd(boolean flag) {
        prefs.put("RewardNotSplashAd", flag);
    }

    public boolean isRewardNotSplashAd() {
        return (boolean) prefs.get("RewardNotSplashAd", false);
    }

    /**
     * The level configs are stored as raw strings and each getter passes "5:5" as the default;
     * nothing here parses them.
     */
    public void setIadLevelConfig(String levelConfig) {
        prefs.put("iadLevelConfig", levelConfig);
    }

    public String getIadLevelConfig() {
        return (String) prefs.get("iadLevelConfig", "5:5");
    }

    public void setRewardLevelConfig(String levelConfig) {
        prefs.put("RewardLevelConfig", levelConfig);
    }

    public String getRewardLevelConfig() {
        return (String) prefs.get("RewardLevelConfig", "5:5");
    }

    public void setSplashLevelConfig(String levelConfig) {
        prefs.put("SplashLevelConfig", levelConfig);
    }

    public String getSplashLevelConfig() {
        return (String) prefs.get("SplashLevelConfig", "5:5");
    }

    public void setBannerLevelConfig(String levelConfig) {
        prefs.put("BannerLevelConfig", levelConfig);
    }

    public String getBannerLevelConfig() {
        return (String) prefs.get("BannerLevelConfig", "5:5");
    }

    /**
     * The best-platform positions pass -1 as the default, so an unset position reads as -1 rather
     * than 0.
     */
    public void setIadEcpmBestPlatform(int position) {
        prefs.put("IADEcpmBestPlatform", position);
    }

    public int getIadEcpmBestPlatform() {
        return (int) prefs.get("IADEcpmBestPlatform", -1);
    }

    public void setRewardEcpmBestPlatform(int position) {
        prefs.put("RewardEcpmBestPlatform", position);
    }

    public int getRewardEcpmBestPlatform() {
        return (int) prefs.get("RewardEcpmBestPlatform", -1);
    }

    public void setSplashEcpmBestPlatform(int position) {
        prefs.put("SplashEcpmBestPlatform", position);
    }

    public int getSplashEcpmBestPlatform() {
        return (int) prefs.get("SplashEcpmBestPlatform", -1);
    }

    public void setBannerEcpmBestPlatform(int position) {
        prefs.put("BannerEcpmBestPlatform", position);
    }

    public int getBannerEcpmBestPlatform() {
        return (int) prefs.get("BannerEcpmBestPlatform", -1);
    }

    /**
     * Eight per-network eCPM level keys follow, two prefixes times reward, splash, banner and
     * interstitial; each is read with default 0.
     */
    public void setTouTiaoRewardEcpmLevel(int level) {
        prefs.put("TouTiaoRewardEcpmLevel", level);
    }

    public int getTouTiaoRewardEcpmLevel() {
        return (int) prefs.get("TouTiaoRewardEcpmLevel", 0);
    }

    public void setTouTiaoSplashEcpmLevel(int level) {
        prefs.put("TouTiaoSplashEcpmLevel", level);
    }

    public int getTouTiaoSplashEcpmLevel() {
        return (int) prefs.get("TouTiaoSplashEcpmLevel", 0);
    }

    public void setTouTiaoBannerEcpmLevel(int level) {
        prefs.put("TouTiaoBannerEcpmLevel", level);
    }

    public int getTouTiaoBannerEcpmLevel() {
        return (int) prefs.get("TouTiaoBannerEcpmLevel", 0);
    }

    public void setTouTiaoIadEcpmLevel(int level) {
        prefs.put("TouTiaoIADEcpmLevel", level);
    }

    public int getTouTiaoIadEcpmLevel() {
        return (int) prefs.get("TouTiaoIADEcpmLevel", 0);
    }

    public void setGdtRewardEcpmLevel(int level) {
        prefs.put("GDTRewardEcpmLevel", level);
    }

    public int getGdtRewardEcpmLevel() {
        return (int) prefs.get("GDTRewardEcpmLevel", 0);
    }

    public void setGdtSplashEcpmLevel(int level) {
        prefs.put("GDTSplashEcpmLevel", level);
    }

    public int getGdtSplashEcpmLevel() {
        return (int) prefs.get("GDTSplashEcpmLevel", 0);
    }

    public void setGdtBannerEcpmLevel(int level) {
        prefs.put("GDTBannerEcpmLevel", level);
    }

    public int getGdtBannerEcpmLevel() {
        return (int) prefs.get("GDTBannerEcpmLevel", 0);
    }

    public void setGdtIadEcpmLevel(int level) {
        prefs.put("GDTIADEcpmLevel", level);
    }

    public int getGdtIadEcpmLevel() {
        return (int) prefs.get("GDTIADEcpmLevel", 0);
    }

    public void setTextActionScaleBig(boolean big) {
        prefs.put("TextActionScaleBig", big);
    }

    public boolean isTextActionScaleBig() {
        return (boolean) prefs.get("TextActionScaleBig", false);
    }

    /**
     * Each interval getter carries its own default (80, 1, 8, 8 and 30 in order); nothing here
     * sets a unit.
     */
    public void setRewardAdInterval(int interval) {
        prefs.put("rewardadinterval", interval);
    }

    public int getRewardAdInterval() {
        return (int) prefs.get("rewardadinterval", 80);
    }

    public void setSplashInterAdInterval(int interval) {
        prefs.put("splashinteradinterval", interval);
    }

    public int getSplashInterAdInterval() {
        return (int) prefs.get("splashinteradinterval", 1);
    }

    public void setHecpmIadInterval(int interval) {
        prefs.put("hecpmiadintval", interval);
    }

    public int getHecpmIadInterval() {
        return (int) prefs.get("hecpmiadintval", 8);
    }

    public void setHecpmBannerInterval(int interval) {
        prefs.put("hecpmbannerintval", interval);
    }

    public int getHecpmBannerInterval() {
        return (int) prefs.get("hecpmbannerintval", 8);
    }

    public void setHecpmRewardInterval(int interval) {
        prefs.put("hecpmrewardintval", interval);
    }

    public int getHecpmRewardInterval() {
        return (int) prefs.get("hecpmrewardintval", 30);
    }

    public void setNeedAdjustHideAdver(boolean hide) {
        prefs.put("NeedAdjustHideAdver", hide);
    }

    /**
     * A stored value is used when present; only the default differs, true for the two channel
     * values matched and false for any other. The metadata lookup can run twice per call.
     */
    public boolean isNeedAdjustHideAdver() {
        if (AppUtil.getMetaDataValue("UMENG_CHANNEL").equals("sumsung") || AppUtil.getMetaDataValue("UMENG_CHANNEL").equals("huawei")) {
            return (boolean) prefs.get("NeedAdjustHideAdver", true);
        }

        return (boolean) prefs.get("NeedAdjustHideAdver", false);
    }

    public void setNextMarketScoreDay(String day) {
        prefs.put("NextMarketScoreDay", day);
    }

    public String getNextMarketScoreDay() {
        // Defaults to today's date string, so an unset day reads as today.
        return (String) prefs.get("NextMarketScoreDay", AppUtil.getToday());
    }

    public void setGameBannerVisible(boolean flag) {
        prefs.put("gamebannervisable", flag);
    }

    public boolean isGameBannerVisible() {
        // Unlike most flags here, the default is true.
        return (boolean) prefs.get("gamebannervisable", true);
    }

    public void setAdTipIndex(int index) {
        prefs.put("adtipindex", index);
    }

    public int getAdTipIndex() {
        // Default 1; setAlreadyVideoNum compares the stored video count against this value.
        return (int) prefs.get("adtipindex", 1);
    }

    /**
     * The analytics event fires only when the value written is 1, which both callers pass for the
     * first ad VIP; every value is then persisted.
     */
    public void setAdVipCount(int count) {

        if (count == 1) {
            MobclickAgent.onEvent(AppContext.context, "ADVipSuccess", TAG);
        }

        prefs.put("GetAdVipCount", count);
    }

    public int getAdVipCount() {
        return (int) prefs.get("GetAdVipCount", -1);
    }

    public void setAdVipStartTimeStamp(long timeStamp) {
        prefs.put("AdVipStartTimeStamp", timeStamp);
    }

    public long getAdVipStartTimeStamp() {
        // The default is the long -1L, so the (long) cast matches what setAdVipStartTimeStamp
        // stores.
        return (long) prefs.get("AdVipStartTimeStamp", -1L);
    }

    public void setUnspecialOrder(String growExtra) {
        prefs.put("UnspecialOrder", growExtra);
    }

    public String getUnspecialOrder() {
        // Default null, so callers must handle an unset order.
        return (String) prefs.get("UnspecialOrder", null);
    }

    public void setAdVipTimeLong(int longHour) {
        prefs.put("adviptimelong", longHour);
    }

    public int getAdVipTimeLong() {
        return (int) prefs.get("adviptimelong", 1);
    }

    public void setExitScoreTimeLong(int longTime) {
        prefs.put("exitscoretimelong", longTime);
    }

    public int getExitScoreTimeLong() {
        return (int) prefs.get("exitscoretimelong", 3);
    }

    public void set12MonthFee(int price) {
        prefs.put("12monthfee", price);
    }

    public int get12MonthFee() {
        // The fee getters default to 9900, 5900 and 3200 for 12, 6 and 3 months; no unit is given
        // here.
        return (int) prefs.get("12monthfee", 9900);
    }

    public void set6MonthFee(int price) {
        prefs.put("6monthfee", price);
    }

    public int get6MonthFee() {
        return (int) prefs.get("6monthfee", 5900);
    }

    public void set3MonthFee(int price) {
        prefs.put("3monthfee", price);
    }

    public int get3MonthFee() {
        return (int) prefs.get("3monthfee", 3200);
    }

    public List<RiJiBean> getRijiList() {
        return (List<RiJiBean>) prefs.getObject("rijiList");
    }

    /**
     * Upserts by fileName: every stored entry with the same fileName is dropped, the bean is
     * appended, and saveRijiList re-sorts. A null bean is ignored, and the bean's fileName must be
     * non-null because equals is called on it.
     */
    public void addRiji(RiJiBean riJiBean) {
        if (riJiBean == null) {
            return;
        }

        List<RiJiBean> rijiList = getRijiList();
        if (rijiList == null) {
            rijiList = new ArrayList<>();
        }

        Iterator<RiJiBean> iterator = rijiList.iterator();
        while (iterator.hasNext()) {
            RiJiBean rijiBean = iterator.next();
            if (riJiBean.getFileName().equals(rijiBean.getFileName())) {
                iterator.remove();
            }
        }

        rijiList.add(riJiBean);

        saveRijiList(rijiList);
    }

    /**
     * Removes every entry whose fileName matches. It returns without writing when nothing is
     * stored or the list is empty, and it saves the list even when no entry matched.
     */
    public void removeRiji(RiJiBean riJiBean) {
        if (riJiBean == null) {
            return;
        }

        List<RiJiBean> rijiList = getRijiList();
        if (rijiList == null || rijiList.size() == 0) {
            return;
        }

        Iterator<RiJiBean> iterator = rijiList.iterator();
        while (iterator.hasNext()) {
            RiJiBean rijiBean = iterator.next();
            if (rijiBean.getFileName().equals(riJiBean.getFileName())) {
                iterator.remove();
            }
        }

        saveRijiList(rijiList);
    }

    /**
     * Sorts the given list in place by ascending timestamp before storing it, so stamps 30, 10, 20
     * are saved as 10, 20, 30. Collections.sort is stable, so equal timestamps keep their incoming
     * order.
     */
    public void saveRijiList(List<RiJiBean> rijiList) {

        //重新排序
        Collections.sort(rijiList, new Comparator<RiJiBean>() {
            @Override
            public int compare(RiJiBean a, RiJiBean b) {
                if (a.getTimeStamp() < b.getTimeStamp()) {
                    return -1;
                } else if (a.getTimeStamp() == (b.getTimeStamp())) {
                    return 0;
                } else {
                    return 1;
                }
            }

        });

        prefs.putObject("rijiList", rijiList);

    }


    /**
     * Sorts newest first on every read. upsertBeiZhu saves the list it read with the new bean
     * appended, so the stored order is descending except for that last entry until the next read
     * re-sorts it.
     */
    public List<BeiZhuBean> getBeiZhuList() {
        List<BeiZhuBean> list = (List<BeiZhuBean>) prefs.getObject("beizhuList");
        if (list == null) {
            return null;
        }

        //倒序
        Collections.sort(list, new Comparator<BeiZhuBean>() {
            @Override
            public int compare(BeiZhuBean a, BeiZhuBean b) {
                if (a.getTimeStamp() < b.getTimeStamp()) {
                    return 1;
                } else if (a.getTimeStamp() == (b.getTimeStamp())) {
                    return 0;
                } else {
                    return -1;
                }
            }

        });

        return list;
    }

    private void saveBeiZhuList(List<BeiZhuBean> list) {
        prefs.putObject("beizhuList", list);
    }

    /**
     * Static entry points that forward to the synchronized instance methods. The bean must be
     * non-null here, because the null checks live only in the async methods.
     */
    public static void addBeiZhu(DataHelper dataHelper,
                                 BeiZhuBean
                                         bean, ResultCallback callback) {
        dataHelper.upsertBeiZhu(bean, callback);
    }

    public static void removeBeiZhu(DataHelper dataHelper,
                                    BeiZhuBean bean, ResultCallback callback) {
        dataHelper.deleteBeiZhu(bean, callback);
    }

    /**
     * Synchronized on the instance, so deleteBeiZhu and upsertBeiZhu calls on one instance run
     * their read-edit-save one at a time. With nothing stored it reports onFail; otherwise it
     * reports onSuccess even if no entry matched.
     */
    private synchronized void deleteBeiZhu(BeiZhuBean bean, ResultCallback callback) {
        List<BeiZhuBean> beiZhuList = getBeiZhuList();
        if (beiZhuList == null) {
            if (callback != null) {
                callback.onFail("listBean == null");
            }
            return;
        }

        Iterator<BeiZhuBean> iterator = beiZhuList.iterator();
        while (iterator.hasNext()) {
            BeiZhuBean beiZhuBean = iterator.next();
            if (beiZhuBean.getFileName().equals(bean.getFileName())) {
                iterator.remove();
            }
        }

        saveBeiZhuList(beiZhuList);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * With no stored list it saves a one-item list. Otherwise it drops every entry with the bean's
     * fileName and appends the bean, leaving exactly one entry for that fileName.
     */
    private synchronized void upsertBeiZhu(BeiZhuBean bean, ResultCallback callback) {
        List<BeiZhuBean> beiZhuList = getBeiZhuList();
        if (beiZhuList == null) {
            List<BeiZhuBean> list = new ArrayList<>();
            list.add(bean);
            saveBeiZhuList(list);
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        Iterator<BeiZhuBean> iterator = beiZhuList.iterator();
        while (iterator.hasNext()) {
            BeiZhuBean beiZhuBean = iterator.next();
            if (beiZhuBean.getFileName().equals(bean.getFileName())) {
                iterator.remove();
            }
        }
        beiZhuList.add(bean);

        saveBeiZhuList(beiZhuList);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Rejects a null bean with onFail on the calling thread; otherwise it hands the work to
     * AddBeiZhuTask on a new Thread and returns at once.
     */
    public void addBeiZhuAsync(BeiZhuBean bean, ResultCallback callback) {
        if (bean == null) {
            if (callback != null) {
                callback.onFail("bean == null");
            }
            return;
        }

        new Thread(new AddBeiZhuTask(this, bean, callback)).start();
    }

    /**
     * Same shape as addBeiZhuAsync: a null bean fails at once, otherwise RemoveBeiZhuTask runs on
     * its own new Thread.
     */
    public void removeBeiZhuAsync(BeiZhuBean bean, ResultCallback callback) {

        if (bean == null) {
            if (callback != null) {
                callback.onFail("bean == null");
            }
            return;
        }

        new Thread(new RemoveBeiZhuTask(this, bean, callback)).start();
    }

    public List<String> getFileNames() {
        return fileNames;
    }

    /**
     * The key is the bare date string from AppUtil.getToday(), the same key used by
     * saveDailyFileNames, clearTodayFileNames and recordUnlockedFile.
     */
    public List<String> getUnlockedFileNames() {
        return (List<String>) prefs.getObject(AppUtil.getToday());
    }

    public void clearTodayFileNames() {
        prefs.putObject(AppUtil.getToday(), null);
    }

    /**
     * Clears only the single key returned by AppUtil.getExpiredDate().
     */
    public void clearExpiredFileNames() {
        prefs.putObject(AppUtil.getExpiredDate(), null);
    }

    /**
     * Appends without dedup and is never persisted, so the list lives only as long as this
     * instance.
     */
    public void addFileName(String fileName) {
        if (fileNames == null) {
            fileNames = new ArrayList<>();
        }
        fileNames.add(fileName);
    }

    /**
     * 记录付费解锁的文件名
     */
    public void addFileNameByPay(String fileName) {
        // Appends without dedup under a key with no date in it, so pay unlocks carry across days.
        List<String> payedFileNames = getFileNamesByPay();
        if (payedFileNames == null) {
            payedFileNames = new ArrayList<>();
        }
        payedFileNames.add(fileName);
        prefs.putObject("FileAvaliNameByPay", payedFileNames);
    }

    /**
     * 此文件是通过激励广告解锁的
     */
    public void recordUnlockedFile(String fileName) {
        // Appends without dedup, so unlocking the same file twice counts twice toward the video
        // total.
        List<String> unlockedFileNames = getUnlockedFileNames();
        if (unlockedFileNames == null) {
            unlockedFileNames = new ArrayList<>();
        }
        LogUtil.debug("trace", "这次解锁的文件名加入:" + fileName);

        unlockedFileNames.add(fileName);

        // AlreadyVideoNum is set to today's list size rather than incremented: a list of 2 names
        // becomes 3, and the stored count becomes 3.
        DataHelper.getInstance().setAlreadyVideoNum(unlockedFileNames.size());

        LogUtil.debug("trace", "加入后的文件名数量:" + unlockedFileNames.size());
        LogUtil.debug("trace", "已观看的广告数:" + DataHelper.getInstance().getAlreadyVideoNum());

        // Compared against ConfigTotalVideoNum (default 1). Once the total is reached, every
        // further unlock that day restamps the start time, bumps the count and calls startAdVip
        // again.
        if (DataHelper.getInstance().getAlreadyVideoNum() >= DataHelper.getInstance()
                .getConfigTotalVideoNum()) {
            setAdVipStartTimeStamp(System.currentTimeMillis());
            int advipCount = getAdVipCount();
            if(advipCount == -1) {
                setAdVipCount(1);
            } else {
                setAdVipCount(advipCount + 1);
            }
            AppUtil.startAdVip(false);
        }

        // Today's list is written after the VIP step, replacing whatever was stored under that
        // key.
        prefs.putObject(AppUtil.getToday(), unlockedFileNames);
    }

    public void setAlreadyVideoNum(int alreadyVideoNum) {
        // Compares the value stored before this write, not the new one. With adTipIndex 1, a
        // stored 0 leaves the flag false when 1 is written; the next call sees the stored 1 and
        // sets it.
        if (getAlreadyVideoNum() >= DataHelper.getInstance().getAdTipIndex()) {
            videoLimitReached = true;
        }
        prefs.put("AlreadyVideoNum", alreadyVideoNum);
    }

    public int getAlreadyVideoNum() {
        return (int) prefs.get("AlreadyVideoNum", 0);
    }

    public void setConfigTotalVideoNum(int ConfigTotalVideoNum) {
        prefs.put("ConfigTotalVideoNum", ConfigTotalVideoNum);
    }

    public int getConfigTotalVideoNum() {
        return (int) prefs.get("ConfigTotalVideoNum", 1);
    }

    public void setCurDayGameAdVipTipShown(boolean has) {
        // The key includes today's date, so the tip reads as not shown again on each new day.
        prefs.put("CurDayGameAdVipTip" + AppUtil.getToday(), has);
    }

    public boolean isCurDayGameAdVipTipShown() {
        return (boolean) prefs.get("CurDayGameAdVipTip" + AppUtil.getToday(), false);
    }

    public void setMarketScored(boolean scored) {
        // The key includes the app version, so each new version reads false until it is set.
        prefs.put("marketScored" + AppUtil.getAppVersion(AppContext.context), scored);
    }

    public boolean isMarketScored() {
        return (boolean) prefs.get("marketScored" + AppUtil.getAppVersion(AppContext.context), false);
    }

    public void setAlreadySplashNum(int alreadySplashNum) {
        prefs.put("AlreadySplashNum", alreadySplashNum);
    }

    public int getAlreadySplashNum() {
        return (int) prefs.get("AlreadySplashNum", 0);
    }

    public void setEveningState(boolean state) {
        prefs.put("EveningState", state);
    }

    public boolean isEveningState() {
        return (boolean) prefs.get("EveningState", false);
    }

    /**
     * 添加积分
     */
    public void addJifen(int jifen) {
        // Adds to the stored total; a negative argument lowers it without the zero floor that
        // deductJifen applies.
        int currentJifen = getJifen();
        currentJifen += jifen;
        prefs.put("jifen", currentJifen);
    }

    // 扣除积分，扣为0即可
    public void deductJifen(int jifen) {

        // Worked case: a total of 5 minus 8 gives -3, which is raised to 0 before saving.
        int currentJifen = getJifen();
        currentJifen -= jifen;
        if (currentJifen < 0) {
            currentJifen = 0;
        }
        prefs.put("jifen", currentJifen);
    }

    public int getJifen() {
        return (int) prefs.get("jifen", 0);
    }

    public void setFirstUse(boolean isFirst) {
        prefs.put("FirstUse", isFirst);
    }

    public boolean isFirstUse() {
        // Defaults to true, so an install that never called setFirstUse counts as first use.
        return (boolean) prefs.get("FirstUse", true);
    }

    public void setJinjiTipShown(boolean isShowed) {
        prefs.put("JinjiTipShowed", isShowed);
    }

    public boolean isJinjiTipShown() {
        return (boolean) prefs.get("JinjiTipShowed", false);
    }

    public boolean isPrivacyProtectEnsured() {
        return (boolean) prefs.get("privateProtectEnsure", false);
    }

    public void setPrivacyProtectEnsured(boolean ensured) {
        prefs.put("privateProtectEnsure", ensured);
    }

    /**
     * A generic boolean accessor on any caller-chosen key, with default false; it shares the store
     * with every named key above.
     */
    public boolean getBoolean(String key) {
        return (boolean) prefs.get(key, false);
    }

    public void setBoolean(String key, boolean value) {
        prefs.put(key, value);
    }

    /**
     * Index i maps to nianji{i/2+1} plus 'a' for even and 'b' for odd, so 7 gives nianji4b. An
     * out-of-range index falls back to nianji5a, while getNianjiPartName returns an empty string
     * for the same index.
     */
    public String getNianjiCode() {
        switch (getNianjiPartIndex()) {
            case 0:
                return "nianji1a";

            case 1:
                return "nianji1b";

            case 2:
                return "nianji2a";

            case 3:
                return "nianji2b";

            case 4:
                return "nianji3a";

            case 5:
                return "nianji3b";

            case 6:
                return "nianji4a";

            case 7:
                return "nianji4b";

            case 8:
                return "nianji5a";

            case 9:
                return "nianji5b";

            case 10:
                return "nianji6a";

            case 11:
                return "nianji6b";

            default:
                return "nianji5a";
        }
    }

    public void setNianjiPartIndex(int index) {
        prefs.put("nianjiPartIndex", index);
    }

    public int getNianjiPartIndex() {
        return (int) prefs.get("nianjiPartIndex", 0);
    }

    public String getNianjiPartName() {
        return getNianjiPartName(getNianjiPartIndex());
    }

    /**
     * Uses the same 0–11 order as getNianjiCode; any other index gives an empty string.
     */
    public String getNianjiPartName(int index) {
        switch (index) {
            case 0:
                return "一年级上册";

            case 1:
                return "一年级下册";

            case 2:
                return "二年级上册";

            case 3:
                return "二年级下册";

            case 4:
                return "三年级上册";

            case 5:
                return "三年级下册";

            case 6:
                return "四年级上册";

            case 7:
                return "四年级下册";

            case 8:
                return "五年级上册";

            case 9:
                return "五年级下册";

            case 10:
                return "六年级上册";

            case 11:
                return "六年级下册";

            default:
                return "";
        }
    }

    public void setTextbookVersionIndex(int index) {
        prefs.put("jiaoCaiVersionIndex", index);
    }

    public int getTextbookVersionIndex() {
        return (int) prefs.get("jiaoCaiVersionIndex", 0);
    }

    public String getTextbookVersionName() {
        // Only indexes 0 to 2 have names; any other stored index gives an empty string.
        switch (getTextbookVersionIndex()) {
            case 0:
                return "人教版";

            case 1:
                return "苏教版";

            case 2:
                return "北师大版";

            default:
                return "";
        }
    }

    public void setXuebiTotal(int total) {
        prefs.put("XuebiTotal", total);
    }

    public int getXuebiTotal() {
        return (int) prefs.get("XuebiTotal", 0);
    }

    /**
     * 记录通过学币解锁的文件名
     */
    public void addFileNameWithXueBi(String fileName) {
        List<String> fileNames = getFileNamesWithXueBi();
        if (fileNames == null) {
            fileNames = new ArrayList<>();
        }
        fileNames.add(fileName);
        // Keyed by today's date, so the list read back starts empty each day, and duplicates are
        // not filtered.
        prefs.putObject("FileAvaliNameWithXueBi" + AppUtil.getToday(), fileNames);
    }

    /**
     * 在当天可访问 全部通过学币解锁的文件
     */
    public List<String> getFileNamesWithXueBi() {
        return (List<String>) prefs.getObject("FileAvaliNameWithXueBi" + AppUtil.getToday());
    }

    public List<String> getFileNamesByPay() {
        return (List<String>) prefs.getObject("FileAvaliNameByPay");
    }

    public void saveVipInfo(boolean vipEnable, String buyDate, int menuDays,
                            int availableDays, String vipEndDate) {
        // Merges into the stored map: all five keys are overwritten and any other keys already in
        // the map are kept.
        HashMap<String, Object> vipInfoMap = (HashMap<String, Object>) prefs.getObject("vipInfo");
        if (vipInfoMap == null) {
            vipInfoMap = new HashMap<>();
        }

        LogUtil.debug("trace", "写入缓存==》vipEnable=" + vipEnable + "，buyDate=" + buyDate
                + " menuDays=" + menuDays + " availableDays=" + availableDays
                + " vipEndDate=" + vipEndDate);

        vipInfoMap.put("vipEnable", vipEnable);
        vipInfoMap.put("buyDate", buyDate);
        vipInfoMap.put("menuDays", menuDays);
        vipInfoMap.put("availableDays", availableDays);
        vipInfoMap.put("vipEndDate", vipEndDate);

        prefs.putObject("vipInfo", vipInfoMap);
    }

    public void clearVipInfo() {
        prefs.putObject("vipInfo", null);
    }

    /**
     * Recomputes the map and writes it back on every read, using consumeDays = days since buyDate.
     * With menuDays 30, consumeDays 10 gives availableDays 20, enabled and an end date from
     * getEndDate. With consumeDays of 30 or more it is disabled with an empty end date, and
     * availableDays is 0 or negative (35 gives -5). A stored map must hold buyDate and menuDays.
     */
    public HashMap<String, Object> getVipInfo() {
        HashMap<String, Object> vipinfoMap = (HashMap<String, Object>) prefs.getObject("vipInfo");
        if (vipinfoMap != null) {
            String buyDate = (String) vipinfoMap.get("buyDate");
            int menuDays = (int) vipinfoMap.get("menuDays");
            int consumeDays = AppUtil.daysSince(buyDate);

            int availableDays = menuDays - consumeDays;
            if (consumeDays < menuDays) {
                //用了不到这么久
                saveVipInfo(true, buyDate, menuDays, availableDays, AppUtil.getEndDate(buyDate, menuDays));
            } else {
                //用满啦
                saveVipInfo(false, buyDate, menuDays, availableDays, "");
            }

            // Re-reads from prefs so the caller gets the map exactly as it was just saved.
            return (HashMap<String, Object>) prefs.getObject("vipInfo");
        }

        return null;
    }

    /**
     * 重置VIP信息为未开通状态
     */
    public void resetVipInfo(int menuDays) {
        // Writes a disabled state with availableDays equal to menuDays and a buyDate formatted
        // from the fixed timestamp; keys outside these five are kept.
        HashMap<String, Object> vipInfoMap = (HashMap<String, Object>) prefs.getObject("vipInfo");
        if (vipInfoMap == null) {
            vipInfoMap = new HashMap<>();
        }

        vipInfoMap.put("vipEnable", false);
        vipInfoMap.put("buyDate", AppUtil.formatDate(1622340201210L));
        vipInfoMap.put("menuDays", menuDays);
        vipInfoMap.put("availableDays", menuDays);
        vipInfoMap.put("vipEndDate", "");

        prefs.putObject("vipInfo", vipInfoMap);
    }

    public boolean isQiandao(String month) {
        // Keyed by the month string the caller passes, so each month has its own flag.
        return (boolean) prefs.get("qiandao" + month, false);
    }

    public void setQiandao(String month, boolean qiandao) {
        prefs.put("qiandao" + month, qiandao);
    }

    /**
     * Overwrites today's bare-date key wholesale, replacing any names recordUnlockedFile added.
     */
    public void saveDailyFileNames(List<String> fileNames) {
        prefs.putObject(AppUtil.getToday(), fileNames);
    }

    /**
     * Flips alternateFlag on each call, giving _1, _2, _1 and so on. The flag is held only in
     * memory, so a new instance starts at _1 again.
     */
    public String nextRewardAdUnitId() {
        //两个激励广告位交替返回

        if (alternateFlag) {
            alternateFlag = !alternateFlag;

            return "REWARD_AD_UNIT_ID_2";
        } else {
            alternateFlag = !alternateFlag;

            return "REWARD_AD_UNIT_ID_1";
        }
    }

    public boolean isAdShown() {
        return adShown;
    }

    public void setAdShown(boolean adShown) {
        this.adShown = adShown;
    }


    /**
     * The count lives under a per-month key and defaults to 0 for a month never set.
     */
    public void setShareCount(String month, int count) {
        prefs.put("share" + month, count);
    }

    public int getShareCount(String month) {
        return (int) prefs.get("share" + month, 0);
    }

    /**
     * Each version string gets its own deleted flag, defaulting to false.
     */
    public void setCustomVersionFilesDel(String version, boolean deleted) {
        prefs.put("CustomVersionFilesDel" + version, deleted);
    }

    public boolean isCustomVersionFilesDeleted(String version) {
        return (boolean) prefs.get("CustomVersionFilesDel" + version, false);
    }

    /**
     * 古诗
     */
    public void setGushiXiaoHuaList(List<GuShiDetailBean> guShiXiaoHuaList) {
        prefs.putObject("gushixiaohuas", guShiXiaoHuaList);
    }

    public List<GuShiDetailBean> getGushiXiaoHuaList() {
        return (List<GuShiDetailBean>) prefs.getObject("gushixiaohuas");
    }

    public void setGushiLiZhiList(List<GuShiDetailBean> guShiLiZhiList) {
        prefs.putObject("gushilizhis", guShiLiZhiList);
    }

    public List<GuShiDetailBean> getGushiLiZhiList() {
        return (List<GuShiDetailBean>) prefs.getObject("gushilizhis");
    }

    /**
     * Like the other two GuShi lists above, this one is stored whole under its own key; the getter
     * casts whatever getObject returns.
     */
    public void setGushiDaoLiList(List<GuShiDetailBean> guShiDaoLiList) {
        prefs.putObject("gushidaolis", guShiDaoLiList);
    }

    public List<GuShiDetailBean> getGushiDaoLiList() {
        return (List<GuShiDetailBean>) prefs.getObject("gushidaolis");
    }

    public boolean closed;
    public String lastPath;
    public String lastMessage;
    public boolean checked;
    public boolean dirty;
    public String lastTitle;
    public boolean busy;
    public boolean started;
    public boolean paused;
    public boolean resumed;
    public boolean visible;
    public boolean enabled;
    public boolean locked;
    public boolean initialized;
    public boolean waiting;
    public boolean loaded;
    public long startStamp;
    public long endStamp;
    public long lastStamp;
    public long firstStamp;
    public int selectedIndex;
    public int maxCount;
    public int pendingCount;
    public long pauseStamp;
    public long resumeStamp;
    public long loadStamp;
    public long showStamp;
    public long clickStamp;
    public boolean ready;
    public boolean finished;
    public int stateCode;
    public int lastIndex;
    public String pendingNote;
    public String pendingLabel;
    public boolean opened;
}
