/*
 * Reads one asset text by the "path" extra, shows it under the "title" extra, and at once asks
 * whether to open it elsewhere. The confirm handler receives this activity. openDocument writes
 * the text to a file and sends a view intent for it.
 */
package cn.albedor.primarymath.mathcourse.officedoc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import cn.albedor.primarymath.mathcourse.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.ActivityUtils;
import unnamed.BackClickListener;
import unnamed.DialogUtils;
import unnamed.WpsDocClickHandler;

/**
 * One document (the "path" extra in assets). It asks first, then hands the document to a viewer
 * app by an intent.
 */
public class WpsDocActivity extends AppCompatActivity {
    public String title;
    public String path;
    public String text;

    /**
     * Static entry to the private openDocument for code outside the class; it relies on path and
     * text already set by onCreate.
     */
    public static void openDoc(WpsDocActivity activity) {
        activity.openDocument();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wps_doc);
        title = getIntent().getStringExtra("title");
        path = getIntent().getStringExtra("path");
        text = ActivityUtils.readAsset(this, path);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(text);
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));
        DialogUtils.showConfirmDialog(this, "用文档应用打开《" + title + "》？", new WpsDocClickHandler(this));
    }

    /**
     * Copies the document to the app's files and lets the viewer read it through the file
     * provider.
     */
    private void openDocument() {
        File file = new File(getFilesDir(), path);
        // The path keeps its asset folders, so docs/aoshu/a.txt lands under the files directory at
        // that same relative path, and the parent folders are made first.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            // A failed write ends here quietly, with no intent sent and no message shown.
            return;
        }
        // The authority must match the one the app's FileProvider is declared with, and the read
        // grant lets the viewer open this content uri.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "text/plain");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
