/*
 * Loads the four story lists from assets into DataHelper at start, one per turn of the main loop,
 * with progress reports. It also offers shared helpers: reading an asset as UTF-8 text, sending
 * analytics page and event calls, and building the VIP screens' texts from DataHelper's counters.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.albedor.primarymath.mathcourse.base.AppContext;
import cn.albedor.primarymath.mathcourse.gushi.GuShiDetailBean;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Priority;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

/**
 * Start-up loading, analytics calls and the texts of the VIP screens.
 */
public class ActivityUtils {
    /**
     * Log tag for read failures in readAsset.
     */
    public static final String TAG = "ActivityUtils";
    /**
     * Story files in assets, in the order of DataHelper's story types 1 to 4.
     */
    public static final String[] GUSHI_FILES = {"gushi/daoli.json", "gushi/guoxue.json", "gushi/lizhi.json", "gushi/xiaohua.json"};

    /**
     * Stores the UMENG_CHANNEL meta-data value as DataHelper's channel name, then sets its
     * sdkInitialized flag.
     */
    public static void initSdk() {
        DataHelper.getInstance().setChannelName(AppUtil.getMetaDataValue("UMENG_CHANNEL"));
        DataHelper.getInstance().sdkInitialized = true;
    }

    /**
     * Computes the VIP state, then loads the story files one per main-loop turn, reporting the
     * percentage after each, then finishes.
     */
    public static void startLoad(final Activity activity, final LoadCallback callback) {
        AppUtil.updateVipState(false);
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            // index lives in the runnable, so the one object that re-posts itself carries the
            // count from turn to turn.
            int index = 0;

            @Override
            public void run() {
                // If the activity is finishing, the chain stops here, and neither onProgress nor
                // onFinish is called again.
                if (activity.isFinishing()) {
                    return;
                }
                List<GuShiDetailBean> list = readGushi(activity, GUSHI_FILES[index]);
                switch (index) {
                    case 0:
                        DataHelper.getInstance().setGushiDaoLiList(list);
                        break;
                    case 1:
                        DataHelper.getInstance().setGushiGuoXueList(list);
                        break;
                    case 2:
                        DataHelper.getInstance().setGushiLiZhiList(list);
                        break;
                    default:
                        DataHelper.getInstance().setGushiXiaoHuaList(list);
                        break;
                }
                index++;
                // Integer percentage: with four files the reports are 25, 50, 75 and 100, the last
                // one coming just before onFinish.
                callback.onProgress(index * 100 / GUSHI_FILES.length);
                if (index < GUSHI_FILES.length) {
                    // Posting again instead of looping gives the main thread a turn between files,
                    // so the screen can draw each progress step; all the reading still runs on the
                    // main thread.
                    handler.post(this);
                } else {
                    callback.onFinish();
                }
            }
        });
    }

    public static List<GuShiDetailBean> readGushi(Context context, String path) {
        String text = readAsset(context, path);
        // An unreadable file gives null, and setGushi... stores that null as the category's list.
        return text == null ? null : JSON.parseArray(text, GuShiDetailBean.class);
    }

    /**
     * An asset's text, or null where it can't be read.
     */
    public static String readAsset(Context context, String path) {
        AssetStreamFetcher fetcher = new AssetStreamFetcher(context.getAssets(), path);
        try {
            InputStream in = fetcher.loadData(Priority.IMMEDIATE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads 4096-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            // Any failure, from opening the stream to decoding, is logged with the path and turned
            // into a null result.
            LogUtil.warning(TAG, "读取失败：" + path);
            return null;
        } finally {
            // cleanup runs on success and on failure alike.
            fetcher.cleanup();
        }
    }

    public static void trackPageStart(Activity activity, String tag) {
        MobclickAgent.onPageStart(tag);
    }

    /**
     * Both event calls use AppContext.context, so they need the Application's onCreate to have
     * run; the tag is the event's value under the ids VipGet and VipClaim.
     */
    public static void trackEvent(String tag) {
        MobclickAgent.onEvent(AppContext.context, "VipGet", tag);
    }

    public static void recordVipClaim(String tag) {
        MobclickAgent.onEvent(AppContext.context, "VipClaim", tag);
    }

    public static String getVipRemainText() {
        return "剩余VIP时长：" + DataHelper.getInstance().vipTimeLeft;
    }

    public static String getAddVideoButtonText() {
        // For example, 1 video watched of a configured 3 gives button text ending in (1/3).
        return "看视频领VIP（" + DataHelper.getInstance().getAlreadyVideoNum() + "/"
                + DataHelper.getInstance().getConfigTotalVideoNum() + "）";
    }

    public static String getVipTipText() {
        return "每观看" + DataHelper.getInstance().getConfigTotalVideoNum() + "个视频可获得"
                + DataHelper.getInstance().getAdVipTimeLong() + "小时VIP特权，VIP期间不显示页面广告。";
    }

    public static String getVipMessage() {
        return "已经成功领取" + DataHelper.getInstance().getAdVipTimeLong() + "小时VIP特权\n（可继续增加特权）";
    }

    public static String getDailyRewardMessage() {
        return "每天进步一点点，坚持学习的你最棒！";
    }
}
