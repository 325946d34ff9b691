/*
 * Holds the state shared between the resize screen and its background job. The job writes progress
 * into progressPercentage and progressTitle from main-thread launches and keeps the bitmap it is
 * writing in resizedBitmap. At the end it posts COMPLETED into stateHolder. imageHelper supplies
 * the temp directory and the resizing.
 */
package app.imagecompress;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import shared.ConvertRepository;

import types.ConvertState;

/**
 * Hilt view model of the resize screen: the preset sizes, the progress and state of the resize job,
 * and the flag that lets only one job run at a time.
 */
public final class ResizeViewModel extends ViewModel {
    public final ImageHelper imageHelper;
    public final ConvertRepository repository;
    /** The presets, from ResolutionListBuilder. */
    public final MutableLiveData<Object> resolutionList = new MutableLiveData<>();
    /** The progress title. */
    public final MutableLiveData<String> progressTitle = new MutableLiveData<>();
    /** The progress percentage. */
    public final MutableLiveData<Integer> progressPercentage = new MutableLiveData<>();
    /**
     * Starts at IDEAL; finishResize moves it to COMPLETED.
     */
    public final MutableLiveData<ConvertState> stateHolder = new MutableLiveData<>(ConvertState.IDEAL);
    /**
     * The image currently being written. It holds a recycled bitmap once that image is done.
     */
    public Bitmap resizedBitmap;
    /** Set by the resize click before the job starts, cleared by finishResize. */
    public boolean processing;

    public ResizeViewModel(ImageHelper imageHelper, ConvertRepository repository) {
        this.imageHelper = imageHelper;
        this.repository = repository;
    }
}
