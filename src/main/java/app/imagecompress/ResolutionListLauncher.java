/*
 * Coroutine body that, when run, hands a ResolutionListBuilder for the stored source width and
 * height to NavigationHelper.post. It finishes at once without suspending.
 */
package app.imagecompress;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import navigation.NavigationHelper;

public final class ResolutionListLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int sourceWidth;
    public final int sourceHeight;
    public final ResizeViewModel viewModel;

    public ResolutionListLauncher(int sourceWidth, int sourceHeight, Continuation continuation, ResizeViewModel resizeViewModel) {
        super(2, continuation);
        this.viewModel = resizeViewModel;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Copies the stored fields into a new instance bound to the given continuation, so each
        // start runs with its own state.
        return new ResolutionListLauncher(this.sourceWidth, this.sourceHeight, continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        // The scope argument is only cast, never read. A fresh instance is built and run straight
        // through invokeSuspend.
        return ((ResolutionListLauncher)this.create(((CoroutineScope)object0), ((Continuation)object1))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine is resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        // sourceWidth is passed as the builder's first int and sourceHeight as its second. The
        // builder divides the second by the first.
        int width = this.sourceWidth;
        int height = this.sourceHeight;
        ResizeViewModel resizeViewModel = this.viewModel;
        NavigationHelper.post(new ResolutionListBuilder(resizeViewModel, width, height));
        return Unit.INSTANCE;
    }
}
