/*
 * Coroutine body that publishes a finished conversion. It puts the result list and the total size
 * into the view model's ConvertRepository, clears converting, and sets state to COMPLETED, which
 * the fragment's state observer turns into the interstitial and the loading-dialog dismissal.
 * create makes a fresh instance bound to the given continuation, and invoke builds one and runs
 * its body at once; the body has no suspension point.
 */
package app.convert;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import shared.ConvertRepository;

import types.ConvertState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SaveImagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ConvertFormatViewModel viewModel;
    public final List list;
    public final Ref.LongRef totalSize;

    public SaveImagesCoroutine(ConvertFormatViewModel viewModel, List list, Ref.LongRef totalSize, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.list = list;
        this.totalSize = totalSize;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveImagesCoroutine(viewModel, list, totalSize, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        SaveImagesCoroutine saveImagesCoroutine = (SaveImagesCoroutine) create(coroutineScope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        saveImagesCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, so nothing is published after an error.
        ResultKt.throwOnFailure(obj);
        ConvertFormatViewModel dataModel = viewModel;
        ConvertRepository repository = dataModel.repository;
        // Throws NullPointerException early when repository is null.
        repository.getClass();
        List nonNullList = list;
        Intrinsics.checkNotNullParameter(nonNullList, "list");
        // LiveData's setValue must run on the main thread; results and size are set before state
        // so an observer of COMPLETED finds both in place.
        repository.results.setValue(nonNullList);
        Long value = totalSize.element;
        dataModel.repository.resultSize.setValue(value);
        dataModel.converting = false;
        dataModel.state.setValue(ConvertState.COMPLETED);
        return Unit.INSTANCE;
    }
}
