/*
 * Lists saved diaries from DataHelper, or shows a starter layout when there are none, and opens
 * RijiActivity to write a new diary. Result code 3000, which RijiActivity sets after a save or a
 * delete, makes this page recreate itself so the list is read again. The banner is set up after
 * setupViews and is hidden on resume once flagP is true.
 */
package cn.albedor.primarymath.mathcourse.riji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.albedor.primarymath.mathcourse.R;
import cn.albedor.primarymath.mathcourse.base.BaseActivity;
import cn.albedor.primarymath.mathcourse.riji.RiJiBean;
import cn.albedor.primarymath.mathcourse.riji.adapter.RiJiListAdapter;

import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.List;

import unnamed.DataHelper;
import unnamed.RiJiItemClickListener;
import unnamed.RiJiListBackListener;

public class RiJiListActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "RiJiListActivity";

    public LinearLayout addRijiButton;

    public LinearLayout emptyLayout;
    public RecyclerView recyclerView;
    public RiJiListAdapter adapter;

    public FrameLayout bannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_riji_list);

        setBlueStatusBar();

        setupViews();

        // Assigned here, after setupViews and before setupBanner, so it is set by the time
        // onResume reads it.
        bannerContainer = findViewById(R.id.banner_container);

        setupBanner(bannerContainer, true);
    }

    private void setupViews() {
        findViewById(R.id.btn_back).setOnClickListener(new RiJiListBackListener(this));

        ((TextView) findViewById(R.id.tv_title)).setText("写日记");

        emptyLayout = findViewById(R.id.ll_init);
        addRijiButton = findViewById(R.id.ll_add_riji);
        addRijiButton.setOnClickListener(this);

        recyclerView = findViewById(R.id.recyclerview);
        List<RiJiBean> rijiList = DataHelper.getInstance().getRijiList();
        // On a null or empty list only the starter layout shows, and the adapter field stays null.
        if (rijiList == null || rijiList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

            adapter = new RiJiListAdapter(this, rijiList);
            // The adapter and the click listener share one list instance, so positions match what
            // is displayed.
            adapter.setOnItemClickListener(new RiJiItemClickListener(this, rijiList));
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_add_riji) {
            Intent intent = new Intent(this, RijiActivity.class);
            // "写日记" tells RijiActivity that the diary is new, so it loads nothing.
            intent.putExtra("title", "写日记");
            // The creation time in milliseconds is passed under the "rijiStamp" extra.
            intent.putExtra("rijiStamp", new Date().getTime());
            // Request code 1000 is sent, but onActivityResult checks only the result code.
            startActivityForResult(intent, 1000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 重新加载页面
        if (resultCode == 3000) {
            // recreate() rebuilds the activity, so setupViews reads the diary list from DataHelper
            // again.
            recreate();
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

        // This only hides the banner; nothing here shows it again when flagP is false.
        if (DataHelper.getInstance().flagP && bannerContainer.getVisibility() == View.VISIBLE) {
            bannerContainer.setVisibility(View.GONE);
        }
    }
}
