/*
 * Holds the single RxJava IoScheduler shared by every caller; the abstract class is never
 * instantiated.
 */
package app.startup;

import io.reactivex.internal.schedulers.IoScheduler;

public abstract class IoSchedulerHolder {
    /**
     * Created on first initialisation of this class, such as when ConstantCallable id 1 runs.
     */
    public static final IoScheduler INSTANCE = new IoScheduler();
}
