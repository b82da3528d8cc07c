/*
 * Reads single settings out of a JSON configuration string: each static method parses the whole
 * string into a fresh JSONObject, fetches one key and returns it. It falls back to a fixed default
 * when the key is missing, the value has the wrong type or the text is not valid JSON. No state is
 * shared beyond TAG, so the string is parsed again on every call. All boolean getters but
 * isGameBannerVisible default to false, while numeric and string getters each carry their own
 * default.
 */
package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigParser {
    /**
     * Log tag for every Log call here; it does not match the class name, so log filters must use
     * this string.
     */
    public static final String TAG = "ModelJsonUtil";


    /**
     * The only boolean getter that defaults to true: both a null string and any parse failure
     * report the banner as visible.
     */
    public static boolean isGameBannerVisible(String str) {
        if (str == null) {
            return true;
        }
        try {
            return new JSONObject(str).getBoolean("shuxuegamebannervisable");
        } catch (JSONException e) {
            // printStackTrace only reports the failure; the method still returns the default
            // rather than rethrowing.
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Logs the raw string, then returns the int under hecpmbannerintval, or 8 when it can't be
     * read.
     */
    public static int getHecpmBannerInterval(String str) {
        Log.d(TAG, "读取到json文件：" + str);
        try {
            // getInt throws JSONException for a missing key or a value it can't coerce to int,
            // which routes to the default.
            return new JSONObject(str).getInt("hecpmbannerintval");
        } catch (JSONException e) {
            e.printStackTrace();
            return 8;
        }
    }

    /**
     * Same pattern as the banner interval, reading hecpmiadintval with the same default of 8.
     */
    public static int getHecpmAdInterval(String str) {
        Log.d(TAG, "读取到json文件：" + str);
        try {
            return new JSONObject(str).getInt("hecpmiadintval");
        } catch (JSONException e) {
            e.printStackTrace();
            return 8;
        }
    }

    /**
     * Reads hecpmrewardintval; its fallback is 30 rather than the 8 used by the two sibling
     * intervals.
     */
    public static int getHecpmRewardInterval(String str) {
        Log.d(TAG, "读取到json文件：" + str);
        try {
            return new JSONObject(str).getInt("hecpmrewardintval");
        } catch (JSONException e) {
            e.printStackTrace();
            return 30;
        }
    }

    /**
     * A null string is answered with false before parsing, so it never reaches the exception path.
     */
    public static boolean isHuaweiSelfBannerHidden(String str) {
        if (str == null) {
            return false;
        }
        try {
            return new JSONObject(str).getBoolean("shuxuehuaweiselfbannerhide");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The key carries a -new suffix, so a config holding only the unsuffixed key falls back to 80.
     */
    public static int getRewardAdInterval(String str) {
        Log.d(TAG, "读取到json文件：" + str);
        try {
            return new JSONObject(str).getInt("shuxuerewardadinterval-new");
        } catch (JSONException e) {
            e.printStackTrace();
            return 80;
        }
    }

    /**
     * Reads the -new splash key; an absent or unreadable value gives 1.
     */
    public static int getSplashInterAdInterval(String str) {
        Log.d(TAG, "读取到json文件：" + str);
        try {
            return new JSONObject(str).getInt("shuxuesplashinteradinterval-new");
        } catch (JSONException e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * Returns false for null or unparsable input, like the other hide flags.
     */
    public static boolean isTencentSelfBannerHidden(String str) {
        if (str == null) {
            return false;
        }
        try {
            return new JSONObject(str).getBoolean("shuxuetencentselfbannerhide");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The fee getters share one shape and differ only in key and default; here 9900 is returned
     * when shuxue12monthfee is unreadable.
     */
    public static int get12MonthFee(String str) {
        Log.d(TAG, "读取到json文件：" + str);
        try {
            return new JSONObject(str).getInt("shuxue12monthfee");
        } catch (JSONException e) {
            e.printStackTrace();
            return 9900;
        }
    }

    /**
     * Default 3200 when shuxue3monthfee is absent or not an int.
     */
    public static int get3MonthFee(String str) {
        Log.d(TAG, "读取到json文件：" + str);
        try {
            return new JSONObject(str).getInt("shuxue3monthfee");
        } catch (JSONException e) {
            e.printStackTrace();
            return 3200;
        }
    }

    /**
     * Default 5900 when shuxue6monthfee is absent or not an int.
     */
    public static int get6MonthFee(String str) {
        Log.d(TAG, "读取到json文件：" + str);
        try {
            return new JSONObject(str).getInt("shuxue6monthfee");
        } catch (JSONException e) {
            e.printStackTrace();
            return 5900;
        }
    }

    /**
     * Logs through LogUtil rather than Log, and the log call comes before the null check.
     */
    public static boolean isPrimaryMoreSwitchOn(String str) {
        LogUtil.d(TAG, "读取到json文件：" + str);
        if (str == null) {
            return false;
        }
        try {
            return new JSONObject(str).getBoolean("primaryshuxue_ad_more_switch");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Each hide flag of this shape reads its own key and returns false for null input or any JSON
     * failure, so the flag is off unless the config sets it.
     */
    public static boolean isAliBannerHidden(String str) {
        if (str == null) {
            return false;
        }
        try {
            return new JSONObject(str).getBoolean("alishuxuehidead0301");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isAnzhiBannerHidden(String str) {
        if (str == null) {
            return false;
        }
        try {
            return new JSONObject(str).getBoolean("anzhishuxuehidead0301");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * -1 is the fallback, so a stored -1 and a missing key look the same to callers.
     */
    public static int getPrimaryValue(String str) {
        LogUtil.d(TAG, "读取到json文件：" + str);
        try {
            return new JSONObject(str).getInt("primaryshuxue");
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static boolean isBaiduBannerHidden(String str) {
        if (str == null) {
            return false;
        }
        try {
            return new JSONObject(str).getBoolean("baidushuxuehidead0301");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the stored string unchanged, or "5:5" when bannerlevelconfig can't be read; callers
     * interpret the format.
     */
    public static String getBannerLevelConfig(String str) {
        Log.d(TAG, "读取到json文件：" + str);
        try {
            return new JSONObject(str).getString("bannerlevelconfig");
        } catch (JSONException e) {
            e.printStackTrace();
            return "5:5";
        }
    }

    /**
     * The fallback is an empty string rather than null.
     */
    public static String getUrl(String str) {
        LogUtil.d(TAG, "读取到json文件：" + str);
        try {
            return new JSONObject(str).getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Unlike the hide flags there is no null check here, so null input goes straight to the
     * JSONObject constructor.
     */
    public static boolean isClickable(String str) {
        LogUtil.d(TAG, "读取到json文件：" + str);
        try {
            return new JSONObject(str).getBoolean("clickable");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * As in getUrl, an unreadable text value becomes an empty string.
     */
    public static String getText(String str) {
        LogUtil.d(TAG, "读取到json文件：" + str);
        try {
            return new JSONObject(str).getString("text");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads the -new video count and defaults to 1.
     */
    public static int getTotalVideoNum(String str) {
        LogUtil.d(TAG, "读取到json文件：" + str);
        try {
            return new JSONObject(str).getInt("shuxuetotalVideoNum-new");
        } catch (JSONException e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * Logs the input before the null check, unlike most other hide flags.
     */
    public static boolean isHuaweiBannerHidden(String str) {
        Log.d(TAG, "读取到json文件：" + str);
        if (str == null) {
            return false;
        }
        try {
            return new JSONObject(str).getBoolean("huaweishuxuehidead0301");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Fallback "1:9" when iadlevelconfig is unreadable.
     */
    public static String getIadLevelConfig(String str) {
        Log.d(TAG, "读取到json文件：" + str);
        try {
            return new JSONObject(str).getString("iadlevelconfig");
        } catch (JSONException e) {
            e.printStackTrace();
            return "1:9";
        }
    }

    public static boolean isLianxiangBannerHidden(String str) {
        if (str == null) {
            return false;
        }
        try {
            return new JSONObject(str).getBoolean("lianxiangshuxuehidead0301");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isOppoBannerHidden(String str) {
        if (str == null) {
            return false;
        }
        try {
            return new JSONObject(str).getBoolean("opposhuxuehidead0301");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Fallback "8:2" when rewardlevelconfig is unreadable.
     */
    public static String getRewardLevelConfig(String str) {
        LogUtil.d(TAG, "读取到json文件：" + str);
        try {
            return new JSONObject(str).getString("rewardlevelconfig");
        } catch (JSONException e) {
            e.printStackTrace();
            return "8:2";
        }
    }

    /**
     * Fallback "9:1" when splashlevelconfig is unreadable.
     */
    public static String getSplashLevelConfig(String str) {
        LogUtil.d(TAG, "读取到json文件：" + str);
        try {
            return new JSONObject(str).getString("splashlevelconfig");
        } catch (JSONException e) {
            e.printStackTrace();
            return "9:1";
        }
    }

    /**
     * Logs the input, then applies the usual default of false for null or failure.
     */
    public static boolean isSamsungBannerHidden(String str) {
        Log.d(TAG, "读取到json文件：" + str);
        if (str == null) {
            return false;
        }
        try {
            return new JSONObject(str).getBoolean("sumsungshuxuehidead0301");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isTencentBannerHidden(String str) {
        if (str == null) {
            return false;
        }
        try {
            return new JSONObject(str).getBoolean("tencentshuxuehidead0301");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isVivoBannerHidden(String str) {
        Log.d(TAG, "读取到json文件：" + str);
        if (str == null) {
            return false;
        }
        try {
            return new JSONObject(str).getBoolean("vivoshuxuehidead0301");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isXiaomiBannerHidden(String str) {
        if (str == null) {
            return false;
        }
        try {
            return new JSONObject(str).getBoolean("xiaomishuxuehidead0301");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * No logging and no null check; an unreadable adtipindex gives 1.
     */
    public static int getAdTipIndex(String str) {
        try {
            return new JSONObject(str).getInt("adtipindex");
        } catch (JSONException e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * Reads adviptimelong-new, defaulting to 1.
     */
    public static int getAdVipTimeLong(String str) {
        try {
            return new JSONObject(str).getInt("adviptimelong-new");
        } catch (JSONException e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * Same null and failure handling as the separate self banner flags, defaulting to false.
     */
    public static boolean isAllSelfBannerHidden(String str) {
        if (str == null) {
            return false;
        }
        try {
            return new JSONObject(str).getBoolean("shuxueallselfbannerhide");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Defaults to 3 when shuxueexitscoretimelong is unreadable; like getAdTipIndex it neither logs
     * nor checks for null.
     */
    public static int getExitScoreTimeLong(String str) {
        try {
            return new JSONObject(str).getInt("shuxueexitscoretimelong");
        } catch (JSONException e) {
            e.printStackTrace();
            return 3;
        }
    }
}
