/*
 * Per-collector slot for a MutableStateFlow, whose _state field is null while free and is set to
 * FlowSupport.IDLE when taken. Taking and releasing it are compare-then-set steps done through the
 * shared field updater.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.internal.AbstractSharedFlow;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Slot of a MutableStateFlow; _state is null while the slot is free and is accessed through
 * STATE_UPDATER.
 */
public final class ConcurrentState extends AbstractSharedFlowSlot<AbstractSharedFlow> {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ConcurrentState.class, Object.class, "_state");
    private volatile Object _state;

    @Override
    public final boolean allocateLocked(AbstractSharedFlow slotOwner) {
        MutableStateFlow msgQueue = (MutableStateFlow) slotOwner;
        AtomicReferenceFieldUpdater updater = STATE_UPDATER;
        // A non-null state means another collector already holds this slot, so allocation fails
        // and the slot is left untouched.
        if (updater.get(this) != null) {
            return false;
        }
        // IDLE marks the slot as taken but not yet holding a pending value.
        updater.set(this, FlowSupport.IDLE);
        return true;
    }

    @Override
    public final Continuation[] freeLocked(AbstractSharedFlow slotOwner) {
        MutableStateFlow msgQueue = (MutableStateFlow) slotOwner;
        // Clearing to null makes the slot free again; freeing never has waiting continuations to
        // resume, so the shared empty array is returned.
        STATE_UPDATER.set(this, null);
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }
}
