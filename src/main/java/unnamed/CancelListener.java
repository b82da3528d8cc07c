package unnamed;

import cn.albedor.primarymath.mathcourse.base.BaseActivity;

/**
 * The message dialog's cancel button: closes the dialog and cancels to the callback.
 */
public class CancelListener implements MessageDialog.ButtonListener {
    public final BaseActivity activity;
    public final DialogUtils.MessageCallback callback;

    public CancelListener(BaseActivity activity, DialogUtils.MessageCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick() {
        BaseActivity.getDialog(activity).dismiss();
        callback.onCancel();
    }
}
