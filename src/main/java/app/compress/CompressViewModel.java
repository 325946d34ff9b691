/*
 * Holds the compress screen's state: LiveData for the run state (starting at IDEAL), the progress
 * percentage and the progress message. It also keeps the compressing flag and references to the
 * image helper and the shared repository. updateProgress and onCompressionFinished each run the
 * body of ProgressCoroutine or CompressCoroutine at once, with a null continuation, on the calling
 * thread.
 */
package app.compress;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.imagecompress.ImageHelper;
import shared.ConvertRepository;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import types.ConvertState;

public final class CompressViewModel extends ViewModel {
    public final MutableLiveData compressStateLiveData;

    public CompressViewModel(ImageHelper imageHelper, ConvertRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "sharedViewModel");
        this.imageHelper = imageHelper;
        this.repository = repository;
        this.progressPercentage = new MutableLiveData();
        this.progressMessage = new MutableLiveData();
        this.compressStateLiveData = new MutableLiveData(ConvertState.IDEAL);
    }

    public final ConvertRepository repository;

    public final ImageHelper imageHelper;

    public final MutableLiveData progressMessage;

    /**
     * True from the tap that launches a run until CompressCoroutine finishes it; while true,
     * further taps launch nothing.
     */
    public boolean compressing;

    public final MutableLiveData progressPercentage;

    public Bitmap previewBitmap;

    /** Runs ProgressCoroutine's body; compressPhotos calls it on the main thread. */
    public final void updateProgress(int progress, int total) {
        new ProgressCoroutine(progress, total, this, null).invokeSuspend(Unit.INSTANCE);
    }

    /** Runs CompressCoroutine's body; compressPhotos calls it on the main thread. */
    public final void onCompressionFinished(List results, long totalSize) {
        Ref.ObjectRef total = new Ref.ObjectRef();
        // The long is boxed into the Ref as a Long, which is the type CompressCoroutine casts
        // element back to.
        total.element = totalSize;
        new CompressCoroutine(this, results, total, null).invokeSuspend(Unit.INSTANCE);
    }
}
