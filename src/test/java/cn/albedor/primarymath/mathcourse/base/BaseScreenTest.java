/*
 * Exercises the screen behaviour that RiJiListActivity exposes: status-bar styling, the message
 * dialog, stock alert dialogs, the progress dialog under lifecycle changes, sharing, and the
 * result code that closes the screen. Each test builds its own activity. It uses an
 * ActivityController where pause, stop or destroy must be driven step by step. Dialogs are reached
 * through the activity's dialog and progressDialog fields or through ShadowDialog's latest dialog,
 * and idle() is called after button clicks before their effect is checked.
 */
package cn.albedor.primarymath.mathcourse.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.albedor.primarymath.mathcourse.AppTestBase;
import cn.albedor.primarymath.mathcourse.R;
import cn.albedor.primarymath.mathcourse.about.VipDetailActivity;
import cn.albedor.primarymath.mathcourse.riji.activity.RiJiListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.Constants;
import unnamed.DailyRewardListener;
import unnamed.DialogUtils;
import unnamed.MessageDialog;
import unnamed.StatusBarUtils;

public class BaseScreenTest extends AppTestBase {

    @Test
    public void statusBarTakesTheScreensColourLightIconsAndFullLayout() {
        RiJiListActivity screen = Robolectric.setupActivity(RiJiListActivity.class);
        // The status bar takes the screen's blue background colour, and the decor view carries the
        // layout-fullscreen flag with the light-status-bar flag off. After
        // setLightStatusBar(screen, false) returns true, that light flag is set.
        assertEquals(screen.getResources().getColor(R.color.blueBackground), screen.getWindow().getStatusBarColor());
        int flags = screen.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, flags & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        assertEquals(0, flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        assertTrue(StatusBarUtils.setLightStatusBar(screen, false));
        assertNotEquals(0, screen.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Test
    public void messageDialogRunsTheCallbackOnBothButtonsAndGoesWithTheScreen() {
        ActivityController<RiJiListActivity> controller = Robolectric.buildActivity(RiJiListActivity.class).setup();
        RiJiListActivity screen = controller.get();
        final List<String> answers = new ArrayList<>();
        // Both callbacks append to one list, so the final check proves which ran and in what
        // order.
        DialogUtils.MessageCallback callback = new DialogUtils.MessageCallback() {
            public void onConfirm() {
                answers.add("ok");
            }

            public void onCancel() {
                answers.add("cancel");
            }
        };
        screen.showMessageDialog(screen, "要保存吗？", callback);
        ViewGroup buttons = screen.dialog.buttonRow;
        // The first button carries the confirm label and the second the cancel label; clicking the
        // first dismisses the dialog and calls onConfirm.
        assertEquals("好的", ((Button) buttons.getChildAt(0)).getText().toString());
        assertEquals("取消", ((Button) buttons.getChildAt(1)).getText().toString());
        buttons.getChildAt(0).performClick();
        assertFalse(screen.dialog.isShowing());
        // A second showMessageDialog puts a new dialog in the field, and its second button calls
        // onCancel, giving "[ok, cancel]".
        screen.showMessageDialog(screen, "要保存吗？", callback);
        screen.dialog.buttonRow.getChildAt(1).performClick();
        assertEquals("[ok, cancel]", answers.toString());

        // The dialog is kept in a local before destroy, because destroying the activity both
        // dismisses a dialog still showing and sets the field to null.
        screen.showMessageDialog(screen, "再见", callback);
        MessageDialog last = screen.dialog;
        controller.pause().stop().destroy();
        assertFalse(last.isShowing());
        assertNull(screen.dialog);
    }

    @Test
    public void vipNoticeAndDailyRewardDialogsDoWhatTheirButtonsSay() {
        RiJiListActivity screen = Robolectric.setupActivity(RiJiListActivity.class);
        // The VIP notice's positive button starts VipDetailActivity.
        screen.showVipDialog();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(VipDetailActivity.class.getName(), next(screen).getComponent().getClassName());

        // The no-network notice's positive button only dismisses it, with nothing started.
        screen.showNoNetwork();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(notice.isShowing());

        // A one-element array lets the anonymous listener set a flag the test can read, since
        // captured locals must be effectively final.
        final boolean[] rewarded = {false};
        screen.showDailyRewardDialog(new DailyRewardListener() {
            public void onReward() {
                rewarded[0] = true;
            }
        });
        AlertDialog reward = (AlertDialog) ShadowDialog.getLatestDialog();
        // The daily reward dialog shows its title and calls onReward from the positive button.
        assertEquals("每日励志", shadowOf(reward).getTitle().toString());
        reward.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(rewarded[0]);
    }

    @Test
    public void progressShowsOneSpinnerAndNoneWhilePaused() {
        ActivityController<RiJiListActivity> controller = Robolectric.buildActivity(RiJiListActivity.class).setup();
        RiJiListActivity screen = controller.get();
        // A second showProgress while one is showing reuses the same dialog object.
        // dismissProgress dismisses it and sets the field to null.
        screen.showProgress();
        ProgressDialog first = screen.progressDialog;
        assertTrue(first.isShowing());
        screen.showProgress();
        assertSame(first, screen.progressDialog);
        screen.dismissProgress();
        assertFalse(first.isShowing());
        assertNull(screen.progressDialog);

        // showCancelableProgress(false, true) shows through the same progressDialog field, so
        // dismissProgress clears it as well.
        screen.showCancelableProgress(false, true);
        assertTrue(screen.progressDialog.isShowing());
        screen.dismissProgress();
        // A back press on the progress dialog followed by dismissProgress still lets the next
        // showProgress open a fresh one.
        screen.showProgress();
        screen.progressDialog.onBackPressed();
        screen.dismissProgress();
        screen.showProgress();
        assertTrue(screen.progressDialog.isShowing());
        screen.dismissProgress();
        // After pause then resume, showProgress works again. After pause and stop it creates
        // nothing and the field stays null.
        controller.pause().resume();
        screen.showProgress();
        assertTrue(screen.progressDialog.isShowing());
        screen.dismissProgress();
        controller.pause().stop();
        screen.showProgress();
        assertNull(screen.progressDialog);
    }

    @Test
    public void resultOkClosesTheScreenAndShareOpensTheChooser() {
        RiJiListActivity screen = Robolectric.setupActivity(RiJiListActivity.class);
        // share() starts a chooser wrapping an intent whose EXTRA_TEXT is
        // Constants.Share.shareText.
        screen.share();
        Intent chooser = next(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Constants.Share.shareText, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        // A result code other than Constants.Result.resultOk leaves the screen open, while
        // resultOk finishes it.
        screen.onActivityResult(1, Constants.Result.resultOk + 1, null);
        assertFalse(screen.isFinishing());
        screen.onActivityResult(1, Constants.Result.resultOk, null);
        assertTrue(screen.isFinishing());
    }
}
