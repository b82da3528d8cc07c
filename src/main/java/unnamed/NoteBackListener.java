package unnamed;

import android.view.View;

import cn.albedor.primarymath.mathcourse.riji.activity.NoteActivity;

/**
 * The back button goes the way of the back key, which saves without asking.
 */
public class NoteBackListener implements View.OnClickListener {
    public final NoteActivity activity;

    public NoteBackListener(NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
