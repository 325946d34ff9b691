/*
 * Adapts Firebase's qualified executors into coroutine dispatchers for its component system. Each
 * of the four static instances is a ComponentFactory for one executor kind. When create runs, it
 * looks up the Executor bound with the matching concurrency annotation and wraps it.
 */
package app.di.executors;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

import java.util.concurrent.Executor;

import com.google.firebase.components.ComponentContainer;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;

import kotlin.jvm.internal.Intrinsics;

/**
 * One shared instance per executor qualifier. The index picks which qualified Executor the
 * container supplies, and each call wraps it in a new ExecutorCoroutineDispatcherImpl.
 */
public final class ExecutorFactory implements ComponentFactory {
    /**
     * Indices map as 0 Blocking, 1 Lightweight, 2 Background and 3 UiThread. The switch in create
     * depends on this numbering.
     */
    public static final ExecutorFactory blocking = new ExecutorFactory(0);
    public static final ExecutorFactory lightweight = new ExecutorFactory(1);
    public static final ExecutorFactory background = new ExecutorFactory(2);
    public static final ExecutorFactory uiThread = new ExecutorFactory(3);

    /**
     * Set once, and chooses the qualifier in create.
     */
    public final int index;

    public ExecutorFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Any index other than 0, 1 or 2 falls through to the UI-thread executor, not only 3.
        switch (index) {
            case 0:
                // Qualified pairs the annotation with Executor.class, so only an executor bound
                // under that exact annotation matches.
                Object blockingExecutor = container.get(new Qualified(Blocking.class, Executor.class));
                // Throws if the container returns null and names the lookup in the message,
                // instead of failing later inside the dispatcher.
                Intrinsics.checkNotNullExpressionValue(blockingExecutor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                // A new dispatcher object is created on every call.
                return new ExecutorCoroutineDispatcherImpl((Executor) blockingExecutor);
            case 1:
                Object lightweightExecutor = container.get(new Qualified(Lightweight.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(lightweightExecutor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorCoroutineDispatcherImpl((Executor) lightweightExecutor);
            case 2:
                Object backgroundExecutor = container.get(new Qualified(Background.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(backgroundExecutor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorCoroutineDispatcherImpl((Executor) backgroundExecutor);
            default:
                Object uiThreadExecutor = container.get(new Qualified(UiThread.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(uiThreadExecutor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorCoroutineDispatcherImpl((Executor) uiThreadExecutor);
        }

    }
}
