package app.collect;

import continuations.Continuation;

import functional.BinaryFunction;

import coroutines.CoroutineScope;

import com.google.android.gms.internal.play_billing.B_2;

import java.util.List;

import suspendable.SuspendBlock;

import unit.UnitValue;

/**
 * Publishes a ready list through the view model's mutableFolders, which backs its public folders
 * field.
 */
public final class PublishFoldersCoroutine extends SuspendBlock implements BinaryFunction {
    public final FolderViewModel viewModel;
    public final List items;

    public PublishFoldersCoroutine(FolderViewModel folderViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = folderViewModel;
        this.items = list;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new PublishFoldersCoroutine(this.viewModel, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Like LoadPicturesCoroutine, this runs the body at once and returns UnitValue.
        PublishFoldersCoroutine publishFoldersCoroutine = (PublishFoldersCoroutine) create((Continuation) obj2, (CoroutineScope) obj);
        UnitValue unitValue = UnitValue.INSTANCE;
        publishFoldersCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        B_2.A(obj);
        this.viewModel.mutableFolders.f(this.items);
        return UnitValue.INSTANCE;
    }
}
