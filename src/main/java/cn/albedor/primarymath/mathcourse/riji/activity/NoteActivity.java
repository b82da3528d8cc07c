/*
 * Edits one note. Its name comes from the "fileName" intent extra and serves as both the page
 * title and the name of every entry saved. onCreate wires the views, starts an async load through
 * NoteContentLoader behind a progress indicator, records createTime, tracks the page and sets up
 * the banner. The delete and save buttons open confirmation dialogs whose listeners receive this
 * activity. The back key saves any non-empty text through updateNote and closes without asking.
 * onResume shows an ad tip once the watched-video count reaches the tip index, unless flagP is
 * set.
 */
package cn.albedor.primarymath.mathcourse.riji.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.albedor.primarymath.mathcourse.R;
import cn.albedor.primarymath.mathcourse.base.BaseActivity;
import cn.albedor.primarymath.mathcourse.base.bean.BeiZhuBean;

import com.umeng.analytics.MobclickAgent;

import unnamed.ActivityUtils;
import unnamed.AppUtil;
import unnamed.DataHelper;
import unnamed.DialogUtils;
import unnamed.NoteBackListener;
import unnamed.NoteContentCallback;
import unnamed.NoteContentLoader;
import unnamed.NoteDeleteConfirmListener;
import unnamed.NoteSaveConfirmListener;
import unnamed.ResultCallback;

public class NoteActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "NoteActivity";

    public String noteFileName;
    public EditText contentEditText;
    public FrameLayout bannerContainer;
    public long createTime;

    public LinearLayout adTipLayout;
    public TextView adTipText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beizhu);

        setBlueStatusBar();

        setupViews();

        loadNoteContent();

        createTime = System.currentTimeMillis();

        ActivityUtils.trackPageStart(NoteActivity.this, TAG);

        // bannerContainer is assigned in setupViews, which has already run.
        setupBanner(bannerContainer, true);
    }

    private void setupViews() {
        findViewById(R.id.btn_back).setOnClickListener(new NoteBackListener(this));

        TextView titleTextView = findViewById(R.id.tv_title);
        noteFileName = getIntent().getStringExtra("fileName");
        titleTextView.setText(noteFileName);

        bannerContainer = findViewById(R.id.banner_container);

        findViewById(R.id.img_delete).setOnClickListener(this);
        findViewById(R.id.img_save).setOnClickListener(this);

        contentEditText = findViewById(R.id.et_content);

        adTipLayout = findViewById(R.id.ll_ad_tip);
        adTipText = findViewById(R.id.tv_ad_tip);
    }

    private void loadNoteContent() {
        // The progress indicator is shown before the load starts, and the callback is handed this
        // activity.
        showProgress();
        NoteContentLoader.load(noteFileName, new NoteContentCallback(this));
    }

    @Override
    public void onBackPressed() {
        // Unlike the toolbar buttons, the back key saves and closes at once, with no dialog.
        saveAndClose();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_delete) {
            DialogUtils.showConfirmDialog(this, getString(R.string.delete_note_ask), new NoteDeleteConfirmListener(this));
        } else if (id == R.id.img_save) {
            DialogUtils.showConfirmDialog(this, getString(R.string.save_note_ask), new NoteSaveConfirmListener(this));
        }
    }

    private void saveAndClose() {
        // 保存并关闭
        updateNote(null);
        // The page closes even when updateNote stored nothing. The save is async, so closing does
        // not wait for it.
        closePage();
    }

    private void addNote(ResultCallback resultCallback) {
        DataHelper.getInstance().addBeiZhuAsync(new BeiZhuBean(noteFileName, BeiZhuBean.ITEM_CONTENT_TYPE, "", System.currentTimeMillis()), resultCallback);
        finish();
    }

    public void updateNote(ResultCallback resultCallback) {
        // A null Editable becomes null, so the isEmpty check below covers both null and "".
        String content = contentEditText.getText() == null ? null : contentEditText.getText().toString();

        // On empty text nothing is stored and resultCallback is never invoked, so a caller passing
        // a callback cannot rely on it firing.
        if (TextUtils.isEmpty(content)) {
            //没写笔记内容直接退出
            return;
        }

        // Each save builds a new bean stamped with the current time. Whether it replaces an
        // earlier entry with the same name is up to DataHelper.
        DataHelper.getInstance().addBeiZhuAsync(
                new BeiZhuBean(
                        noteFileName,
                        BeiZhuBean.ITEM_CONTENT_TYPE,
                        content,
                        System.currentTimeMillis()
                ),
                resultCallback
        );

    }

    private void closePage() {
        finish();
    }

    public int lastButtonType;

    @Override
    public void onProgressChanged(int newProgress) {
        super.onProgressChanged(newProgress);
        // The page finishes here only when lastButtonType is 3. At the field's default of 0, only
        // the superclass handling runs.
        if (lastButtonType == 3) {
            finish();
        }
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

        // Example: with a tip index of 2, a count of 2 shows the tip unless flagP is true, and a
        // count of 1 hides it.
        if (DataHelper.getInstance().getAlreadyVideoNum() >= DataHelper.getInstance().getAdTipIndex() && !DataHelper.getInstance().flagP) {
            adTipLayout.setVisibility(View.VISIBLE);
            adTipText.setText(AppUtil.getAdTipText());
        } else {
            adTipLayout.setVisibility(View.GONE);
        }
    }
}
