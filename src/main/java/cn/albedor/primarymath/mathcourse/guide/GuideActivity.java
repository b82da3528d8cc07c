/*
 * Opens MainActivity and finishes at once in onCreate without setting a layout, so it never shows
 * content and does not stay beneath the main screen.
 */
package cn.albedor.primarymath.mathcourse.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.albedor.primarymath.mathcourse.main.activity.MainActivity;

/**
 * Leads on to the main screen.
 */
public class GuideActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
