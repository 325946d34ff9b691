package app.startup;

import java.util.concurrent.Callable;

public final class ConstantCallable implements Callable {
    public final int $id;

    public ConstantCallable(int id) {
        this.$id = id;
    }

    @Override
    public final Object call() {
        int i = this.$id;
        // Ids 0 to 2 pick a holder; any other id, including 3 and negatives, returns the registry
        // holder.
        return switch (i) {
            case 0 -> LazyDefaultsHolder.INSTANCE;
            case 1 -> LazyCacheHolder.INSTANCE;
            case 2 -> LazyStoreHolder.INSTANCE;
            default -> LazyRegistryHolder.INSTANCE;
        };
    }
}
