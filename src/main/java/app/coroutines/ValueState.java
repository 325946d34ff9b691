/*
 * Invoker that also exposes a current value.
 */
package app.coroutines;

public interface ValueState extends Invoker {
    Object getValue();
}
