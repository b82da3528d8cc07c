/*
 * A DocListActivity whose documents come from the assets folder docs/aoshu.
 */
package cn.albedor.primarymath.mathcourse.pagelist.activity;


/**
 * Olympiad topics.
 */
public class AoShuListActivity extends DocListActivity {

    @Override
    public String getDocFolder() {
        return "docs/aoshu";
    }
}
