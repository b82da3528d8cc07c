/*
 * Finishes the given activity when the user declines, so the app goes no further.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Without consent the app closes.
 */
public class DisagreeClickListener implements View.OnClickListener {
    public final Activity activity;

    public DisagreeClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
