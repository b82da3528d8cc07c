package unnamed;

import cn.albedor.primarymath.mathcourse.base.bean.BeiZhuBean;
import cn.albedor.primarymath.mathcourse.riji.activity.NoteActivity;

/**
 * Removes the note and closes the page once it is removed.
 */
public class NoteDeleteConfirmListener extends ClickCallback implements ResultCallback, Runnable {
    public final NoteActivity activity;

    public NoteDeleteConfirmListener(NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        DataHelper.getInstance().removeBeiZhuAsync(new BeiZhuBean(activity.noteFileName, BeiZhuBean.ITEM_CONTENT_TYPE, "", 0), this);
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
        activity.finish();
    }
}
