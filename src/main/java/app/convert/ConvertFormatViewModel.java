package app.convert;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.imagecompress.ImageHelper;

import shared.ConvertRepository;

import types.ConvertState;

/**
 * Holds the progress live values and the converting flag that allows only one conversion to run at
 * a time.
 */
public final class ConvertFormatViewModel extends ViewModel {

    public final ImageHelper sharedState;
    public final ConvertRepository sharedViewModel;
    public final MutableLiveData progressPercentage;
    public final MutableLiveData progressTitle;
    public final MutableLiveData wording;

    public Bitmap compressedBitmap;
    /**
     * Set to true by the click listener before launching, and back to false by
     * SaveImagesCoroutine.
     */
    public boolean converting;

    public ConvertFormatViewModel(ImageHelper sharedState, ConvertRepository sharedViewModel) {
        super();
        Intrinsics.checkNotNullParameter(sharedViewModel, "sharedViewModel");
        this.sharedState = sharedState;
        this.sharedViewModel = sharedViewModel;
        this.progressPercentage = new MutableLiveData();
        this.progressTitle = new MutableLiveData();
        this.wording = new MutableLiveData(ConvertState.IDEAL);
    }
}
