/*
 * Confirming deletes the note by file name and closes the page once the store reports success.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.base.bean.BeiZhuBean;
import cn.albedor.primarymath.mathcourse.riji.activity.NoteActivity;

/**
 * Removes the note and closes the page once it is removed.
 */
public class NoteDeleteConfirmListener extends NoteResultListener {

    public NoteDeleteConfirmListener(NoteActivity activity) {
        super(activity);
    }

    @Override
    public void onClick() {
        // Only the file name is filled in, with empty content. Passing this as the result callback
        // makes onSuccess post run() to the main thread.
        DataHelper.getInstance().removeBeiZhuAsync(new BeiZhuBean(activity.noteFileName, BeiZhuBean.ITEM_CONTENT_TYPE, "", 0), this);
    }

    @Override
    public void run() {
        activity.finish();
    }
}
