package app.coroutines;

import app.async.Continuation;
import app.slots.Slot;
import app.slots.SlotDefaults;
import app.slots.SlotOwner;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Slot of a StateStore; _state is null while the slot is free and is accessed through
 * STATE_UPDATER.
 */
public final class ConcurrentState extends Slot {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ConcurrentState.class, Object.class, "_state");
    private volatile Object _state;

    @Override
    public final boolean tryAcquire(SlotOwner slotOwner) {
        StateStore msgQueue = (StateStore) slotOwner;
        AtomicReferenceFieldUpdater updater = STATE_UPDATER;
        // A non-null state means the slot is taken; claiming it sets IDLE.
        if (updater.get(this) != null) {
            return false;
        }
        updater.set(this, FlowSupport.IDLE);
        return true;
    }

    @Override
    public final Continuation[] release(SlotOwner slotOwner) {
        StateStore msgQueue = (StateStore) slotOwner;
        // Resetting to null frees the slot, and there are never any continuations to resume.
        STATE_UPDATER.set(this, null);
        return SlotDefaults.NO_CONTINUATIONS;
    }
}
