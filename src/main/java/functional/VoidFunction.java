package functional;

/**
 * Declares no members of its own; only y5.a_2 applies.
 */
public interface VoidFunction extends kotlin.Function<Object> {
}
