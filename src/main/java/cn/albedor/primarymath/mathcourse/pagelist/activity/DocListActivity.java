package cn.albedor.primarymath.mathcourse.pagelist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.albedor.primarymath.mathcourse.R;
import cn.albedor.primarymath.mathcourse.base.BaseActivity;
import cn.albedor.primarymath.mathcourse.officedoc.WpsDocActivity;

import java.io.IOException;

import unnamed.ActivityUtils;
import unnamed.BackClickListener;

/**
 * A titled list of the documents in one assets folder, which each list screen names. A document's
 * first line is its title; a tap opens it in WpsDocActivity.
 */
public abstract class DocListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    public String folder;
    public String[] docs;
    public String[] titles;
    public FrameLayout bannerContainer;

    public abstract String getDocFolder();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_list);
        setBlueStatusBar();
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));

        folder = getDocFolder();
        try {
            docs = getAssets().list(folder);
        } catch (IOException e) {
            docs = new String[0];
        }
        titles = new String[docs.length];
        for (int i = 0; i < docs.length; i++) {
            titles[i] = ActivityUtils.readAsset(this, folder + "/" + docs[i]).split("\n")[0];
        }
        ListView listView = findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(this);

        bannerContainer = findViewById(R.id.banner_container);
        setupBanner(bannerContainer, true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, WpsDocActivity.class);
        intent.putExtra("title", titles[position]);
        intent.putExtra("path", folder + "/" + docs[position]);
        startActivity(intent);
    }
}
