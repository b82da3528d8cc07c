package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * One callback for views and dialogs: a view click or a dialog's positive button runs onClick(),
 * any other dialog button or cancelling the dialog runs onCancel().
 */
public abstract class ClickCallback implements View.OnClickListener, DialogInterface.OnClickListener,
        DialogInterface.OnCancelListener {

    public abstract void onClick();

    public abstract void onCancel();

    @Override
    public void onClick(View view) {
        onClick();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            onClick();
        } else {
            onCancel();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        onCancel();
    }
}
