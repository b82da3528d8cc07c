/*
 * Gives static helpers that build and compare days as yyyy-MM-dd strings, read the app's package,
 * meta-data and network state, open market pages, and compute the VIP fields held by the
 * DataHelper singleton. Every date string goes through formatDate or parseDate with the same
 * pattern and locale, so strings for the same calendar day compare equal. updateVipState reads
 * DataHelper's stored purchase and ad-VIP counters and writes its VIP fields back, and callers
 * read those fields afterwards. startAdVip runs the same computation. Methods without a Context
 * argument reach the system through AppContext.context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.Toast;

import cn.albedor.primarymath.mathcourse.base.AppContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * App-wide helpers: dates (one format for every key built from them), package and channel
 * information, the market, and the VIP state that DataHelper's fields hold.
 */
public class AppUtil {
    /**
     * Shared by formatting and parsing, so changing it changes every date string this class
     * produces and accepts.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * One hour in milliseconds. The L makes it a long, so products such as count times hours times
     * HOUR are computed in long arithmetic.
     */
    public static final long HOUR = 60 * 60 * 1000L;

    public static String formatDate(long millis) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe. The day is
        // taken in the device's default time zone.
        return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(new Date(millis));
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    public static String getToday() {
        return formatDate(System.currentTimeMillis());
    }

    public static String getTodayDateString() {
        return getToday();
    }

    public static String getDateAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls month and year, so adding 1 to the last day of a month gives the
        // first day of the next month. Negative values go back.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(calendar.getTimeInMillis());
    }

    public static String getDateBefore(int days) {
        // Negating the count reuses the forward path, so getDateBefore(1) gives yesterday.
        return getDateAfterDays(-days);
    }

    public static String getPreviousDate() {
        return getDateBefore(1);
    }

    /**
     * Files unlocked by video count only on their day, so the list of the day before has expired.
     */
    public static String getExpiredDate() {
        return getPreviousDate();
    }

    public static String getEndDate(String date, int days) {
        Calendar calendar = Calendar.getInstance();
        // parseDate throws IllegalArgumentException for text not in yyyy-MM-dd form. The parsed
        // time is local midnight of that day.
        calendar.setTime(parseDate(date));
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(calendar.getTimeInMillis());
    }

    /**
     * Whole days from the date to today; 0 for today.
     */
    public static int daysSince(String date) {
        long from = parseDate(date).getTime();
        long today = parseDate(getToday()).getTime();
        // Both ends are local midnights, but a day that crosses a daylight-saving change lasts 23
        // or 25 hours. Rounding keeps whole days, e.g. 47 h / 24 = 1.96 → 2. A future date gives a
        // negative count.
        return (int) Math.round((today - from) / (24.0 * HOUR));
    }

    private static Date parseDate(String date) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            // Rethrown unchecked so callers need no try block. The message carries the rejected
            // text.
            throw new IllegalArgumentException("bad date: " + date, e);
        }
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is installed while it runs, so this checked exception is
            // rethrown unchecked instead of being returned.
            throw new IllegalStateException(e);
        }
    }

    public static int getAppVersion(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static String getAppPackageName() {
        return AppContext.context.getPackageName();
    }

    /**
     * A meta-data value of the application, "" when it is missing.
     */
    public static String getMetaDataValue(String key) {
        try {
            ApplicationInfo info = AppContext.context.getPackageManager()
                    .getApplicationInfo(getAppPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data. A value may be a number or
            // a boolean, hence toString.
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isPackageInstalled(String packageName) {
        try {
            // Only whether the lookup throws matters; the returned info is dropped.
            AppContext.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null. A network that is present may still be connecting, so
        // isConnected decides.
        return info != null && info.isConnected();
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills the metrics object in place from the default display of the activity's window
        // manager.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Opens the package's page in a market app; the web link serves where no market app is.
     */
    public static void openAppMarket(Context context, String packageName, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets a context that is not an Activity start the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null && link != null) {
            intent.setData(Uri.parse(link));
        }
        context.startActivity(intent);
    }

    /**
     * Computes DataHelper's VIP fields: paid VIP from the stored purchase, ad VIP from its start
     * time and the hours granted (count times hours per grant).
     */
    public static void updateVipState(boolean showTip) {
        DataHelper helper = DataHelper.getInstance();
        HashMap<String, Object> vipInfo = helper.getVipInfo();
        // Paid VIP needs stored info and its vipEnable flag. Without paid VIP the end date is
        // empty.
        helper.isPaidVip = vipInfo != null && (boolean) vipInfo.get("vipEnable");
        helper.vipEndDate = helper.isPaidVip ? (String) vipInfo.get("vipEndDate") : "";

        long left = 0;
        // -1 marks an ad VIP that never started. The ad VIP lasts count × hours per grant from its
        // start, e.g. 2 grants of 3 hours end at start + 6 × HOUR.
        if (helper.getAdVipStartTimeStamp() != -1 && helper.getAdVipCount() > 0) {
            long end = helper.getAdVipStartTimeStamp() + helper.getAdVipCount() * helper.getAdVipTimeLong() * HOUR;
            // Clamped so an expired grant leaves 0, not a negative remainder.
            left = Math.max(0, end - System.currentTimeMillis());
        }
        helper.isAdVipMode = left > 0;
        helper.isVip = helper.isPaidVip || helper.isAdVipMode;
        // Paid VIP takes availableDays from the stored info. Otherwise this is the number of whole
        // days of ad time left, e.g. 30 hours left gives 1.
        helper.vipDaysLeft = helper.isPaidVip ? (int) vipInfo.get("availableDays") : (int) (left / (24 * HOUR));
        // Hours and minutes of ad time left, e.g. 5,400,000 ms gives 1小时30分钟. Paid VIP alone shows
        // 0小时0分钟.
        helper.vipTimeLeft = (left / HOUR) + "小时" + (left % HOUR / 60000) + "分钟";
        // The toast shows only when the caller asks for it and some VIP is active.
        if (showTip && helper.isVip) {
            Toast.makeText(AppContext.context, "VIP特权已开启，页面广告已移除", Toast.LENGTH_SHORT).show();
        }
    }

    public static void startAdVip(boolean showTip) {
        updateVipState(showTip);
    }

    public static String getAdTipText() {
        DataHelper helper = DataHelper.getInstance();
        // Clamped at 0 once the videos watched reach or pass the configured total.
        int rest = Math.max(0, helper.getConfigTotalVideoNum() - helper.getAlreadyVideoNum());
        return "今天已观看" + helper.getAlreadyVideoNum() + "个视频，再观看" + rest + "个即可获得"
                + helper.getAdVipTimeLong() + "小时VIP特权";
    }
}
