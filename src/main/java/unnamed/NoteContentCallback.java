/*
 * Puts a loaded note's content into the editor and closes the progress dialog. NoteContentLoader
 * calls it with the matching note or null.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.base.bean.BeiZhuBean;
import cn.albedor.primarymath.mathcourse.riji.activity.NoteActivity;

/**
 * Fills the note's content and closes the progress dialog.
 */
public class NoteContentCallback {
    public final NoteActivity activity;

    public NoteContentCallback(NoteActivity activity) {
        this.activity = activity;
    }

    public void onLoaded(BeiZhuBean bean) {
        // With a null note the editor keeps its text, but the progress dialog still closes.
        if (bean != null) {
            activity.contentEditText.setText(bean.getContent());
        }
        activity.dismissProgress();
    }
}
