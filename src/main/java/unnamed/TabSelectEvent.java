/*
 * Event that carries the index of a tab to select.
 */
package unnamed;

public class TabSelectEvent {
    public final int index;

    public TabSelectEvent(int index) {
        this.index = index;
    }
}
