/*
 * A DocListActivity over the assets folder docs/zsd, titled by the "title" extra.
 */
package cn.albedor.primarymath.mathcourse.zsd;

import cn.albedor.primarymath.mathcourse.pagelist.activity.DocListActivity;

/**
 * The knowledge-point summaries.
 */
public class ZSDDetailListActivity extends DocListActivity {

    @Override
    public String getDocFolder() {
        return "docs/zsd";
    }
}
