/*
 * Disposable handle for an entry queued in a ReplayBuffer at a fixed absolute index, carrying the
 * value and the continuation waiting on it.
 */
package app.coroutines;

import app.async.Continuation;
import app.jobs.CancellableTask;
import app.jobs.Disposable;
import app.lang.Checks;

public final class ResumeTask implements Disposable {
    public final ReplayBuffer owner;
    public final long index;
    public final Object value;
    public final Continuation continuation;

    public ResumeTask(ReplayBuffer owner, long index, Object value, CancellableTask continuation) {
        this.owner = owner;
        this.index = index;
        this.value = value;
        this.continuation = continuation;
    }

    // Clears this entry from the buffer if it is still queued there.
    @Override
    public final void dispose() {
        ReplayBuffer replayBuffer = this.owner;
        // The owner's lock is held so the head index and slot cannot change between the check and
        // the clear.
        synchronized (replayBuffer) {
            // Indices below the head have already left the buffer, so there is nothing to clear.
            if (this.index >= replayBuffer.headIndex()) {
                Object[] buffer = replayBuffer.buffer;
                Checks.checkNotNull(buffer);
                long position = this.index;
                // The mask maps the absolute index into the ring and works only for power-of-two
                // lengths: length 8, index 13 gives slot 5. The identity check skips a slot since
                // reused by another entry.
                if (buffer[((int) position) & (buffer.length - 1)] == this) {
                    FlowSupport.setSlot(buffer, position, FlowSupport.NO_VALUE);
                    replayBuffer.trimBuffer();
                }
            }
        }
    }
}
