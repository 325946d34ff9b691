/*
 * Marks a conversion finished from inside a coroutine: launching it writes ConvertState.COMPLETED
 * into the view model's state LiveData, which ResultObserver case 2 reacts to.
 */
package app.compress.result;

import types.ConvertState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that sets the view model's state to COMPLETED. create() builds a fresh copy for
 * each launch, and invoke() runs it at once.
 */
public final class CompletedStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultViewModel viewModel;

    public CompletedStateContinuation(ResultViewModel resultViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = resultViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CompletedStateContinuation(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        CompletedStateContinuation lambda = (CompletedStateContinuation) create((Object) coroutineScope, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        // invokeSuspend never suspends, so the body finishes inside invoke and Unit is returned
        // directly.
        lambda.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any state change is made.
        ResultKt.throwOnFailure(obj);
        // setValue, unlike postValue, is only legal on the main thread, so the scope that launches
        // this must use a main dispatcher.
        viewModel.state.setValue(ConvertState.COMPLETED);
        return Unit.INSTANCE;
    }
}
