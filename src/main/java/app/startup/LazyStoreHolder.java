package app.startup;

import t5.i;

public abstract class LazyStoreHolder {
    /**
     * Created on first initialisation of this class, such as when ConstantCallable id 2 runs.
     */
    public static final i INSTANCE = new i();
}
