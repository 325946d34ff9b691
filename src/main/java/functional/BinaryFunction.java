/*
 * Declares a Kotlin function type taking two objects and returning one.
 */
package functional;

public interface BinaryFunction extends kotlin.Function<Object> {
    Object invoke(Object obj1, Object obj2);
}
