/*
 * Marks each image of one ImageDir as selected when its URI equals that of any image in the shared
 * GalleryScreenViewModel's selectedImages, and clears the mark otherwise. It is launched from
 * GalleryListUpdate case 0. The body has no suspension points, so invokeSuspend runs to completion
 * in one step and returns Unit.
 */
package app.gallery;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import com.evvabex.easy.photo.compress.models.ImageDir;
import com.evvabex.easy.photo.compress.models.ImageInfo;
import com.evvabex.easy.photo.compress.ui.fragments.gallery_screen.BrowserFragment;

import java.util.ArrayList;
import java.util.Iterator;

import viewmodels.GalleryScreenViewModel;

public final class SelectionSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageDir dir;
    public final BrowserFragment fragment;

    public SelectionSyncCoroutine(ImageDir imageDir, BrowserFragment browserFragment, Continuation continuation) {
        super(2, continuation);
        this.dir = imageDir;
        this.fragment = browserFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured folder and fragment into a new instance bound to the given
        // continuation, so each launch runs on its own state object.
        return new SelectionSyncCoroutine(this.dir, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        SelectionSyncCoroutine coroutine = (SelectionSyncCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any image is
        // touched.
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        Iterator it = this.dir.images.iterator();
        while (it.hasNext()) {
            ImageInfo imageInfo = (ImageInfo) it.next();
            // The flag is cleared first; the first URI match sets it true and stops. With no
            // selected images the flag stays false.
            imageInfo.setSelected(false);
            // Example: images with URIs u1, u2 and u3 and a selection holding u2 end as false,
            // true, false. The work is the number of images times the number of selected images in
            // comparisons.
            for (ImageInfo selectedImage : ((GalleryScreenViewModel) this.fragment.sharedViewModel.getValue()).selectedImages) {
                if (Intrinsics.areEqual(selectedImage.getUri(), imageInfo.getUri())) {
                    imageInfo.setSelected(true);
                    break;
                }
            }
            arrayList.add(imageInfo);
        }
        return Unit.INSTANCE;
    }
}
