/*
 * Holds the single RxJava NewThreadScheduler shared by every caller; the abstract class serves
 * only as its holder.
 */
package app.startup;

import io.reactivex.internal.schedulers.NewThreadScheduler;

public abstract class NewThreadSchedulerHolder {
    /**
     * Created on first initialisation of this class, such as when ConstantCallable id 2 runs.
     */
    public static final NewThreadScheduler INSTANCE = new NewThreadScheduler();
}
