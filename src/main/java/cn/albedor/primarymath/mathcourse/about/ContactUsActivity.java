/*
 * Shows the contact screen with a tinted status bar and hands the back and rights buttons to
 * listener objects that receive this activity. Those listeners reach its state only through the
 * static helpers. The helpers read and write a click counter and two step flags kept on this
 * instance; the counter starts at 0 and both flags start false.
 */
package cn.albedor.primarymath.mathcourse.about;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import cn.albedor.primarymath.mathcourse.R;

import unnamed.BackClickListener;
import unnamed.RightsClickListener;
import unnamed.StatusBarUtils;

public class ContactUsActivity extends AppCompatActivity {
    public static final String TAG = "ContactUsActivity";
    public Button bt_quanyi;
    public int clickCount;
    public boolean firstStepDone = false;
    public boolean secondStepDone = false;

    /**
     * The accessors are static and take the activity as an argument, so separate listener classes
     * can read and change its fields.
     */
    public static int getClickCount(ContactUsActivity activity) {
        return activity.clickCount;
    }

    // 返回自增前的点击次数
    public static int incrementClickCount(ContactUsActivity activity) {
        // Post-increment: with clickCount at 2 this returns 2 and leaves 3 stored.
        return activity.clickCount++;
    }

    public static boolean isFirstStepDone(ContactUsActivity activity) {
        return activity.firstStepDone;
    }

    public static boolean isSecondStepDone(ContactUsActivity activity) {
        return activity.secondStepDone;
    }

    public static Button getRightsButton(ContactUsActivity activity) {
        return activity.bt_quanyi;
    }

    /**
     * Returns the value it was given, so a caller can set and test the flag in one expression.
     */
    public static boolean setFirstStepDone(ContactUsActivity activity, boolean firstStepDone) {
        activity.firstStepDone = firstStepDone;
        return firstStepDone;
    }

    public static boolean setSecondStepDone(ContactUsActivity activity, boolean secondStepDone) {
        activity.secondStepDone = secondStepDone;
        return secondStepDone;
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        initStatusBar();
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));
        // The button is stored in the field before its listener is attached, so getRightsButton
        // returns it once onCreate has run. Before that the field is null.
        bt_quanyi = findViewById(R.id.btn_quanyi);
        bt_quanyi.setOnClickListener(new RightsClickListener(this));
    }

    public void initStatusBar() {
        StatusBarUtils.setLightStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, this.getResources().getColor(R.color.blueBackground));
    }
}
