/*
 * Combines ValueState, Invoker and Transform into one handler type.
 */
package app.coroutines;

public interface SuspendHandler extends ValueState, Invoker, Transform {
}
