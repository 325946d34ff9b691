package app.startup;

import t5.h;

public abstract class LazyCacheHolder {
    /**
     * Created on first initialisation of this class, such as when ConstantCallable id 1 runs.
     */
    public static final h INSTANCE = new h();
}
