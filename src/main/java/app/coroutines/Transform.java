/*
 * Suspend callback taking one value and returning a result.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

public interface Transform {
    Object invoke(Object obj, Continuation continuation);
}
