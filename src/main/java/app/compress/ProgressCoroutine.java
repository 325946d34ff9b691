/*
 * Turns a count of processed images into progress output. invokeSuspend computes the integer
 * percentage of progress over total. It posts that percentage, and a stage message picked from it,
 * to the view model's percentage and message LiveData. CompressViewModel.updateProgress runs this
 * body directly.
 */
package app.compress;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int progress;
    public final int total;
    public final CompressViewModel viewModel;

    public ProgressCoroutine(int progress, int total, CompressViewModel compressViewModel, Continuation continuation) {
        super(2, continuation);
        this.progress = progress;
        this.total = total;
        this.viewModel = compressViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int progress = this.progress;
        int total = this.total;
        CompressViewModel compressViewModel = this.viewModel;
        return new ProgressCoroutine(progress, total, compressViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        ProgressCoroutine continuation2 = (ProgressCoroutine) this.create(scope, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        continuation2.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CompressViewModel compressViewModel = viewModel;
        ResultKt.throwOnFailure(obj);
        try {
            // Integer division truncates: 3 of 10 gives 30, and 1 of 3 gives 33. A total of 0
            // throws ArithmeticException, which the catch prints, so nothing is posted.
            int percent = (progress * 100) / total;
            MutableLiveData percentDone = compressViewModel.progressPercentage;
            // postValue hands the value to the main thread; if several are posted before it runs,
            // only the last one is delivered.
            percentDone.postValue(new Integer(percent));
            MutableLiveData status = compressViewModel.progressMessage;
            // Below 25 gives the resizing text, 25 to 93 the converting text, and 94 and up the
            // closing text; 30 falls in the middle band.
            status.postValue(percent < 25 ? "Please wait, images are resizing..." :
                    percent < 94 ? "We are converting photos with optimal quality..." :
                            "We are almost done!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
