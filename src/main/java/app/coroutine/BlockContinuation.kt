// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.throwOnFailure
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Suspend lambda that calls [block] with [receiver] and itself as the continuation.
internal class BlockContinuation(
    completion: Continuation<Any?>,
    val block: Function2<Any?, Continuation<Any?>, Any?>,
    val receiver: Any?,
) : SuspendLambda(arity = 2, completion = completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * State of the two-step machine: 0 means the block has not run yet, and 1 means it has started
     * and the next resume carries its result. Any other value throws.
     */
    var label: Int = 0

    /**
     * Builds a fresh instance bound to the new completion that shares the same block and receiver.
     * The scope passed as value is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        BlockContinuation(completion as Continuation<Any?>, block, receiver) as Continuation<Unit>

    /**
     * Each call starts a new instance at label 0, so invocations never share state.
     */
    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as BlockContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.label) {
            0 -> {
                result.throwOnFailure()

                // Set before calling the block, so a resume after suspension takes branch 1.
                this.label = 1
                val out = this.block.invoke(this.receiver, this)

                // COROUTINE_SUSPENDED tells the caller to wait for a later resume. Otherwise the
                // block's value is returned at once.
                return if (out == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else out
            }
            1 -> {
                result.throwOnFailure()
                // The value the block later resumes with becomes this coroutine's result.
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
