package unnamed;

/**
 * Asks MainActivity to show the tab at index (MainActivity.changeTab).
 */
public class TabSwitchEvent {
    public final int index;

    public TabSwitchEvent(int index) {
        this.index = index;
    }
}
