package app.coroutines;

import app.async.Continuation;
import app.jobs.CancellableTask;
import app.slots.Slot;
import app.slots.SlotOwner;

/**
 * Collector slot of a ReplayBuffer; a negative index means free, otherwise it is the index this
 * collector reads next.
 */
public final class SegmentSelector extends Slot {
    public long index;
    public CancellableTask segment;

    @Override
    public final boolean tryAcquire(SlotOwner slotOwner) {
        ReplayBuffer owner = (ReplayBuffer) slotOwner;
        long current = this.index;
        // A non-negative index means the slot is already taken.
        if (current >= 0) {
            return false;
        }
        long replayIndex = owner.replayIndex;
        // Keeps the owner's minimum no higher than this new collector's starting index.
        if (replayIndex < owner.minCollectorIndex) {
            owner.minCollectorIndex = replayIndex;
        }
        this.index = replayIndex;
        return true;
    }

    @Override
    public final Continuation[] release(SlotOwner slotOwner) {
        ReplayBuffer owner = (ReplayBuffer) slotOwner;
        long current = this.index;
        this.index = -1L;
        this.segment = null;
        // Hands the old index to the owner, which returns the continuations to resume.
        return owner.updateCollectorIndex(current);
    }
}
