package cn.albedor.primarymath.mathcourse.xuexi;

import cn.albedor.primarymath.mathcourse.pagelist.activity.DocListActivity;

/**
 * Topic lists, by the "type" extra (1, 3, 4 or 6).
 */
public class ZhuantiListActivity extends DocListActivity {

    @Override
    public String getDocFolder() {
        return "docs/zhuanti" + getIntent().getIntExtra("type", 1);
    }
}
