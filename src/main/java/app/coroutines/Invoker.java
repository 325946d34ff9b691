/*
 * Callback that takes a Transform and runs as a suspend call.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

public interface Invoker {
    Object invoke(Transform transform, Continuation continuation);
}
