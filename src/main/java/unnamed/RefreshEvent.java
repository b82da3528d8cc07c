/*
 * Event that only carries whether its receiver should show a toast.
 */
package unnamed;

public class RefreshEvent {
    public final boolean toast;

    public RefreshEvent(boolean toast) {
        this.toast = toast;
    }
}
