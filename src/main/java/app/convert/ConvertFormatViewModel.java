/*
 * Holds the convert screen's data: LiveData for the progress percentage, the progress title and
 * the conversion state, which the fragment observes, plus the shared ConvertRepository that
 * receives results and plain bitmap and converting fields. state starts at IDEAL, so an observer
 * attached before any conversion first sees IDEAL; the two progress streams start with no value.
 */
package app.convert;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.imagecompress.ImageHelper;

import shared.ConvertRepository;

import types.ConvertState;

public final class ConvertFormatViewModel extends ViewModel {

    public final ImageHelper imageHelper;
    public final ConvertRepository repository;
    public final MutableLiveData progressPercentage;
    public final MutableLiveData progressTitle;
    public final MutableLiveData state;

    public Bitmap compressedBitmap;
    public boolean converting;

    public ConvertFormatViewModel(ImageHelper imageHelper, ConvertRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "sharedViewModel");
        this.imageHelper = imageHelper;
        this.repository = repository;
        this.progressPercentage = new MutableLiveData();
        this.progressTitle = new MutableLiveData();
        this.state = new MutableLiveData(ConvertState.IDEAL);
    }
}
