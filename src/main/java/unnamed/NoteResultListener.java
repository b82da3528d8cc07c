package unnamed;

import cn.albedor.primarymath.mathcourse.riji.activity.NoteActivity;

/**
 * A note's confirmed change: once the store reports success, run() goes on the main thread.
 */
public abstract class NoteResultListener extends ClickCallback implements ResultCallback, Runnable {
    public final NoteActivity activity;

    public NoteResultListener(NoteActivity activity) {
        this.activity = activity;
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
}
