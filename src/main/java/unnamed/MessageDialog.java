/*
 * A dialog that lays out a message above a row of buttons added one by one. A button with a
 * listener leaves closing the dialog to that listener; CancelListener and ConfirmListener dismiss
 * it themselves. reset clears the row so a reused dialog does not stack old buttons.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with a row of buttons. A button's listener runs on its click; without a listener the
 * button closes the dialog.
 */
public class MessageDialog extends Dialog {

    public interface ButtonListener {
        void onClick();
    }

    public final TextView messageView;
    public final LinearLayout buttonRow;

    public MessageDialog(Context context, int style) {
        super(context, style);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 density-independent pixels converted to pixels, e.g. a density of 2.0 gives 32 px on
        // each side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        messageView = new TextView(context);
        buttonRow = new LinearLayout(context);
        root.addView(messageView);
        root.addView(buttonRow);
        setContentView(root);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setButton(String text, final ButtonListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener the dialog stays open unless the listener dismisses it.
                if (listener != null) {
                    listener.onClick();
                } else {
                    dismiss();
                }
            }
        });
        // Width 0 with weight 1 gives each button an equal share of the row, e.g. a third each for
        // three buttons.
        buttonRow.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Removes every button.
     */
    public void reset() {
        buttonRow.removeAllViews();
    }
}
