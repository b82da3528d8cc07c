/*
 * Closes the activity it was given when its view is clicked. Subclasses only narrow the activity
 * type.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A screen's back button: closes the screen.
 */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
