package app.di.executors;

import components.InstanceFactory;
import components.QualifiedType;

import coroutines.ExecutorDispatcher;

import java.util.concurrent.Executor;

import lookup.DependencyContainer;

import qualifiers.BackgroundQualifier;
import qualifiers.BlockingQualifier;
import qualifiers.LightweightQualifier;
import qualifiers.NonBlockingQualifier;

import runtime.Intrinsics;

/**
 * One shared instance per executor qualifier. The index picks which qualified Executor the
 * container supplies, and each call wraps it in a new ExecutorDispatcher.
 */
public final class ExecutorFactory implements InstanceFactory {
    public static final ExecutorFactory blocking = new ExecutorFactory(0);
    public static final ExecutorFactory lightweight = new ExecutorFactory(1);
    public static final ExecutorFactory background = new ExecutorFactory(2);
    public static final ExecutorFactory nonBlocking = new ExecutorFactory(3);

    public final int index;

    public ExecutorFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object create(DependencyContainer container) {
        // Any index other than 0, 1 or 2 falls through to the non-blocking executor, not only 3.
        switch (index) {
            case 0:
                // The container result is cast to Executor without a check, so a binding of
                // another type throws ClassCastException here.
                Object a = container.get(new QualifiedType(BlockingQualifier.class, Executor.class));
                Intrinsics.d("c.get(Qualified.qualifie\u2026a, Executor::class.java))", a);
                return new ExecutorDispatcher((Executor) a);
            case 1:
                Object a2 = container.get(new QualifiedType(LightweightQualifier.class, Executor.class));
                Intrinsics.d("c.get(Qualified.qualifie\u2026a, Executor::class.java))", a2);
                return new ExecutorDispatcher((Executor) a2);
            case 2:
                Object a3 = container.get(new QualifiedType(BackgroundQualifier.class, Executor.class));
                Intrinsics.d("c.get(Qualified.qualifie\u2026a, Executor::class.java))", a3);
                return new ExecutorDispatcher((Executor) a3);
            default:
                Object a4 = container.get(new QualifiedType(NonBlockingQualifier.class, Executor.class));
                Intrinsics.d("c.get(Qualified.qualifie\u2026a, Executor::class.java))", a4);
                return new ExecutorDispatcher((Executor) a4);
        }

    }
}
