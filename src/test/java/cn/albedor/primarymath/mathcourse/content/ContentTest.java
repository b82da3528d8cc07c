/*
 * Drives MainActivity's tabs and rows through to the content screens they open. It checks each
 * launch intent's target class, its "title" and "type" extras and, for list screens, the first
 * item loaded. The @Before gives each test a newly set-up MainActivity. tap switches a tab and
 * clicks a row in that tab's fragment. listed builds the opened screen from the captured intent
 * and reads its R.id.list adapter. The document and story tests go one step further, into the
 * viewer prompt and the story dialog.
 */
package cn.albedor.primarymath.mathcourse.content;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import cn.albedor.primarymath.mathcourse.AppTestBase;
import cn.albedor.primarymath.mathcourse.R;
import cn.albedor.primarymath.mathcourse.gushi.activity.GuShiFirstActivity;
import cn.albedor.primarymath.mathcourse.gushi.activity.GuShiListActivity;
import cn.albedor.primarymath.mathcourse.main.activity.MainActivity;
import cn.albedor.primarymath.mathcourse.nianji.NianjiGridActivity;
import cn.albedor.primarymath.mathcourse.officedoc.WpsDocActivity;
import cn.albedor.primarymath.mathcourse.pagelist.activity.AoShuJiangYiTitlesActivity;
import cn.albedor.primarymath.mathcourse.pagelist.activity.AoShuListActivity;
import cn.albedor.primarymath.mathcourse.pagelist.activity.ZsdDanyuanActivity;
import cn.albedor.primarymath.mathcourse.riji.activity.RiJiListActivity;
import cn.albedor.primarymath.mathcourse.xuexi.ChengZhangListActivity;
import cn.albedor.primarymath.mathcourse.xuexi.ZhuantiListActivity;
import cn.albedor.primarymath.mathcourse.zsd.ZSDDetailListActivity;

import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import unnamed.Constants;
import unnamed.DataHelper;

public class ContentTest extends AppTestBase {
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void startMain() {
        // setup() takes the activity through create, start, resume and visible before the test
        // reads its fragments and views.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
    }

    /**
     * Taps the tab, then the row in its page, and gives the screen it opens.
     */
    Intent tap(int tab, int row) {
        // idle() runs between the tab switch and the lookup, so the row is searched in the tab
        // fragment's view after the switch has been processed.
        main.tabHost.setCurrentTab(tab);
        idle();
        main.tabFragments[tab].getView().findViewById(row).performClick();
        return next(main);
    }

    /**
     * Passing -1 as type works because -1 is also the getIntExtra default here. It asserts that
     * the intent has no "type" extra or one equal to -1.
     */
    void assertOpens(Intent intent, Class<?> screen, String title, int type) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(type, intent.getIntExtra("type", -1));
    }

    /**
     * The intent becomes the screen's launch intent, so the returned items are whatever that
     * screen loaded for the title and type it carries, copied in adapter order through toString().
     */
    static String[] listed(Intent intent, Class<? extends android.app.Activity> screen) {
        AbsListView list = Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.list);
        String[] titles = new String[list.getAdapter().getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = list.getAdapter().getItem(i).toString();
        }
        return titles;
    }

    @Test
    public void homeBannerTurnsShowsTitlesAndLeadsWhereItSays() {
        // The banner's first child is the pager and its second the title view. There are three
        // pages, and after 5000 ms of main-looper time the title has moved on from the first
        // page's.
        Banner banner = main.mainFragment.getView().findViewById(R.id.banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        TextView title = (TextView) banner.getChildAt(1);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("知识专题", title.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals("智慧领航", title.getText().toString());

        // Clicking the second page moves both main's tab host and its pager to index 2, and
        // clicking the third starts GuShiFirstActivity.
        pager.getChildAt(1).performClick();
        idle();
        assertEquals(2, main.tabHost.getCurrentTab());
        assertEquals(2, main.viewPager.getCurrentItem());
        pager.getChildAt(2).performClick();
        assertEquals(GuShiFirstActivity.class.getName(), next(main).getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void homeRowsOpenGradeTermUnitsOlympiadDiaryAndShare() {
        // The grade-term grid has 12 entries, two per grade. Position 9 is therefore the second
        // entry of the fifth grade (positions 8 and 9), which is the text main's home row shows
        // after the grid finishes and main pauses and resumes.
        Intent grid = tap(0, R.id.ll_nianjixueqi);
        NianjiGridActivity nianji = Robolectric.buildActivity(NianjiGridActivity.class, grid).setup().get();
        AbsListView terms = nianji.findViewById(R.id.grid);
        assertEquals(12, terms.getAdapter().getCount());
        assertEquals("一年级上册", terms.getAdapter().getItem(0));
        terms.performItemClick(null, 9, 9);
        assertTrue(nianji.isFinishing());
        controller.pause().resume();
        assertEquals("五年级下册", ((TextView) main.mainFragment.getView().findViewById(R.id.tv_nianjixueqi)).getText().toString());

        // The units row opens ZsdDanyuanActivity with type 1, the olympiad row carries no type,
        // the diary row opens RiJiListActivity, and the share row starts a chooser with the share
        // text.
        Intent units = tap(0, R.id.ll_danyuan);
        assertOpens(units, ZsdDanyuanActivity.class, "课程章节", 1);
        assertEquals("第一单元 因数与倍数", listed(units, ZsdDanyuanActivity.class)[0]);
        assertOpens(tap(0, R.id.ll_aoshu), AoShuListActivity.class, "挑战奥数", -1);
        assertEquals(RiJiListActivity.class.getName(), tap(0, R.id.ll_riji).getComponent().getClassName());
        Intent share = tap(0, R.id.ll_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Constants.Share.shareText, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void topicRowsOpenTheirLists() {
        // Each topic row opens its screen with the expected title. The ZhuantiListActivity rows
        // differ only in type (1, 3, 4, 6), and the type decides which list is loaded, as the
        // differing first items of types 3 and 6 show.
        assertOpens(tap(1, R.id.ll_zsdtixi), ZSDDetailListActivity.class, "知识点总结", -1);
        assertOpens(tap(1, R.id.ll_zdtxxj), ZhuantiListActivity.class, "典型题型详解", 1);
        Intent methods = tap(1, R.id.ll_aoshujtff);
        assertOpens(methods, ZhuantiListActivity.class, "奥数解题方法", 3);
        assertOpens(tap(1, R.id.ll_xsczt), ZhuantiListActivity.class, "小升初真题", 4);
        Intent contests = tap(1, R.id.ll_aosai_zhenti);
        assertOpens(contests, ZhuantiListActivity.class, "历届奥赛真题", 6);
        assertOpens(tap(1, R.id.ll_aoshu_jiangyi), AoShuJiangYiTitlesActivity.class, "奥数经典讲义", -1);
        assertEquals("解题方法：画图法", listed(methods, ZhuantiListActivity.class)[0]);
        assertEquals("奥赛真题：数字谜", listed(contests, ZhuantiListActivity.class)[0]);
    }

    @Test
    public void studyRowsOpenGrowthListsAndStories() {
        // These are parallel arrays: row i opens ChengZhangListActivity with titles[i] and type (i
        // + 1) * 10, which gives 10, 20, 30 and 40 for the four rows.
        int[] rows = {R.id.ll_fangfa, R.id.ll_xinde, R.id.ll_suzhi, R.id.ll_shenghuozonghe};
        String[] titles = {"学习方法", "心得体会", "素质提高", "生活综合"};
        String[] firstDocs = {"学习方法：课前预习", "心得体会：坚持每天练习", "素质提高：专注力", "生活综合：认识人民币"};
        for (int i = 0; i < rows.length; i++) {
            Intent list = tap(2, rows[i]);
            assertOpens(list, ChengZhangListActivity.class, titles[i], (i + 1) * 10);
            assertEquals(firstDocs[i], listed(list, ChengZhangListActivity.class)[0]);
        }
        // The story row opens GuShiFirstActivity with its title. No type is checked for it.
        Intent stories = tap(2, R.id.ll_gushi);
        assertEquals(GuShiFirstActivity.class.getName(), stories.getComponent().getClassName());
        assertEquals("小故事大道理", stories.getStringExtra("title"));
    }

    @Test
    public void documentAsksThenGoesToAViewerByIntent() throws Exception {
        // Clicking position 1 in the olympiad list starts an intent whose title names that
        // document, and the same intent is then used to launch WpsDocActivity.
        Intent aoshu = tap(0, R.id.ll_aoshu);
        AoShuListActivity list = Robolectric.buildActivity(AoShuListActivity.class, aoshu).setup().get();
        AbsListView docs = list.findViewById(R.id.list);
        docs.performItemClick(null, 1, 1);
        Intent open = next(list);
        assertEquals("鸡兔同笼", open.getStringExtra("title"));

        WpsDocActivity doc = Robolectric.buildActivity(WpsDocActivity.class, open).setup().get();
        // WpsDocActivity asks before opening, and the negative answer starts nothing. A second
        // instance is then built from the same intent to take the positive path.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(next(doc));
        doc = Robolectric.buildActivity(WpsDocActivity.class, open).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive answer starts an ACTION_VIEW intent of type text/plain with a content URI.
        // The document has been written under getFilesDir() at the intent's "path" extra, and its
        // text starts with the title line.
        Intent view = next(doc);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        assertEquals("content", view.getData().getScheme());
        File copy = new File(doc.getFilesDir(), open.getStringExtra("path"));
        assertTrue(new String(Files.readAllBytes(copy.toPath()), "UTF-8").startsWith("鸡兔同笼\n鸡兔共10只"));
    }

    @Test
    public void storyCategoriesOpenTheirLoadedStories() {
        // There are four categories, and each item's own view carries the click. Position 1 sends
        // gushitype 2 and position 3 sends 4, that is, the position plus one.
        Intent first = tap(2, R.id.ll_gushi);
        GuShiFirstActivity categories = Robolectric.buildActivity(GuShiFirstActivity.class, first).setup().get();
        AbsListView list = categories.findViewById(R.id.list);
        assertEquals(4, list.getAdapter().getCount());
        list.getAdapter().getView(1, null, list).performClick();
        Intent guoxue = next(categories);
        assertEquals(2, guoxue.getIntExtra("gushitype", 0));
        assertEquals("国学经典故事", guoxue.getStringExtra("title"));
        list.getAdapter().getView(3, null, list).performClick();
        assertEquals(4, next(categories).getIntExtra("gushitype", 0));

        // The story list has as many rows as DataHelper's loaded list. Clicking position 2 shows a
        // dialog holding that story's title and text.
        GuShiListActivity stories = Robolectric.buildActivity(GuShiListActivity.class, guoxue).setup().get();
        AbsListView titles = stories.findViewById(R.id.list);
        assertEquals(DataHelper.getInstance().getGushiGuoXueList().size(), titles.getAdapter().getCount());
        titles.performItemClick(null, 2, 2);
        AlertDialog story = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("司马光砸缸", shadowOf(story).getTitle().toString());
        assertTrue(shadowOf(story).getMessage().toString().startsWith("小伙伴掉进大水缸"));
    }
}
