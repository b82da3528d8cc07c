/*
 * Lists twelve grade-term names from DataHelper in a grid and, on a tap, stores the tapped index
 * as the current grade-term and closes.
 */
package cn.albedor.primarymath.mathcourse.nianji;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import cn.albedor.primarymath.mathcourse.R;

import unnamed.BackClickListener;
import unnamed.DataHelper;

/**
 * The twelve grade-terms; a tap stores the choice and returns.
 */
public class NianjiGridActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nianji);
        ((TextView) findViewById(R.id.tv_title)).setText("选择年级学期");
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));
        // The count is fixed at 12, indexes 0 to 11, and getNianjiPartName must accept each of
        // them.
        String[] names = new String[12];
        for (int i = 0; i < names.length; i++) {
            names[i] = DataHelper.getInstance().getNianjiPartName(i);
        }
        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid position equals the name's index, so tapping the fifth cell stores 4; finishing
        // returns to the screen that opened this one.
        DataHelper.getInstance().setNianjiPartIndex(position);
        finish();
    }
}
