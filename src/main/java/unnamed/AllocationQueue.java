package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * The bitmaps still to allocate: how many of each size. remove takes the sizes in turn, one at a
 * time, so that every size gets some bitmaps if the room runs out early.
 */
public final class AllocationQueue {
    public final Map<PreFillSize, Integer> counts = new HashMap<>();
    public final ArrayDeque<PreFillSize> turns = new ArrayDeque<>();

    public AllocationQueue(Map<PreFillSize, Integer> counts) {
        for (Map.Entry<PreFillSize, Integer> entry : counts.entrySet()) {
            if (entry.getValue() > 0) {
                this.counts.put(entry.getKey(), entry.getValue());
                turns.add(entry.getKey());
            }
        }
    }

    public boolean isEmpty() {
        return turns.isEmpty();
    }

    public PreFillSize remove() {
        PreFillSize size = turns.remove();
        int left = counts.get(size) - 1;
        if (left > 0) {
            counts.put(size, left);
            turns.add(size);
        } else {
            counts.remove(size);
        }
        return size;
    }
}
