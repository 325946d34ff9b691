/*
 * Wraps a stored ResultCallback and ResultTarget as a Runnable, so handing the callback to the
 * target can be queued and run later.
 */
package app.async;

import callback.ResultCallback;

import handler.ResultTarget;

public final class DispatchRunnable implements Runnable {
    public final ResultTarget target;
    public final ResultCallback argument;
    public final int mode;

    public DispatchRunnable(ResultTarget target, ResultCallback argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Both branches call target.handle(argument), so no value of mode changes the outcome.
        switch (mode) {
            case 0:
                target.handle(argument);
                break;
            default:
                target.handle(argument);
                break;
        }
    }
}
