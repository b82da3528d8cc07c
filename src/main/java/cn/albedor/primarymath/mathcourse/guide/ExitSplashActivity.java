package cn.albedor.primarymath.mathcourse.guide;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.albedor.primarymath.mathcourse.R;

/**
 * The exit page. Its answers, read by MainActivity: 3001 closes the main screen, 3002 also ends
 * the process. Back returns with neither.
 */
public class ExitSplashActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_splash);
        findViewById(R.id.btn_exit).setOnClickListener(this);
        findViewById(R.id.btn_exit_all).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        setResult(v.getId() == R.id.btn_exit ? 3001 : 3002);
        finish();
    }
}
