package app.gallery;

import base.UnitValue;

import com.google.android.gms.internal.play_billing.B_2;
import com.evvabex.easy.photo.compress.models.ImageDir;
import com.evvabex.easy.photo.compress.models.ImageInfo;
import com.evvabex.easy.photo.compress.ui.fragments.gallery_screen.BrowserFragment;

import concurrency.CoroutineScope;

import coroutines.Continuation;

import functional.BinaryFunction;

import java.util.ArrayList;
import java.util.Iterator;

import runtime.Intrinsics;

import suspension.ContinuationImpl;

import viewmodel.GalleryState;

/**
 * Marks each image in the folder as selected when its URI appears in the shared view model's
 * selectedImages.
 */
public final class SelectionSyncCoroutine extends ContinuationImpl implements BinaryFunction {
    public final ImageDir dir;
    public final BrowserFragment fragment;

    public SelectionSyncCoroutine(ImageDir imageDir, BrowserFragment browserFragment, Continuation continuation) {
        super(2, continuation);
        this.dir = imageDir;
        this.fragment = browserFragment;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SelectionSyncCoroutine(this.dir, this.fragment, continuation);
    }

    @Override // functional.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        SelectionSyncCoroutine coroutine = (SelectionSyncCoroutine) create((Continuation) obj2, coroutineScope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        B_2.A(obj);
        ArrayList arrayList = new ArrayList();
        Iterator it = this.dir.arrayList.iterator();
        while (it.hasNext()) {
            ImageInfo imageInfo = (ImageInfo) it.next();
            // Each non-matching entry sets the flag to false; the first URI match sets it true and
            // stops. With no selected images the flag is left unchanged.
            for (ImageInfo imageInfo2 : (ArrayList<ImageInfo>) ((GalleryState) this.fragment.sharedViewModel.getValue()).selectedImages) {
                if (Intrinsics.areEqual(imageInfo2.getUri(), imageInfo.getUri())) {
                    imageInfo.setSelected(true);
                    break;
                }
                imageInfo.setSelected(false);
            }
            arrayList.add(imageInfo);
        }
        return UnitValue.INSTANCE;
    }
}
