/*
 * Drives the diary screens under Robolectric: the home row opens the list, the list opens the
 * editor, and the editor's save, delete and back buttons each raise an AlertDialog before anything
 * happens to the diaries held by DataHelper. The static helpers open an editor and let its posted
 * work finish, click a view and then answer the latest dialog, and read back the stored titles.
 * NoteTest imports these helpers, so a change to them affects both test classes.
 */
package cn.albedor.primarymath.mathcourse.riji;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.albedor.primarymath.mathcourse.AppTestBase;
import cn.albedor.primarymath.mathcourse.R;
import cn.albedor.primarymath.mathcourse.main.activity.MainActivity;
import cn.albedor.primarymath.mathcourse.riji.activity.RiJiListActivity;
import cn.albedor.primarymath.mathcourse.riji.activity.RijiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

import unnamed.DataHelper;

public class DiaryTest extends AppTestBase {

    /**
     * Runs the editor through setup, then calls idle() so that loading a stored diary has finished
     * before the caller reads any field.
     */
    static RijiActivity open(Intent intent) {
        RijiActivity page = Robolectric.buildActivity(RijiActivity.class, intent).setup().get();
        idle();
        return page;
    }

    /**
     * This acts on the most recent dialog, so it must follow the click that raised it. Otherwise
     * an older dialog would be answered. The idle() afterwards runs any work that the button's
     * handler posted.
     */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /**
     * The button is BUTTON_POSITIVE to confirm or BUTTON_NEGATIVE to cancel the dialog that the
     * click raises.
     */
    static void press(Activity page, int id, int button) {
        page.findViewById(id).performClick();
        answer(button);
    }

    /**
     * Gives the stored titles in store order as list text, for example "[下雨, 春游]". The test that
     * saves empty content shows that getRijiList() is null with no diaries, and in that case this
     * call throws.
     */
    static String names() {
        return DataHelper.getInstance().getRijiList().stream().map(RiJiBean::getFileName).collect(Collectors.toList()).toString();
    }

    /**
     * The generic findViewById infers EditText from the return type, so an id for another kind of
     * view fails here with a ClassCastException.
     */
    static EditText field(Activity page, int id) {
        return page.findViewById(id);
    }

    @Test
    public void homeRowOpensTheListWhichShowsDiariesAndOpensThem() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        main.findViewById(R.id.ll_riji).performClick();
        Intent listIntent = next(main);
        assertEquals(RiJiListActivity.class.getName(), listIntent.getComponent().getClassName());
        // With no diaries stored, the list shows the ll_init placeholder and hides the
        // RecyclerView.
        RiJiListActivity empty = Robolectric.buildActivity(RiJiListActivity.class, listIntent).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_init).getVisibility());
        assertEquals(View.GONE, empty.recyclerView.getVisibility());

        DataHelper.getInstance().addRiji(new RiJiBean("春游", "去公园", 200));
        DataHelper.getInstance().addRiji(new RiJiBean("下雨", "带伞", 100));
        // A new list is built because the first one read the empty store during setup.
        RiJiListActivity list = Robolectric.buildActivity(RiJiListActivity.class, listIntent).setup().get();
        idle();
        assertEquals(View.GONE, list.findViewById(R.id.ll_init).getVisibility());
        // 下雨 (time 100) is shown before 春游 (time 200), although it was added second.
        assertEquals("[下雨, 春游]", texts(list.recyclerView).toString());

        list.findViewById(R.id.ll_add_riji).performClick();
        Intent add = next(list);
        assertEquals(RijiActivity.class.getName(), add.getComponent().getClassName());
        RijiActivity fresh = open(add);
        // Joining both fields checks in one assert that a new diary opens with an empty title and
        // empty content.
        assertEquals("", field(fresh, R.id.et_title).getText() + "" + field(fresh, R.id.et_content).getText());

        // Position 1 holds 春游, so the editor opens with that diary's title and text.
        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        RijiActivity diary = open(next(list));
        assertEquals("春游", field(diary, R.id.et_title).getText().toString());
        assertEquals("去公园", field(diary, R.id.et_content).getText().toString());
        assertNull(diary.progressDialog);
    }

    @Test
    public void editorSavesDeletesAndLeavesOnlyWhenConfirmed() {
        DataHelper.getInstance().addRiji(new RiJiBean("下雨", "带伞", 100));
        // The controller is kept so that this same list can receive the editor's result later.
        ActivityController<RiJiListActivity> controller = Robolectric.buildActivity(RiJiListActivity.class).setup();
        RiJiListActivity list = controller.get();
        list.findViewById(R.id.ll_add_riji).performClick();
        // The add button starts the editor for a result, so its intent comes from
        // getNextStartedActivityForResult rather than next().
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        RijiActivity page = open(add);
        field(page, R.id.et_title).setText("春游");
        field(page, R.id.et_content).setText("去公园");
        // Cancelling the save dialog keeps the editor open and stores nothing.
        press(page, R.id.img_save, BUTTON_NEGATIVE);
        assertFalse(page.isFinishing());
        assertEquals("[下雨]", names());
        // Confirming stores the diary and finishes the editor with result code 3000.
        press(page, R.id.img_save, BUTTON_POSITIVE);
        assertTrue(page.isFinishing());
        assertEquals(3000, shadowOf(page).getResultCode());
        assertEquals("[下雨, 春游]", names());

        // When the list receives result 3000 it shows the new diary without being recreated.
        shadowOf(list).receiveResult(add, 3000, null);
        idle();
        assertFalse(controller.get().isFinishing());
        assertEquals("[下雨, 春游]", texts(controller.get().recyclerView).toString());

        // An intent that carries only a "title" extra opens the stored diary with that title. The
        // same intent is reused below after that diary has been deleted.
        Intent old = new Intent().putExtra("title", "下雨");
        RijiActivity gone = open(old);
        press(gone, R.id.img_delete, BUTTON_NEGATIVE);
        assertEquals("[下雨, 春游]", names());
        press(gone, R.id.img_delete, BUTTON_POSITIVE);
        assertTrue(gone.isFinishing());
        assertEquals("[春游]", names());

        RijiActivity leaving = open(old);
        // Leaving also asks first: only the positive answer finishes the editor.
        press(leaving, R.id.btn_back, BUTTON_NEGATIVE);
        assertFalse(leaving.isFinishing());
        press(leaving, R.id.btn_back, BUTTON_POSITIVE);
        assertTrue(leaving.isFinishing());
    }

    @Test
    public void saveRefusesEmptyContentNamesUntitledAndReplacesSameTitle() {
        RijiActivity page = open(new Intent());
        // Confirming a save with empty content shows a toast, keeps the page open and leaves the
        // store empty.
        press(page, R.id.img_save, BUTTON_POSITIVE);
        assertEquals("还没有写日记内容哦！", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertNull(DataHelper.getInstance().getRijiList());

        // Content without a title is saved under the title 未命名.
        field(page, R.id.et_content).setText("第一篇");
        press(page, R.id.img_save, BUTTON_POSITIVE);
        // A second untitled diary has the same title, so it replaces the first: one entry remains,
        // holding 第二篇.
        RijiActivity again = open(new Intent());
        field(again, R.id.et_content).setText("第二篇");
        press(again, R.id.img_save, BUTTON_POSITIVE);
        assertEquals("[未命名]", names());
        assertEquals("第二篇", DataHelper.getInstance().getRijiList().get(0).getContent());
    }
}
