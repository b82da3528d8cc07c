/*
 * Builds AlertDialogs whose buttons report to a ClickCallback. ClickCallback turns the positive
 * button into onClick, and the negative button or a cancel into onCancel. Each overload narrows
 * down to build: showDialog gives one button, showConfirmDialog adds a negative button, and the
 * rest supply default titles and button texts.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Alert dialogs whose buttons run a ClickCallback (none closes the dialog only).
 */
public class DialogUtils {

    public interface MessageCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Only the positive button is set here. A null cancel leaves cancelling the dialog with no
     * callback.
     */
    private static AlertDialog.Builder build(Context context, String title, String message, String buttonText,
                                             ClickCallback confirm, ClickCallback cancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, confirm);
        if (cancel != null) {
            builder.setOnCancelListener(cancel);
        }
        return builder;
    }

    public static AlertDialog showDialog(Context context, String title, String message, String buttonText,
                                         ClickCallback confirm, ClickCallback cancel) {
        return build(context, title, message, buttonText, confirm, cancel).show();
    }

    public static AlertDialog showDialog(Context context, String title, String message, String buttonText,
                                         ClickCallback callback) {
        // One callback serves both roles, so its onCancel runs when the dialog is cancelled with
        // back or an outside touch.
        return showDialog(context, title, message, buttonText, callback, callback);
    }

    public static AlertDialog showConfirmDialog(Context context, String title, String message, String confirmText,
                                                String cancelText, ClickCallback callback) {
        // The same callback handles the positive button, the negative button and a cancel, so
        // onCancel covers both ways of declining.
        return build(context, title, message, confirmText, callback, callback)
                .setNegativeButton(cancelText, callback).show();
    }

    public static AlertDialog showConfirmDialog(Context context, String message, ClickCallback callback) {
        return showConfirmDialog(context, "温馨提示", message, "确定", "取消", callback);
    }

    public static AlertDialog showActionDialog(Context context, String title, String message, String confirmText,
                                               String cancelText, ClickCallback callback) {
        return showConfirmDialog(context, title, message, confirmText, cancelText, callback);
    }

    public static AlertDialog showNoticeDialog(Context context, String message, ClickCallback callback) {
        return showDialog(context, "温馨提示", message, "好的", callback);
    }

    public static AlertDialog showRewardDialog(Context context, String title, String message, String buttonText,
                                               ClickCallback callback) {
        // A reward dialog is a confirm dialog whose negative button reads 取消.
        return showConfirmDialog(context, title, message, buttonText, "取消", callback);
    }
}
