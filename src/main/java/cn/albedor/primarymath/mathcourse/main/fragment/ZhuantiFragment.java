/*
 * Builds the topics tab, where six rows share one click handler. Four rows open
 * ZhuantiListActivity with a title and a type number (1, 3, 4 or 6). One opens the knowledge-point
 * list, and one opens the lecture-titles screen directly with a fixed title.
 */
package cn.albedor.primarymath.mathcourse.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.albedor.primarymath.mathcourse.R;
import cn.albedor.primarymath.mathcourse.pagelist.activity.AoShuJiangYiTitlesActivity;
import cn.albedor.primarymath.mathcourse.xuexi.ZhuantiListActivity;
import cn.albedor.primarymath.mathcourse.zsd.ZSDDetailListActivity;

public class ZhuantiFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "ZhuantiFragment";

    private void initViews(View v) {

        v.findViewById(R.id.ll_zsdtixi).setOnClickListener(this);
        v.findViewById(R.id.ll_zdtxxj).setOnClickListener(this);
        v.findViewById(R.id.ll_aoshujtff).setOnClickListener(this);
        v.findViewById(R.id.ll_xsczt).setOnClickListener(this);
         v.findViewById(R.id.ll_aoshu_jiangyi).setOnClickListener(this);
         v.findViewById(R.id.ll_aosai_zhenti).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_zsdtixi:
                openZsdDetailList();
                break;
            case R.id.ll_zdtxxj:
                openZhuantiList(getResources().getString(R.string.dxt_xj),1);
                break;

            case R.id.ll_aoshujtff:
                openZhuantiList(getResources().getString(R.string.aosshu_jtff),3);
                break;
                case R.id.ll_xsczt:
                openZhuantiList(getResources().getString(R.string.xsc_zt),4);
                break;
             case R.id.ll_aosai_zhenti:
                 // This title is a literal string instead of a string resource, unlike the other
                 // list rows.
                 openZhuantiList("历届奥赛真题",6);
                 break;
                 case R.id.ll_aoshu_jiangyi:

                // This row builds its intent inline rather than through a helper, so it repeats
                // the detach check and returns from onClick when there is no Context.
                if (getContext() == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), AoShuJiangYiTitlesActivity.class);
                intent.putExtra("title", "奥数经典讲义");
                startActivity(intent);
                break;

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_zhuanti, container, false);
        initViews(v);
        return v;
    }

    /**
     * 打开专题列表
     */
    private void openZhuantiList(String title,int type) {
        // Returns without starting anything when the fragment is detached.
        if (getContext() == null) {
            return;
        }

        Intent intent = new Intent(getContext(), ZhuantiListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * 打开知识点体系列表
     */
    private void openZsdDetailList() {
        if (getContext() == null) {
            return;
        }

        // Only a title extra is sent here, with no type, unlike openZhuantiList.
        Intent intent = new Intent(getContext(), ZSDDetailListActivity.class);
        intent.putExtra("title", getResources().getString(R.string.zsd_zj));
        startActivity(intent);
    }
}
