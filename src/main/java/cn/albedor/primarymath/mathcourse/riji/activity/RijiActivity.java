/*
 * Opens one diary to read or write. It is named by the "title" intent extra, and a missing or
 * empty title becomes "写日记", which marks a new diary with nothing to load. An existing diary loads
 * asynchronously through RijiContentLoader behind a progress indicator. Delete, save and the back
 * key each open a confirmation dialog whose listener receives this activity. deleteRiji and
 * saveRiJi are public, and after a successful run each sets result 3000 and finishes, which makes
 * RiJiListActivity reload its list.
 */
package cn.albedor.primarymath.mathcourse.riji.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.albedor.primarymath.mathcourse.R;
import cn.albedor.primarymath.mathcourse.base.BaseActivity;
import cn.albedor.primarymath.mathcourse.riji.RiJiBean;

import com.umeng.analytics.MobclickAgent;

import unnamed.ActivityUtils;
import unnamed.DataHelper;
import unnamed.DialogUtils;
import unnamed.LogUtil;
import unnamed.RijiBackListener;
import unnamed.RijiContentCallback;
import unnamed.RijiContentLoader;
import unnamed.RijiDeleteConfirmListener;
import unnamed.RijiExitConfirmListener;
import unnamed.RijiSaveConfirmListener;

public class RijiActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "RijiActivity";

    public FrameLayout bannerContainer;
    public EditText titleEditText;
    public EditText contentEditText;
    public String riJiTitle;
    public int mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_riji);

        setBlueStatusBar();

        setupViews();

        loadRiJi();

        ActivityUtils.trackPageStart(RijiActivity.this, TAG);

        setupBanner(bannerContainer, true);
    }

    private void setupViews() {
        findViewById(R.id.btn_back).setOnClickListener(new RijiBackListener(this));

        TextView titleTextView = findViewById(R.id.tv_title);

        riJiTitle = getIntent().getStringExtra("title");
        LogUtil.log("dev","当前的日记名称："+riJiTitle);

        // TextUtils.isEmpty also covers a missing extra, so riJiTitle is never null after this.
        if (TextUtils.isEmpty(riJiTitle)) {
            riJiTitle = "写日记";
        }
        titleTextView.setText(riJiTitle);

        bannerContainer = findViewById(R.id.banner_container);

        findViewById(R.id.img_delete).setOnClickListener(this);
        findViewById(R.id.img_save).setOnClickListener(this);

        contentEditText = findViewById(R.id.et_content);
        titleEditText = findViewById(R.id.et_title);
    }

    private void loadRiJi() {

        // This depends on setupViews having run first and applied the default, so riJiTitle is not
        // null here.
        if (riJiTitle.equals("写日记")) return;

        showProgress();

        RijiContentLoader.load(riJiTitle, new RijiContentCallback(this));

    }

    @Override
    public void onBackPressed() {
        // The back key asks before leaving rather than saving silently.
        confirmExit();
    }

    private void confirmExit() {
        DialogUtils.showConfirmDialog(this, "退出当前页面？", new RijiExitConfirmListener(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_delete) {
            DialogUtils.showConfirmDialog(this, getString(R.string.delete_riji_ask), new RijiDeleteConfirmListener(this));
        } else if (id == R.id.img_save) {
            DialogUtils.showConfirmDialog(this, getString(R.string.save_riji_ask), new RijiSaveConfirmListener(this));
        }
    }

    public void deleteRiji() {
        // The removal bean carries only the title the page was opened with, empty content and a
        // fresh time. For a new diary that title is "写日记".
        DataHelper.getInstance().removeRiji(new RiJiBean(riJiTitle, "", System.currentTimeMillis()));
        setResult(3000);
        finish();
    }

    public void saveRiJi() {

        String content = (contentEditText.getText() == null ? null : contentEditText.getText().toString());
        // With empty content a toast is shown and the page stays open: nothing is saved and no
        // result is set.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "还没有写日记内容哦！", Toast.LENGTH_SHORT).show();
            return;
        }

        // The saved name comes from the title field, not from riJiTitle. A blank field saves the
        // diary as "未命名".
        String rijiTitle = (titleEditText.getText() == null ? null : titleEditText.getText().toString());
        if (TextUtils.isEmpty(rijiTitle)) {
            rijiTitle = "未命名";
        }

        // 保存
        DataHelper.getInstance().addRiji(new RiJiBean(rijiTitle, content, System.currentTimeMillis()));

        // Result 3000 is what RiJiListActivity checks before recreating itself.
        setResult(3000);
        finish();
    }

    private String shortenTitle(String title) {
        if (TextUtils.isEmpty(title)) return "";

        if (title.trim().contains("")) {
            int index = title.trim().indexOf("");
            return title.trim().substring(0, index);
        }

        int length = title.length();

        if (length <= 8) {
            return title.substring(0, length);
        } else {
            return title.substring(0, 8);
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
