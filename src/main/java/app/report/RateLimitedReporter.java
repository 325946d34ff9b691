/*
 * Sends crash reports through an EventTransport and tracks a level that rises while its bounded
 * queue is full and falls otherwise. Capacity and interval come from ResultData. sendReport
 * schedules each report at the highest priority and hands the outcome to a ReportTaskCallback.
 * Reports sent within two seconds of construction are marked so that the callback waits for them.
 */
package app.report;

import android.os.SystemClock;
import android.util.Log;

import app.network.parsing.ResultData;

import common.ReportEntry;

import core.CrashReport;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import sending.EventTransport;

import storage.ReportStorage;

import tasks.TaskSource;

import transport.EventPriority;
import transport.TransportEvent;

public final class RateLimitedReporter {
    public final double maxCapacity;
    public final double penaltyStep;
    public final long intervalMs;
    public final EventTransport transport;
    public final ReportStorage storage;
    public final long createdAtMs;
    public final int queueCapacity;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;
    public int level;
    public long lastUpdateMs;

    public RateLimitedReporter(EventTransport eventTransport, ResultData resultData, ReportStorage reportStorage) {
        double capacity = resultData.scaleX;
        // quality is treated as seconds and converted to milliseconds. A zero interval makes the
        // long division in updateAndGetLevel throw ArithmeticException.
        long interval = resultData.quality * 1000L;
        this.maxCapacity = capacity;
        this.penaltyStep = resultData.scaleY;
        this.intervalMs = interval;
        this.transport = eventTransport;
        this.storage = reportStorage;
        this.createdAtMs = SystemClock.elapsedRealtime();
        // The cast drops the fractional part of maxCapacity; a value below 1 gives 0, which the
        // ArrayBlockingQueue constructor rejects with IllegalArgumentException.
        this.queueCapacity = (int) this.maxCapacity;
        this.queue = new ArrayBlockingQueue<>(this.queueCapacity);
        // The executor has a single worker, and once the queue is full the default policy rejects
        // further tasks.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);
        this.level = 0;
        this.lastUpdateMs = 0L;
    }

    // Raises the level while the queue is full and lowers it otherwise, one step per elapsed interval
    public final int updateAndGetLevel() {
        int newLevel;
        if (this.lastUpdateMs == 0L) {
            this.lastUpdateMs = System.currentTimeMillis();
        }
        // lastUpdateMs moves only when the level changes, so partial intervals add up. For
        // example, with a 60000 ms interval, 150000 ms since the last change gives 2 steps.
        int elapsedSteps = (int) ((System.currentTimeMillis() - this.lastUpdateMs) / this.intervalMs);
        if (this.queue.size() == this.queueCapacity) {
            newLevel = Math.min(100, this.level + elapsedSteps);
        } else {
            newLevel = Math.max(0, this.level - elapsedSteps);
        }
        if (this.level != newLevel) {
            this.level = newLevel;
            this.lastUpdateMs = System.currentTimeMillis();
        }
        return newLevel;
    }

    public final void sendReport(ReportEntry reportEntry, TaskSource taskSource) {
        String message = "Sending report through Google DataTransport: " + reportEntry.id;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // elapsedRealtime counts from boot and ignores wall-clock changes, so this two-second
        // window is unaffected by clock adjustments.
        boolean isEarly = SystemClock.elapsedRealtime() - this.createdAtMs < 2000L;
        EventPriority priority = EventPriority.HIGHEST;
        CrashReport crashReport = reportEntry.report;
        this.transport.schedule(new TransportEvent(crashReport, priority), new ReportTaskCallback(this, taskSource, isEarly, reportEntry));
    }
}
