/*
 * Documents come from docs/danyuan/ plus DataHelper's current grade-term code, read once when the
 * list is built.
 */
package cn.albedor.primarymath.mathcourse.pagelist.activity;

import unnamed.DataHelper;

/**
 * Units of the chosen grade-term.
 */
public class ZsdDanyuanActivity extends DocListActivity {

    @Override
    public String getDocFolder() {
        return "docs/danyuan/" + DataHelper.getInstance().getNianjiCode();
    }
}
