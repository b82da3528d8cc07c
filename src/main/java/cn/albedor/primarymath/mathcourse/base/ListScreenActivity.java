/*
 * Builds every list screen in one fixed order: layout, status bar, title and back button, then the
 * list handed to the subclass's fillList, then the banner.
 */
package cn.albedor.primarymath.mathcourse.base;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.albedor.primarymath.mathcourse.R;

import unnamed.BackClickListener;

/**
 * A list screen: the "title" extra, a back button, the list that the screen fills and the banner
 * area.
 */
public abstract class ListScreenActivity extends BaseActivity {
    public ListView listView;
    public FrameLayout bannerContainer;

    public abstract void fillList(ListView listView);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_list);
        setBlueStatusBar();
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));
        listView = findViewById(R.id.list);
        // fillList runs inside onCreate after listView is found, so subclasses fill the list and
        // set their own fields there, not in a constructor.
        fillList(listView);
        bannerContainer = findViewById(R.id.banner_container);
        setupBanner(bannerContainer, true);
    }
}
