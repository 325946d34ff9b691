/*
 * Installs RxJava's default schedulers once, when the class is first initialized. The single,
 * computation, IO and new-thread schedulers are set up through RxJavaPlugins, in that order, from
 * ConstantCallable ids 3, 0, 1 and 2. The computation and IO results are kept in static fields.
 */
package app.startup;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class StartupInitializer {
    public static final Scheduler computationScheduler;
    public static final Scheduler ioScheduler;

    static {
        Scheduler computation;
        Scheduler io;
        RxJavaPlugins.initSingleScheduler(new ConstantCallable(3));
        computation = RxJavaPlugins.initComputationScheduler(new ConstantCallable(0));
        io = RxJavaPlugins.initIoScheduler(new ConstantCallable(1));
        // reading the instance makes its class initialise at this point
        TrampolineScheduler trampoline = TrampolineScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(new ConstantCallable(2));
        computationScheduler = computation;
        ioScheduler = io;
    }
}
