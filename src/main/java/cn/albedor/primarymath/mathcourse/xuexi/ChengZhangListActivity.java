package cn.albedor.primarymath.mathcourse.xuexi;

import cn.albedor.primarymath.mathcourse.pagelist.activity.DocListActivity;

/**
 * Study and growth lists, by the "type" extra (10 to 40).
 */
public class ChengZhangListActivity extends DocListActivity {

    @Override
    public String getDocFolder() {
        return "docs/chengzhang" + getIntent().getIntExtra("type", 10);
    }
}
