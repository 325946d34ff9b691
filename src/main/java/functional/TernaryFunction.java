/*
 * Declares a Kotlin function type taking three objects and returning one.
 */
package functional;

public interface TernaryFunction extends kotlin.Function<Object> {
    Object invoke(Object obj1, Object obj2, Object obj3);
}
