package app.startup;

import t5.p_2;

public abstract class LazyRegistryHolder {
    /**
     * Created on first initialisation of this class, such as when ConstantCallable id 3 runs.
     */
    public static final p_2 INSTANCE = new p_2();
}
