/*
 * Implements the load as a hand-written suspend state machine. Label 0 creates the list and
 * suspends in the IO step. Label 1 resumes after that step and moves on to the main-thread
 * publish. Label 2 finishes once publishing resumes. The list is kept in a field because it must
 * survive the suspension between the two steps, and both steps get the same instance.
 */
package app.collect;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * My Folder's load, run in the view model's scope: a new list is filled with the saved pictures
 * on the IO dispatcher (LoadPicturesCoroutine), then published on the main thread
 * (PublishFoldersCoroutine).
 */
public final class LoadFoldersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FolderViewModel viewModel;
    public ArrayList list;
    public int label;

    public LoadFoldersCoroutine(FolderViewModel folderViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = folderViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create builds a fresh instance from the view model alone, so each run starts at label 0
        // with no list.
        return new LoadFoldersCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the copy made by create, leaving this instance's label and list untouched.
        return ((LoadFoldersCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.list = new ArrayList();
                this.label = 1;
                if (BuildersKt.withContext(Dispatchers.getIO(), new LoadPicturesCoroutine(this.list, null), this) == suspended) {
                    return suspended;
                }
                // Falls through to the shared publish step, the same path that a resume at label 1
                // takes.
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            case 2:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.label = 2;
        if (BuildersKt.withContext(Dispatchers.getMain(), new PublishFoldersCoroutine(this.viewModel, this.list, null), this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
