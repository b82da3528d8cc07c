/*
 * Shows the saved notes from DataHelper as a vertical list, or an empty placeholder when there are
 * none, and reacts to reward-ad progress. onCreate builds the views, starts page tracking, sets up
 * the banner in bannerContainer and then calls onRefresh. Progress arrives through
 * onProgressChanged. A verified reward goes through checkVipLimit, which compares the
 * watched-video count with a configured total and then either shows a VIP dialog or closes the
 * page. The back button and the back key both end in finish().
 */
package cn.albedor.primarymath.mathcourse.riji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.albedor.primarymath.mathcourse.R;
import cn.albedor.primarymath.mathcourse.base.BaseActivity;
import cn.albedor.primarymath.mathcourse.base.bean.BeiZhuBean;
import cn.albedor.primarymath.mathcourse.riji.adapter.BeiZhuListAdapter;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import unnamed.AdService;
import unnamed.ActivityUtils;
import unnamed.BeiZhuItemClickListener;
import unnamed.BeiZhuItemLongClickListener;
import unnamed.BeiZhuListBackListener;
import unnamed.BeiZhuVipCancelListener;
import unnamed.BeiZhuVipConfirmListener;
import unnamed.DataHelper;
import unnamed.DialogUtils;

public class BeiZhuListActivity extends BaseActivity {

    public FrameLayout bannerContainer;
    public static final String TAG = "BeiZhuListActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bei_zhu_list);

        setBlueStatusBar();

        setupViews();

        ActivityUtils.trackPageStart(BeiZhuListActivity.this,TAG);

        // setupViews must run first because it assigns bannerContainer; otherwise setupBanner
        // would receive null.
        setupBanner(bannerContainer,true);

        onRefresh();
    }

    public RelativeLayout emptyLayout;
    public RecyclerView recyclerView;

    private void setupViews() {
        findViewById(R.id.btn_back).setOnClickListener(new BeiZhuListBackListener(this));

        bannerContainer = findViewById(R.id.banner_container);

        emptyLayout = findViewById(R.id.rl_empty);
        recyclerView = findViewById(R.id.recyclerview);

        List<BeiZhuBean> beiZhuList = DataHelper.getInstance().getBeiZhuList();
        // A null list and an empty list are handled alike: only the placeholder shows, and no
        // adapter or layout manager is attached.
        if (beiZhuList == null || beiZhuList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

            // The same list instance goes to the adapter and the click listener, so a clicked
            // position indexes the data that is shown. The long-click listener gets the adapter
            // itself.
            final BeiZhuListAdapter adapter = new BeiZhuListAdapter(this, beiZhuList);
            adapter.setOnItemClickListener(new BeiZhuItemClickListener(this, beiZhuList));
            adapter.setOnItemLongClickListener(new BeiZhuItemLongClickListener(this, adapter));
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only result code 4399 closes the page. The request code and every other result are
        // ignored.
        if (resultCode == 4399) {
            closePage();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    private void closePage() {
        finish();
    }

    private void goBack() {
        closePage();
    }

    @Override
    public void onProgressChanged(int newProgress) {
        // Progress -3 and 3 close the page, AdService.REWARD_VERIFIED goes through the VIP check,
        // and any other value does nothing.
        switch (newProgress) {
            case -3:
                closePage();break;
            case AdService.REWARD_VERIFIED:
                checkVipLimit();break;
            case 3:
                closePage();break;
            default:
                break;
        }
    }

    private void checkVipLimit() {
        // An unlock keyed by the current millisecond time is recorded before the count check, so
        // it happens for every verified reward.
        DataHelper.getInstance().recordUnlockedFile("" + System.currentTimeMillis());
        // Example: with a configured total of 3, a count of 3 shows the dialog and resets the
        // count to 0, while a count of 2 closes the page.
        if (DataHelper.getInstance().getAlreadyVideoNum() >= DataHelper.getInstance().getConfigTotalVideoNum()) {
            ActivityUtils.trackEvent("BeiZhuListActivity");
            // 重置次数
            DataHelper.getInstance().setAlreadyVideoNum(0);
            DialogUtils.showDialog(this, "VIP提醒",
                    ActivityUtils.getVipMessage(), "知道啦",
                    new BeiZhuVipConfirmListener(this), new BeiZhuVipCancelListener(this)
            );
            // The banner is hidden only on the dialog branch; the page stays open under the
            // dialog.
            bannerContainer.setVisibility(View.GONE);
        } else {
            // 未达到次数，直接关闭
            closePage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
