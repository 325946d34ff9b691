/*
 * Holds the crop screen's state in LiveData and keeps Rx subscriptions in one bag that is emptied
 * when the ViewModel is cleared.
 */
package app.callbacks;

import com.evvabex.easy.photo.compress.R;
import android.graphics.RectF;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import android.util.SizeF;

import crop.CropRequest;
import crop.CroppyTheme;

import cropstate.CropFragmentViewState;

import crop.AspectRatio;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Crop-screen state. cropState holds a CropFragmentViewState (theme, aspect ratio, size) or null.
 */
public final class CropViewModel extends ViewModel {
    public CropRequest cropRequest;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData cropState = new MutableLiveData();
    public final MutableLiveData bitmapState = new MutableLiveData();

    public CropViewModel() {
        SizeF size = null;
        AspectRatio aspectRatio = AspectRatio.ASPECT_FREE;
        // Starts with a free aspect ratio and a null size, so no size exists until setCropRect
        // runs.
        this.cropState.setValue(new CropFragmentViewState(new CroppyTheme(R.color.crop_accent), aspectRatio, size));
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        CompositeDisposable disposableBag = this.disposables;
        // A bag that is already disposed is left alone.
        if (disposableBag.isDisposed()) {
            return;
        }
        // clear() disposes the held subscriptions but, unlike dispose(), leaves the bag usable.
        disposableBag.clear();
    }

    public final void setCropRect(RectF rectF) {
        Intrinsics.checkNotNullParameter(rectF, "cropRect");
        MutableLiveData mutableState = this.cropState;
        Object value = mutableState.getValue();
        CropFragmentViewState updated = null;
        CropFragmentViewState current = (CropFragmentViewState) value;
        if (current != null) {
            // Only the width and height are kept. For example, RectF(10, 20, 110, 70) gives
            // SizeF(100, 50).
            updated = new CropFragmentViewState(current.croppyTheme, current.aspectRatio, new SizeF(rectF.width(), rectF.height()));
        }
        // A null current state is written back as null, and the write still notifies active
        // observers.
        mutableState.setValue(updated);
    }
}
