/*
 * Builds the study tab, where five rows share one click handler. Four rows open
 * ChengZhangListActivity with a numeric type (10, 20, 30 or 40) and the title string that matches
 * it. The fifth row opens the story screen with its own title.
 */
package cn.albedor.primarymath.mathcourse.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.albedor.primarymath.mathcourse.R;
import cn.albedor.primarymath.mathcourse.gushi.activity.GuShiFirstActivity;
import cn.albedor.primarymath.mathcourse.xuexi.ChengZhangListActivity;

public class XueXiFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "ChengZhangFragment";

    private void initViews(View v) {

        LinearLayout llFangfa = v.findViewById(R.id.ll_fangfa);
        llFangfa.setOnClickListener(this);

        LinearLayout llXinde = v.findViewById(R.id.ll_xinde);
        llXinde.setOnClickListener(this);

        LinearLayout llSuzhi = v.findViewById(R.id.ll_suzhi);
        llSuzhi.setOnClickListener(this);

        LinearLayout llShenghuozonghe = v.findViewById(R.id.ll_shenghuozonghe);
        llShenghuozonghe.setOnClickListener(this);

        LinearLayout llGushi = v.findViewById(R.id.ll_gushi);
        llGushi.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // There is no Context check here; each helper runs one before it builds its intent.
        switch (v.getId()) {
            case R.id.ll_fangfa:
                // Each row maps to a type code in steps of ten. openChengZhangList picks the title
                // from the same code, so a new row needs a case in both switches.
                openChengZhangList(10);
                break;
            case R.id.ll_xinde:
                openChengZhangList(20);
                break;
            case R.id.ll_suzhi:
                openChengZhangList(30);
                break;
            case R.id.ll_shenghuozonghe:
                openChengZhangList(40);
                break;
            case R.id.ll_gushi:
                openGuShi();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_xuexi, container, false);
        initViews(v);
        return v;
    }

    /**
     * Returns when detached. Otherwise it starts the story screen through the Context, passing the
     * story title resource as the "title" extra.
     */
    private void openGuShi() {
        if (getContext() == null) {
            return;
        }
        Intent intent = new Intent(getContext(), GuShiFirstActivity.class);
        intent.putExtra("title", getResources().getString(R.string.gs_bt));
        getContext().startActivity(intent);
    }

    /**
     * 打开学习成长列表
     */
    private void openChengZhangList(int type) {
        if (getContext() == null) {
            return;
        }

        Intent intent = new Intent(getContext(), ChengZhangListActivity.class);
        // Each case puts back the type it received; only the title resource differs. For example,
        // type 30 sends the suzhitigao string together with type 30.
        switch (type) {
            case 10:
                intent.putExtra("title", getResources().getString(R.string.xuexifangfa));
                intent.putExtra("type", type);
                break;
            case 20:
                intent.putExtra("title", getResources().getString(R.string.xindetihui));
                intent.putExtra("type", type);
                break;
            case 30:
                intent.putExtra("title", getResources().getString(R.string.suzhitigao));
                intent.putExtra("type", type);
                break;
            case 40:
                intent.putExtra("title", getResources().getString(R.string.shenghuozonghe));
                intent.putExtra("type", type);
                break;
            // An unknown type still starts the activity, but without any title or type extra.
            default:
                break;
        }

        startActivity(intent);
    }
}
