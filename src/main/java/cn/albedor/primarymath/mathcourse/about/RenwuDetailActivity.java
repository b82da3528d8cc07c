/*
 * Runs the daily task screen, where sign-ins and shares earn coins (xuebi) stored through
 * DataHelper, with sign-in flags and share counts kept per date. A sign-in adds 1 coin, and a
 * seven-day streak that includes today adds 10 more and clears the seven days of flags. A share
 * adds 1 coin, up to 3 per day. After each award and on every resume, checkVipReward turns a total
 * of 20 or more into one VIP day and zeroes the coins. buildCoinText reads the stored values fresh
 * each time, so the text view is rewritten after every change.
 */
package cn.albedor.primarymath.mathcourse.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.albedor.primarymath.mathcourse.R;
import cn.albedor.primarymath.mathcourse.base.BaseActivity;

import com.umeng.analytics.MobclickAgent;

import unnamed.ActivityUtils;
import unnamed.AppUtil;
import unnamed.DataHelper;
import unnamed.DialogUtils;
import unnamed.SignBackClickListener;
import unnamed.ShareWarningDialogListener;
import unnamed.SignRepeatDialogListener;
import unnamed.SignSuccessDialogListener;
import unnamed.VipGrantedDialogListener;

public class RenwuDetailActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "RenwuDetailActivity";
    public TextView tv_xuebi_total;
    public int shareCount = 0;
    public LinearLayout ll_qiandao;
    public Button btn_qiandao;

    // 获得连续签到的次数
    private int getQiandaoNum() {
        // Walks back from yesterday and stops at the first day without a sign-in, so the result is
        // 0 to 6. For example, signing in yesterday and two days ago but not three days ago gives
        // 2.
        int num = 0;
        if (DataHelper.getInstance().isQiandao(AppUtil.getDateBefore(1))) {
            num++;
        } else {
            return num;
        }
        if (DataHelper.getInstance().isQiandao(AppUtil.getDateBefore(2))) {
            num++;
        } else {
            return num;
        }
        if (DataHelper.getInstance().isQiandao(AppUtil.getDateBefore(3))) {
            num++;
        } else {
            return num;
        }
        if (DataHelper.getInstance().isQiandao(AppUtil.getDateBefore(4))) {
            num++;
        } else {
            return num;
        }
        if (DataHelper.getInstance().isQiandao(AppUtil.getDateBefore(5))) {
            num++;
        } else {
            return num;
        }
        if (DataHelper.getInstance().isQiandao(AppUtil.getDateBefore(6))) {
            num++;
        } else {
            return num;
        }
        return num;
    }

    // 执行签到操作
    private void doQiandao() {
        // 每次点击的时候，都要判断当前是否已签到
        if (DataHelper.getInstance().isQiandao(AppUtil.getToday())) {
            DialogUtils.showDialog(this, "温馨提示", "您已经签过到了，谢谢！", "好的", new SignRepeatDialogListener(this));
        } else {
            // 今日没签到，可以点击签到，并保存当前的状态
            DataHelper.getInstance().setQiandao(AppUtil.getToday(), true);

            // 每次签到1个学币
            addCoinNum();

            // 连续签到第7天可额外奖励10个学币
            int xuebiNum = getSignInAmount();

            // 签到第7天，额外奖励学币，并将所有签到状态重新设置成false
            if (xuebiNum == 7) {
                // 额外奖励10个学币
                DataHelper.getInstance().setXuebiTotal(DataHelper.getInstance().getXuebiTotal() + 10);

                // 学币达到20个则奖励1天VIP
                checkVipReward();

                // Runs after the bonus and VIP check. It also clears today's flag, which the next
                // line sets again, so the streak shown restarts at 1 and a repeat today is refused.
                resetSignState();
                DataHelper.getInstance().setQiandao(AppUtil.getToday(), true);

                // 显示当前的学币个数
                tv_xuebi_total.setText(buildCoinText());
            }

            DialogUtils.showDialog(this, "温馨提示", "签到成功！", "好的", new SignSuccessDialogListener(this));
        }
    }

    // 每次签到，增加一个学币
    private void addCoinNum() {
        // The text is set before checkVipReward runs; if the total reached 20, that method zeroes
        // the coins and rewrites the text.
        int xuebiTotal = DataHelper.getInstance().getXuebiTotal();
        DataHelper.getInstance().setXuebiTotal(xuebiTotal + 1);
        tv_xuebi_total.setText(buildCoinText());
        checkVipReward();
    }

    // 获得签到的次数
    private int getSignInAmount() {
        int xuebiNum = getQiandaoNum();
        // getQiandaoNum只统计前6天的签到情况，今天已签到则再加1
        if (DataHelper.getInstance().isQiandao(AppUtil.getToday())) {
            // The result ranges from 0 to 7.
            xuebiNum++;
        }
        return xuebiNum;
    }

    // 重置所有签到状态
    private void resetSignState() {
        // Clears today and the six days before it, which is the whole window that getSignInAmount
        // reads.
        DataHelper.getInstance().setQiandao(AppUtil.getToday(), false);
        DataHelper.getInstance().setQiandao(AppUtil.getDateBefore(1), false);
        DataHelper.getInstance().setQiandao(AppUtil.getDateBefore(2), false);
        DataHelper.getInstance().setQiandao(AppUtil.getDateBefore(3), false);
        DataHelper.getInstance().setQiandao(AppUtil.getDateBefore(4), false);
        DataHelper.getInstance().setQiandao(AppUtil.getDateBefore(5), false);
        DataHelper.getInstance().setQiandao(AppUtil.getDateBefore(6), false);
    }

    // 生成要显示的学币和签到次数文本
    private String buildCoinText() {
        // Calls getSignInAmount, so the streak shown reflects today's flag at the moment of the
        // call.
        return "我的学币数量：" + DataHelper.getInstance().getXuebiTotal() + "\n" + "已连续签到" + getSignInAmount() + "天";
    }

    //判断当前的分享次数，如果分享3次，则不可再奖励
    private void checkShareReward() {
        // The count is looked up under today's date, so each day has its own limit; a count of 3
        // or more refuses the reward.
        if (DataHelper.getInstance().getShareCount(AppUtil.getToday()) >= 3) {
            DialogUtils.showDialog(this, "温馨提示", "分享领学币达到3次了，谢谢！", "好的", new ShareWarningDialogListener(this));
        } else {
            shareCourse();
        }
    }

    // 分享课程：打开分享面板，记下今天的分享次数并奖励1个学币
    private void shareCourse() {
        share();
        // The share count and the coin are recorded right after share() returns, in the same call.
        DataHelper.getInstance().setShareCount(AppUtil.getToday(), DataHelper.getInstance().getShareCount(AppUtil.getToday()) + 1);
        DataHelper.getInstance().setXuebiTotal(DataHelper.getInstance().getXuebiTotal() + 1);
        checkVipReward();
        // Code 5 makes handleCode refresh the coin text.
        handleCode(5);
    }

    /**
     * 当学币达到20个时，奖励1天的VIP，并将学币清零
     */
    private void checkVipReward() {
        // 如果学币>=20，则奖励VIP
        if (DataHelper.getInstance().getXuebiTotal() >= 20) {

            int adVipCountTotal = DataHelper.getInstance().getAdVipCount();// 获得点击广告获得的总VIP时长
            // A value of -1 marks that no ad VIP has been granted yet. The first grant stores a
            // count of 1 with a start time, and each later grant adds 1 to the count.
            if (adVipCountTotal == -1) {
                DataHelper.getInstance().setAdVipCount(1);// 每点击一次，奖励1天
                DataHelper.getInstance().setAdVipStartTimeStamp(System.currentTimeMillis());// 保存VIP起始时间
            } else {
                DataHelper.getInstance().setAdVipCount(adVipCountTotal + 1);
            }

            AppUtil.updateVipState(false);
            // Coins above 20 are not carried over: a total of 23 becomes 0.
            DataHelper.getInstance().setXuebiTotal(0);// 奖励VIP后，学币置为0
            tv_xuebi_total.setText(buildCoinText());
            DialogUtils.showDialog(this, "恭喜你！", "已为您增加1天VIP特权", "好的", new VipGrantedDialogListener(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renwu_detail);
        setBlueStatusBar();
        initViews();
        ActivityUtils.trackPageStart(this, TAG);
    }

    private void initViews() {
        findViewById(R.id.btn_back).setOnClickListener(new SignBackClickListener(this));

        tv_xuebi_total = findViewById(R.id.tv_xuebi_total);

        //签到按钮
        findViewById(R.id.ll_qiandao).setOnClickListener(this);

        //分享按钮
        findViewById(R.id.ll_share).setOnClickListener(this);
    }

    @Override
    public void handleCode(int code) {
        // Only code 5 is handled; any other code is ignored.
        switch (code) {
            case 5:
                tv_xuebi_total.setText(buildCoinText());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onBackPressed() {
        finish();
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

        // Runs on every resume, so a stored total of 20 or more is converted when the screen
        // returns, and the text then shows the current values.
        checkVipReward();
        tv_xuebi_total.setText(buildCoinText());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_qiandao:
                doQiandao();
                break;
            case R.id.ll_share:
                checkShareReward();

                break;
        }

    }
}
