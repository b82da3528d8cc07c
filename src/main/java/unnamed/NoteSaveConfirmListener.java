package unnamed;

import android.widget.Toast;

import cn.albedor.primarymath.mathcourse.riji.activity.NoteActivity;

/**
 * Stores the note and says so once it is stored.
 */
public class NoteSaveConfirmListener extends NoteResultListener {

    public NoteSaveConfirmListener(NoteActivity activity) {
        super(activity);
    }

    @Override
    public void onClick() {
        activity.updateNote(this);
    }

    @Override
    public void run() {
        Toast.makeText(activity, "笔记已保存", Toast.LENGTH_SHORT).show();
    }
}
