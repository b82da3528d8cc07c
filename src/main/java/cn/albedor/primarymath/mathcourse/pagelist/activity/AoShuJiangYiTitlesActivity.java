/*
 * A DocListActivity whose documents come from the assets folder docs/aoshujiangyi.
 */
package cn.albedor.primarymath.mathcourse.pagelist.activity;


/**
 * Olympiad lecture notes.
 */
public class AoShuJiangYiTitlesActivity extends DocListActivity {

    @Override
    public String getDocFolder() {
        return "docs/aoshujiangyi";
    }
}
