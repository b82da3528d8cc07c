package unnamed;

import cn.albedor.primarymath.mathcourse.base.BaseActivity;

/**
 * The message dialog's confirm button: closes the dialog and confirms to the callback.
 */
public class ConfirmListener implements MessageDialog.ButtonListener {
    public final BaseActivity activity;
    public final DialogUtils.MessageCallback callback;

    public ConfirmListener(BaseActivity activity, DialogUtils.MessageCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick() {
        BaseActivity.getDialog(activity).dismiss();
        callback.onConfirm();
    }
}
