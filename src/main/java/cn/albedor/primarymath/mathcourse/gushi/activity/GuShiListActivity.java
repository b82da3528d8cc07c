package cn.albedor.primarymath.mathcourse.gushi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.albedor.primarymath.mathcourse.R;
import cn.albedor.primarymath.mathcourse.base.BaseActivity;
import cn.albedor.primarymath.mathcourse.gushi.GuShiDetailBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackClickListener;
import unnamed.DataHelper;
import unnamed.DialogUtils;

/**
 * The stories of the "gushitype" category, as loaded at start; a tap shows the story.
 */
public class GuShiListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    public List<GuShiDetailBean> stories;
    public FrameLayout bannerContainer;

    public static List<GuShiDetailBean> getStories(int type) {
        switch (type) {
            case 1:
                return DataHelper.getInstance().getGushiDaoLiList();
            case 2:
                return DataHelper.getInstance().getGushiGuoXueList();
            case 3:
                return DataHelper.getInstance().getGushiLiZhiList();
            default:
                return DataHelper.getInstance().getGushiXiaoHuaList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_list);
        setBlueStatusBar();
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));

        stories = getStories(getIntent().getIntExtra("gushitype", 2));
        if (stories == null) {
            stories = new ArrayList<>();
        }
        List<String> titles = new ArrayList<>();
        for (GuShiDetailBean story : stories) {
            titles.add(story.getTitle());
        }
        ListView listView = findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(this);
        bannerContainer = findViewById(R.id.banner_container);
        setupBanner(bannerContainer, true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GuShiDetailBean story = stories.get(position);
        DialogUtils.showDialog(this, story.getTitle(), story.getContent(), "好的", null);
    }
}
