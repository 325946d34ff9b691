package app.callbacks;

import android.graphics.RectF;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import geometry.Size;

import settings.CropSettings;
import settings.SizeOption;

import model.CropState;

import crop.AspectRatio;

import disposable.DisposableBag;

import runtime.Checks;

/**
 * Crop-screen state. cropState holds a CropState (size option, aspect ratio, size) or null.
 */
public final class CropViewModel extends ViewModel {
    public CropSettings cropView;
    public final DisposableBag disposables = new DisposableBag(0);
    public final MutableLiveData cropState = new MutableLiveData();
    public final MutableLiveData sizeState = new MutableLiveData();

    public CropViewModel() {
        Size size = null;
        AspectRatio aspectRatio = AspectRatio.ASPECT_FREE;
        // Starts free-form with no size. The size is filled in once a crop rect arrives.
        this.cropState.setValue(new CropState(new SizeOption(2131034148), aspectRatio, size));
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        DisposableBag disposableBag = this.disposables;
        // A bag that is already disposed is left alone.
        if (disposableBag.disposed) {
            return;
        }
        disposableBag.clear();
    }

    public final void setCropRect(RectF rectF) {
        Checks.checkNotNullParameter("cropRect", rectF);
        MutableLiveData mutableState = this.cropState;
        Object value = mutableState.mData;
        CropState updated = null;
        // An unset LiveData counts as null, and the state then stays null.
        CropState current = (CropState) (value == MutableLiveData.NOT_SET ? null : value);
        if (current != null) {
            // Only the width and height are kept. For example, RectF(10, 20, 110, 70) gives
            // Size(100, 50).
            updated = new CropState(current.sizeOption, current.aspectRatio, new Size(rectF.width(), rectF.height()));
        }
        // setValue must run on the main thread; LiveData throws otherwise.
        mutableState.setValue(updated);
    }
}
