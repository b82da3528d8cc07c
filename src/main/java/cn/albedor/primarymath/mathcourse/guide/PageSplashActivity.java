package cn.albedor.primarymath.mathcourse.guide;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.albedor.primarymath.mathcourse.R;

import unnamed.AdService;

/**
 * The splash page: shows the splash ad (a stand-in) and closes itself when it ends.
 */
public class PageSplashActivity extends AppCompatActivity implements Runnable {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_splash);
        AdService.showSplash(this);
    }

    @Override
    public void run() {
        finish();
    }
}
