package functional;

/**
 * Declares no members of its own; only kotlin.Function applies.
 */
public interface VoidFunction2 extends kotlin.Function<Object> {
}
