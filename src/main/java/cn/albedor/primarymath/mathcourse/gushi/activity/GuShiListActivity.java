/*
 * Looks up one story list by category number, shows its titles, and opens a story in a dialog when
 * it is tapped. The stories and the title list share positions.
 */
package cn.albedor.primarymath.mathcourse.gushi.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.albedor.primarymath.mathcourse.base.ListScreenActivity;
import cn.albedor.primarymath.mathcourse.gushi.GuShiDetailBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataHelper;
import unnamed.DialogUtils;

/**
 * The stories of the "gushitype" category, as loaded at start; a tap shows the story.
 */
public class GuShiListActivity extends ListScreenActivity implements AdapterView.OnItemClickListener {
    public List<GuShiDetailBean> stories;

    /**
     * Maps 1, 2 and 3 to their lists; every other number, 4 included, falls to
     * getGushiXiaoHuaList, so an unknown type still shows a list rather than failing.
     */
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
    public void fillList(ListView listView) {
        // With no extra the category is 2. A null list becomes an empty one, so both the adapter
        // and onItemClick see no rows.
        stories = getStories(getIntent().getIntExtra("gushitype", 2));
        if (stories == null) {
            stories = new ArrayList<>();
        }
        List<String> titles = new ArrayList<>();
        for (GuShiDetailBean story : stories) {
            titles.add(story.getTitle());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes stories directly because the titles were added in the same order; the
        // dialog gets the story's title and content with a single button.
        GuShiDetailBean story = stories.get(position);
        DialogUtils.showDialog(this, story.getTitle(), story.getContent(), "好的", null);
    }
}
