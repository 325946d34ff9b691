/*
 * Declares a Kotlin function type taking one object and returning one.
 */
package functional;

public interface UnaryFunction extends kotlin.Function<Object> {
    Object invoke(Object obj1);
}
