/*
 * Holds the single RxJava SingleScheduler shared by every caller; the abstract class is never
 * instantiated.
 */
package app.startup;

import io.reactivex.internal.schedulers.SingleScheduler;

public abstract class SingleSchedulerHolder {
    /**
     * Created on first initialisation of this class, such as when ConstantCallable id 3 runs.
     */
    public static final SingleScheduler INSTANCE = new SingleScheduler();
}
