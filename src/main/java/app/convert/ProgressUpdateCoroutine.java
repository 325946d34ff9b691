/*
 * Turns a done and total count into an integer percentage and a matching title, and posts both to
 * the view model's live values; ConvertFormatObserver kinds 2 and 1 show them in the loading
 * dialog. create copies the counts into a new instance, and invoke runs that instance's body at
 * once, so it never suspends. postValue lets this run from a background thread.
 */
package app.convert;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ProgressUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int done;
    public final int total;
    public final ConvertFormatViewModel viewModel;

    public ProgressUpdateCoroutine(int done, int total, ConvertFormatViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.done = done;
        this.total = total;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressUpdateCoroutine(done, total, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        ProgressUpdateCoroutine progressUpdateCoroutine = (ProgressUpdateCoroutine) create(coroutineScope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        progressUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ConvertFormatViewModel dataModel = viewModel;
        // A failed result passed in is rethrown before any value is posted.
        ResultKt.throwOnFailure(obj);
        try {
            // Integer percentage, so 3 done out of 8 gives 300 / 8 = 37. A total of 0 throws
            // ArithmeticException, which is caught below, and nothing is posted.
            int percent = (done * 100) / total;
            // With postValue, rapid updates may merge, so observers see only the latest
            // percentage.
            dataModel.progressPercentage.postValue(new Integer(percent));

            // Title bands are below 25, 25 to 93, and 94 and above.
            String title = percent < 25 ? "Please wait, images are resizing..."
                    : (percent < 94 ? "We are converting photos with optimal quality..." : "We are almost done!");
            dataModel.progressTitle.postValue(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
