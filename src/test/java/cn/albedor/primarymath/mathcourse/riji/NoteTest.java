/*
 * Drives the note list and the note editor, which are started by intent action rather than by
 * class, over notes that DataHelper writes on a background thread. Those writes finish later than
 * the click that starts them, so store and await poll the store while idling the main looper. This
 * lets both the write and anything it posts back to the UI complete before each assertion. The
 * field, press and answer helpers come from DiaryTest.
 */
package cn.albedor.primarymath.mathcourse.riji;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static cn.albedor.primarymath.mathcourse.riji.DiaryTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import cn.albedor.primarymath.mathcourse.AppTestBase;
import cn.albedor.primarymath.mathcourse.R;
import cn.albedor.primarymath.mathcourse.base.bean.BeiZhuBean;
import cn.albedor.primarymath.mathcourse.riji.activity.BeiZhuListActivity;
import cn.albedor.primarymath.mathcourse.riji.activity.NoteActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import unnamed.DataHelper;

public class NoteTest extends AppTestBase {

    /**
     * Carries only an action; startByAction resolves it to the list screen.
     */
    static final Intent LIST = new Intent("cn.albedor.primarymath.mathcourse.BEIZHU_LIST");

    /**
     * Stores a note of the content type with a null callback, then waits until the note's "name:"
     * entry shows up in the store.
     */
    static void store(String name, String content, long time) {
        DataHelper.getInstance().addBeiZhuAsync(new BeiZhuBean(name, BeiZhuBean.ITEM_CONTENT_TYPE, content, time), null);
        await(() -> notes().contains(name + ":"));
    }

    static String notes() {
        List<BeiZhuBean> list = DataHelper.getInstance().getBeiZhuList();
        // Gives "[]" when the store returns null, otherwise "name:content" for each note in store
        // order.
        return list == null ? "[]" : list.stream().map(b -> b.getFileName() + ":" + b.getContent()).collect(Collectors.toList()).toString();
    }

    /** Waits up to 2 s for the background write and what it posts back. */
    static void await(BooleanSupplier done) {
        // Up to 100 rounds of 20 ms parking make the 2 s limit. The condition is checked before
        // the first park, so a condition that already holds returns at once. Each round idles the
        // main looper so that results posted back by the writer run.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            LockSupport.parkNanos(20_000_000);
            idle();
        }
        // The message is the current note text, so a timeout shows what was stored instead.
        assertTrue(notes(), done.getAsBoolean());
    }

    /**
     * Passes the name in the "fileName" extra. A name with no stored note, such as 语文 or 空白 below,
     * opens an empty editor.
     */
    static NoteActivity open(String name) throws Exception {
        return startByAction(new Intent("cn.albedor.primarymath.mathcourse.NOTE").putExtra("fileName", name));
    }

    @Test
    public void listStartsByItsActionShowsNotesNewestFirstOpensAndDeletesThem() throws Exception {
        BeiZhuListActivity empty = startByAction(LIST);
        // With no notes stored, the empty layout is shown and the RecyclerView is hidden.
        assertEquals(View.VISIBLE, empty.emptyLayout.getVisibility());
        assertEquals(View.GONE, empty.recyclerView.getVisibility());

        store("数学", "口算", 100);
        store("语文", "古诗", 300);
        store("英语", "单词", 200);
        BeiZhuListActivity list = startByAction(LIST);
        assertEquals(View.GONE, list.emptyLayout.getVisibility());
        // Rows are ordered newest first by the stored time: 300, 200, 100.
        assertEquals("[语文, 英语, 数学]", texts(list.recyclerView).toString());

        // Tapping row 1 (英语) starts NoteActivity with that name in "fileName".
        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = next(list);
        assertEquals(NoteActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("英语", open.getStringExtra("fileName"));

        // A long click asks whether to delete the note; cancelling leaves all three notes stored.
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        answer(BUTTON_NEGATIVE);
        assertEquals("[语文:古诗, 英语:单词, 数学:口算]", notes());
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        answer(BUTTON_POSITIVE);
        // The confirmed delete runs in the background, so the test waits until 语文 is gone from the
        // store before reading the rows.
        await(() -> notes().equals("[英语:单词, 数学:口算]"));
        assertEquals("[英语, 数学]", texts(list.recyclerView).toString());
    }

    @Test
    public void editorLoadsSavesOnConfirmStoresOnBackAndDeletes() throws Exception {
        store("数学", "口算", 100);
        // The editor loads the stored content when it opens, and no progress dialog is left set.
        NoteActivity page = open("数学");
        assertEquals("口算", field(page, R.id.et_content).getText().toString());
        assertNull(page.progressDialog);
        field(page, R.id.et_content).setText("口算和笔算");
        // Cancelling the save dialog leaves the stored text unchanged.
        press(page, R.id.img_save, BUTTON_NEGATIVE);
        assertEquals("[数学:口算]", notes());
        press(page, R.id.img_save, BUTTON_POSITIVE);
        // The toast 笔记已保存 marks the end of the background save; the editor stays open afterwards.
        await(() -> "笔记已保存".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[数学:口算和笔算]", notes());
        assertFalse(page.isFinishing());

        NoteActivity other = open("语文");
        field(other, R.id.et_content).setText("古诗");
        // Back on a note that has text saves it without a dialog and finishes the editor. The
        // store then lists 语文 ahead of 数学.
        other.findViewById(R.id.btn_back).performClick();
        assertTrue(other.isFinishing());
        await(() -> notes().equals("[语文:古诗, 数学:口算和笔算]"));
        assertEquals("[语文, 数学]", texts(((BeiZhuListActivity) startByAction(LIST)).recyclerView).toString());

        // Delete asks first. After a confirm the editor finishes only when the background removal
        // is done, so the test waits on isFinishing.
        press(page, R.id.img_delete, BUTTON_NEGATIVE);
        assertFalse(page.isFinishing());
        press(page, R.id.img_delete, BUTTON_POSITIVE);
        await(page::isFinishing);
        assertEquals("[语文:古诗]", notes());
    }

    @Test
    public void emptyNoteIsNotStoredAndAdTipFollowsTheVideoCount() throws Exception {
        NoteActivity page = open("空白");
        // With the default settings the ad tip is hidden.
        assertEquals(View.GONE, page.adTipLayout.getVisibility());
        // Back with empty content finishes the editor. The 200 ms sleep gives any background write
        // time to happen before the test checks that nothing was stored.
        page.onBackPressed();
        assertTrue(page.isFinishing());
        Thread.sleep(200);
        assertEquals("[]", notes());

        // With tip index 2 and a video count of 2, the tip shows, and its text starts with that
        // count.
        DataHelper.getInstance().setAdTipIndex(2);
        DataHelper.getInstance().setAlreadyVideoNum(2);
        NoteActivity tip = open("空白");
        assertEquals(View.VISIBLE, tip.adTipLayout.getVisibility());
        assertTrue(tip.adTipText.getText().toString().startsWith("今天已观看2个视频"));
        // Once flagP is set, the tip stays hidden even with the same index and count.
        DataHelper.getInstance().flagP = true;
        NoteActivity vip = open("空白");
        assertEquals(View.GONE, vip.adTipLayout.getVisibility());
    }
}
