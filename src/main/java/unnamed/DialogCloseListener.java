package unnamed;

/**
 * A notice's button: the dialog closes and nothing else happens.
 */
public class DialogCloseListener extends ClickCallback {

    @Override
    public void onClick() {}

    @Override
    public void onCancel() {}
}
