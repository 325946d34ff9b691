package app.startup;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public final class ConstantCallable implements Callable {
    public final int $id;

    public ConstantCallable(int id) {
        this.$id = id;
    }

    @Override
    public final Object call() {
        // Ids 0 to 2 pick a holder; any other id, including 3 and negatives, returns the registry
        // holder.
        return switch (this.$id) {
            // RxJava's own computation holder is not public; its public getter returns the same.
            case 0 -> Schedulers.computation();
            case 1 -> IoSchedulerHolder.INSTANCE;
            case 2 -> NewThreadSchedulerHolder.INSTANCE;
            default -> SingleSchedulerHolder.INSTANCE;
        };
    }
}
