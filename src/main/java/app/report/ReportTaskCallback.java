/*
 * Completes a TaskSource once the transport reports whether a report was scheduled. On failure the
 * exception is passed on. On success, for reports marked to wait, it starts a DispatchRunnable on
 * a new thread and blocks up to two seconds on a latch, then sets the report as the result.
 */
package app.report;

import common.ConcurrencyUtils;
import common.ReportEntry;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import runnables.DispatchRunnable;

import tasks.TaskSource;

import transport.ScheduleCallback;

public final class ReportTaskCallback implements ScheduleCallback {
    public final RateLimitedReporter reporter;
    public final TaskSource callback;
    public final boolean waitForUpload;
    public final ReportEntry report;

    public ReportTaskCallback(RateLimitedReporter reporter, TaskSource taskSource, boolean waitForUpload, ReportEntry reportEntry) {
        this.reporter = reporter;
        this.callback = taskSource;
        this.waitForUpload = waitForUpload;
        this.report = reportEntry;
    }

    @Override
    public final void onSchedule(Exception exception) {
        RateLimitedReporter rateLimitedReporter = this.reporter;
        // Throws NullPointerException here if the reporter is null.
        rateLimitedReporter.getClass();
        TaskSource taskSource = this.callback;
        if (exception != null) {
            taskSource.setException(exception);
            return;
        }
        // The wait runs on whichever thread delivers this callback, blocking that thread for up to
        // two seconds.
        if (this.waitForUpload) {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(new DispatchRunnable(rateLimitedReporter, 9, countDownLatch)).start();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            ExecutorService executorService = ConcurrencyUtils.executor;
            // Wait up to two seconds without giving up on interrupts, then restore the interrupt flag
            boolean interrupted = false;
            try {
                long remainingNanos = timeUnit.toNanos(2L);
                long deadline = System.nanoTime() + remainingNanos;
                while (true) {
                    try {
                        countDownLatch.await(remainingNanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException ignored) {
                        // Recomputing the remaining time from the fixed deadline stops repeated
                        // interrupts from stretching the total wait. Once the deadline has passed,
                        // await returns at once.
                        remainingNanos = deadline - System.nanoTime();
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // This line is reached after a timeout too, so the result is set whether or not the latch
        // was counted down.
        taskSource.setResult(this.report);
    }
}
