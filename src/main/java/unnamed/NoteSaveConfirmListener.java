package unnamed;

import android.widget.Toast;

import cn.albedor.primarymath.mathcourse.riji.activity.NoteActivity;

/**
 * Stores the note and says so once it is stored.
 */
public class NoteSaveConfirmListener extends ClickCallback implements ResultCallback, Runnable {
    public final NoteActivity activity;

    public NoteSaveConfirmListener(NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.updateNote(this);
    }

    @Override
    public void onCancel() {}

    @Override
    public void onSuccess() {
        activity.runOnUiThread(this);
    }

    @Override
    public void onFail(String message) {
        LogUtil.warning(NoteActivity.TAG, message);
    }

    @Override
    public void run() {
        Toast.makeText(activity, "笔记已保存", Toast.LENGTH_SHORT).show();
    }
}
