/*
 * Asks the subclass for an assets folder and lists its files. It reads each file and takes its
 * first line as the row title. On a tap it starts WpsDocActivity with that title and the file's
 * path.
 */
package cn.albedor.primarymath.mathcourse.pagelist.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.albedor.primarymath.mathcourse.base.ListScreenActivity;
import cn.albedor.primarymath.mathcourse.officedoc.WpsDocActivity;

import java.io.IOException;

import unnamed.ActivityUtils;

/**
 * The documents in one assets folder, which each list screen names. A document's first line is
 * its title; a tap opens it in WpsDocActivity.
 */
public abstract class DocListActivity extends ListScreenActivity implements AdapterView.OnItemClickListener {
    public String folder;
    public String[] docs;
    public String[] titles;

    public abstract String getDocFolder();

    @Override
    public void fillList(ListView listView) {
        folder = getDocFolder();
        try {
            docs = getAssets().list(folder);
        } catch (IOException e) {
            // A folder that can't be listed leaves an empty array, so the screen shows no rows.
            docs = new String[0];
        }
        titles = new String[docs.length];
        for (int i = 0; i < docs.length; i++) {
            // For example, a file whose text begins "Fractions\nA fraction is..." gets the title
            // "Fractions"; docs and titles share indexes.
            titles[i] = ActivityUtils.readAsset(this, folder + "/" + docs[i]).split("\n")[0];
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, WpsDocActivity.class);
        intent.putExtra("title", titles[position]);
        // The path is rebuilt from the folder, so docs/aoshu plus a.txt gives docs/aoshu/a.txt,
        // the same path the title was read from.
        intent.putExtra("path", folder + "/" + docs[position]);
        startActivity(intent);
    }
}
