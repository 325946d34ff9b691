package app.compress2;

import android.graphics.Bitmap;

import androidx.lifecycle.A_2;
import androidx.lifecycle.U_2;

import app.imagecompress.ImageHelper;

import shared.ConvertRepository;

/**
 * Holds the progress live values and the converting flag that allows only one conversion to run at
 * a time.
 */
public final class ConvertFormatViewModel extends U_2 {

    public final ImageHelper sharedState;
    public final ConvertRepository sharedViewModel;
    public final A_2 progressPercentage;
    public final A_2 progressTitle;
    public final A_2 wording;

    public Bitmap compressedBitmap;
    /**
     * Set to true by the click listener before launching, and back to false by
     * SaveImagesCoroutine.
     */
    public boolean converting;

    public ConvertFormatViewModel(ImageHelper sharedState, ConvertRepository sharedViewModel) {
        super();
        K5.j_2.e("sharedViewModel", sharedViewModel);
        this.sharedState = sharedState;
        this.sharedViewModel = sharedViewModel;
        this.progressPercentage = new A_2();
        this.progressTitle = new A_2();
        this.wording = new A_2(0);
    }
}
