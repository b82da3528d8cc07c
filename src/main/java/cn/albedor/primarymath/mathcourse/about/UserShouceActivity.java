/*
 * Shows the user manual: HTML from AgreementConfig is rendered into a text view as styled text,
 * and the back button goes to a listener that receives this activity. The status bar is set up the
 * same way as on the agreement screen, and the remaining lifecycle overrides only call through.
 */
package cn.albedor.primarymath.mathcourse.about;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

import cn.albedor.primarymath.mathcourse.R;

import unnamed.AgreementConfig;
import unnamed.ManualBackClickListener;
import unnamed.StatusBarUtils;

public class UserShouceActivity extends AppCompatActivity {
    public static final String TAG = "UserAgreeActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yonghu_shouce);
        //设置状态栏
        initStatusBar();

        findViewById(R.id.btn_back).setOnClickListener(new ManualBackClickListener(this));
        //用户手册内容
        TextView tv_content = findViewById(R.id.tv_content);
        String htmlContent = AgreementConfig.Html.userManual;
        // The rendering matches the agreement screen; only the layout, the HTML source and the
        // back listener differ.
        tv_content.setText(Html.fromHtml(htmlContent));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 设置状态栏
     */
    public void initStatusBar() {
        StatusBarUtils.setLightStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, this.getResources().getColor(R.color.blueBackground));
    }
}
