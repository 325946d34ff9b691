package functional;

/**
 * Declares no members of its own; only kotlin.Function applies.
 */
public interface VoidFunction extends kotlin.Function<Object> {
}
