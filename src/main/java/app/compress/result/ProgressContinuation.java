/*
 * Turns a count of finished images into a percentage and a stage message, then posts both to the
 * view model's progress and message LiveData from a coroutine. SaveImagesAction launches one of
 * these after each image it saves.
 */
package app.compress.result;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ProgressContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int current;
    public final int total;
    public final ResultViewModel viewModel;

    public ProgressContinuation(int current, int total, ResultViewModel resultViewModel, Continuation continuation) {
        super(2, continuation);
        this.current = current;
        this.total = total;
        this.viewModel = resultViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressContinuation(current, total, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ProgressContinuation lambda = (ProgressContinuation) create((Object) coroutineScope, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        lambda.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultViewModel resultViewModel = viewModel;
        ResultKt.throwOnFailure(obj);
        try {
            // Integer division: 1 of 3 gives 33 and 3 of 3 gives 100. A total of 0 throws
            // ArithmeticException, which the catch below prints, and then nothing is posted.
            int percent = (current * 100) / total;
            resultViewModel.progress.postValue(new Integer(percent));
            MutableLiveData mutableLiveData = resultViewModel.message;
            String message = "Please wait, images are resizing...";
            // Stage thresholds: below 25 keeps the resizing text, 25 to 93 gives the converting
            // text, and 94 or more gives the almost-done text; for example, 47 of 50 is 94.
            if (percent >= 25) {
                message = percent < 94 ? "We are converting photos with optimal quality..." : "We are almost done!";
            }
            // postValue hands the value over to the main thread, so this body can run on any
            // dispatcher.
            mutableLiveData.postValue(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
