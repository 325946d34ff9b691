/*
 * Publishes a finished compression and closes the run. invokeSuspend puts the result list into the
 * repository's results LiveData and the total size into its resultSize. It then clears the view
 * model's compressing flag and sets the state LiveData to COMPLETED.
 * CompressViewModel.onCompressionFinished builds it with a null continuation and calls
 * invokeSuspend directly, so the body runs at once on the caller's thread.
 */
package app.compress;

import shared.ConvertRepository;
import types.ConvertState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class CompressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompressViewModel viewModel;
    public final List resultList;
    public final Ref.ObjectRef totalSize;

    public CompressCoroutine(CompressViewModel compressViewModel, List results, Ref.ObjectRef data, Continuation continuation) {
        super(2, continuation);
        this.viewModel = compressViewModel;
        this.resultList = results;
        this.totalSize = data;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Ref.ObjectRef data = totalSize;
        // Each start gets a fresh instance that carries the same captured list and totalSize.
        return new CompressCoroutine(viewModel, resultList, data, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        CompressCoroutine continuation2 = (CompressCoroutine) create(scope, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        // invoke() builds a new copy and runs invokeSuspend() at once with the unit value.
        continuation2.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure; the Unit passed by onCompressionFinished
        // goes through.
        ResultKt.throwOnFailure(obj);
        CompressViewModel compressViewModel = viewModel;
        ConvertRepository repository = compressViewModel.repository;
        // getClass() dereferences repository, so a null repository throws NullPointerException
        // here, before anything is published.
        repository.getClass();
        List results = resultList;
        Intrinsics.checkNotNullParameter(results, "list");
        // LiveData.setValue must be called on the main thread, and each setValue in this body
        // depends on the caller being there.
        repository.results.setValue(results);

        // totalSize.element is a boxed Long and is passed on unchanged, null included.
        Long total = (Long) totalSize.element;
        compressViewModel.repository.resultSize.setValue(total);
        // Clearing the flag lets the click listener launch a new CompressPhotosTask on the next
        // tap.
        compressViewModel.compressing = false;
        compressViewModel.compressStateLiveData.setValue(ConvertState.COMPLETED);
        return Unit.INSTANCE;
    }

}
