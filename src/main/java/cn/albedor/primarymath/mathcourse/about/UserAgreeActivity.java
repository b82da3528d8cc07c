/*
 * Shows the user agreement. The title wraps the app name from resources, and the body is HTML from
 * AgreementConfig rendered as styled text. The back button is handled by a listener that receives
 * this activity, and the remaining lifecycle overrides only call through to the superclass.
 */
package cn.albedor.primarymath.mathcourse.about;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

import cn.albedor.primarymath.mathcourse.R;

import unnamed.AgreeBackClickListener;
import unnamed.AgreementConfig;
import unnamed.StatusBarUtils;

public class UserAgreeActivity extends AppCompatActivity {

    public static final String TAG = "UserAgreeActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agree);
        //设置状态栏
        initStatusBar();
        //显示app名字
        TextView tv_agree_name = findViewById(R.id.tv_agree_name);
        // The app name comes from string resources, so the title follows whatever app_name
        // resolves to.
        tv_agree_name.setText("《" + this.getResources().getString(R.string.app_name) + "》用户协议");

        findViewById(R.id.btn_back).setOnClickListener(new AgreeBackClickListener(this));

        //用户协议内容
        TextView tv_content = findViewById(R.id.tv_content);
        String htmlContent = AgreementConfig.Html.userAgreement;
        // Html.fromHtml turns the markup into styled text, and tags it does not support are not
        // shown as text.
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
