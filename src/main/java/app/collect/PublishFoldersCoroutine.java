/*
 * Posts a finished folder list into FolderViewModel by setting mutableFolders, which is the same
 * LiveData exposed as folders, so its observers receive the list. LiveData.setValue must run on
 * the main thread, so the dispatcher the caller launches this on has to be the main one.
 */
package app.collect;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class PublishFoldersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FolderViewModel viewModel;
    public final List items;

    public PublishFoldersCoroutine(FolderViewModel folderViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = folderViewModel;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The items list is shared, not copied, so later edits by its owner show up in the list
        // observers hold.
        return new PublishFoldersCoroutine(this.viewModel, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Like LoadPicturesCoroutine, this runs the body at once and returns Unit.
        PublishFoldersCoroutine publishFoldersCoroutine = (PublishFoldersCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        publishFoldersCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.viewModel.mutableFolders.setValue(this.items);
        return Unit.INSTANCE;
    }
}
