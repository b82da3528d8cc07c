/*
 * Gate shown before the guide screen. If DataHelper reports that privacy protection is already
 * confirmed, it goes straight to GuideActivity and finishes. Otherwise it shows a title with the
 * app name and four clickable texts: user agreement, privacy policy, agree and disagree. Each
 * click listener receives this activity. Back presses are swallowed, so the screen is left only
 * through those listeners.
 */
package cn.albedor.primarymath.mathcourse.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import cn.albedor.primarymath.mathcourse.R;
import cn.albedor.primarymath.mathcourse.guide.GuideActivity;

import com.umeng.analytics.MobclickAgent;

import unnamed.UserAgreementClickListener;
import unnamed.PrivacyPolicyClickListener;
import unnamed.DataHelper;
import unnamed.AgreeClickListener;
import unnamed.DisagreeClickListener;
import unnamed.ActivityUtils;
import unnamed.StatusBarUtils;

public class PrivacyProtocolActivity extends AppCompatActivity {
    public static final String TAG = "PrivacyProtocolActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_protocol);

        // The return after finish skips the status bar, title and listener setup, which are not
        // needed for a screen that is already closing.
        if (DataHelper.getInstance().isPrivacyProtectEnsured()) { // 隐私保护已经被确认
            Intent intent = new Intent(PrivacyProtocolActivity.this, GuideActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        setupStatusBar();

        TextView tvTitle = findViewById(R.id.tv_title);
        // The title is built from the app_name resource, so it follows the app's localized name.
        tvTitle.setText("欢迎使用《" + getResources().getString(R.string.app_name) + "》");
        findViewById(R.id.tv_yonghu).setOnClickListener(new UserAgreementClickListener(this));
        findViewById(R.id.tv_yinsi).setOnClickListener(new PrivacyPolicyClickListener(this));
        // Leaving this screen after consent happens only through AgreeClickListener or
        // DisagreeClickListener, since onBackPressed does nothing.
        findViewById(R.id.tv_agree).setOnClickListener(new AgreeClickListener(this));
        findViewById(R.id.tv_disagree).setOnClickListener(new DisagreeClickListener(this));
        ActivityUtils.trackPageStart(this, TAG);
    }

    public void setupStatusBar() {
        StatusBarUtils.setLightStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.blueBackground));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The empty body means the system back button never closes this screen.
     */
    @Override
    public void onBackPressed() {
        // 不允许返回
    }
}
