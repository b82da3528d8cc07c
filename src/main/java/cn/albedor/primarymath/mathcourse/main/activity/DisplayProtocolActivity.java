/*
 * Shows the privacy policy HTML from AgreementConfig in the user agreement layout, under a title
 * built from the app name, with a light-style blue status bar.
 */
package cn.albedor.primarymath.mathcourse.main.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

import cn.albedor.primarymath.mathcourse.R;

import unnamed.AgreementConfig;
import unnamed.BackClickListener;
import unnamed.StatusBarUtils;

/**
 * The privacy policy, laid out like the user agreement.
 */
public class DisplayProtocolActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the agreement layout, so that layout must hold the ids tv_agree_name, btn_back
        // and tv_content that the code below looks up.
        setContentView(R.layout.activity_user_agree);
        StatusBarUtils.setLightStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.blueBackground));
        ((TextView) findViewById(R.id.tv_agree_name)).setText("《" + getResources().getString(R.string.app_name) + "》隐私政策");
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));
        ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(AgreementConfig.Html.privacyPolicy));
    }
}
