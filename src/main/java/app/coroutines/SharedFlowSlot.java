/*
 * Tracks one collector of a SharedFlowImpl; both methods run while the owner holds its lock.
 * allocateLocked claims a free slot and sets its start index from the owner. freeLocked marks the
 * slot free, drops the waiting continuation, and lets the owner work out from the released index
 * which suspended continuations to resume.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

/**
 * Collector slot of a SharedFlowImpl; a negative index means free, otherwise it is the index this
 * collector reads next.
 */
public final class SharedFlowSlot extends AbstractSharedFlowSlot<SharedFlowImpl> {
    public long index;
    /**
     * The continuation this collector is suspended on; freeLocked clears it.
     */
    public CancellableContinuationImpl cont;

    @Override
    public final boolean allocateLocked(SharedFlowImpl slotOwner) {
        SharedFlowImpl owner = slotOwner;
        long current = this.index;
        // A non-negative index means the slot is already taken.
        if (current >= 0) {
            return false;
        }
        // The owner keeps its minimum no higher than this new collector's starting index.
        long replayIndex = owner.updateNewCollectorIndexLocked$kotlinx_coroutines_core();
        this.index = replayIndex;
        return true;
    }

    @Override
    public final Continuation[] freeLocked(SharedFlowImpl slotOwner) {
        SharedFlowImpl owner = slotOwner;
        long current = this.index;
        // -1 marks the slot free, so a later allocateLocked call can claim it again.
        this.index = -1L;
        this.cont = null;
        // Hands the old index to the owner, which returns the continuations to resume.
        return owner.updateCollectorIndexLocked$kotlinx_coroutines_core(current);
    }
}
