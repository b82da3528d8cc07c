package cn.albedor.primarymath.mathcourse.gushi.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.albedor.primarymath.mathcourse.R;
import cn.albedor.primarymath.mathcourse.base.BaseActivity;
import cn.albedor.primarymath.mathcourse.gushi.adapter.GuShiMainAdapter;

import unnamed.BackClickListener;

/**
 * The story categories.
 */
public class GuShiFirstActivity extends BaseActivity {
    public FrameLayout bannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_list);
        setBlueStatusBar();
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));
        ((ListView) findViewById(R.id.list)).setAdapter(new GuShiMainAdapter(this));
        bannerContainer = findViewById(R.id.banner_container);
        setupBanner(bannerContainer, true);
    }
}
