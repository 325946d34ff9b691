package app.compress.result;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import media.MediaScanner;

import shared.ConvertRepository;

import kotlin.jvm.internal.Intrinsics;

import types.ConvertState;

/**
 * Holds the progress, message and state holders that the result screen observes. Only state is
 * created with an initial value, IDEAL.
 */
public final class ResultViewModel extends ViewModel {
    public final MediaScanner mediaScanner;
    public final MutableLiveData progress;
    public final MutableLiveData message;
    public final MutableLiveData state;
    public final ConvertRepository repository;

    public ResultViewModel(ConvertRepository repository, MediaScanner mediaScanner) {
        Intrinsics.checkNotNullParameter(repository, "sharedViewModel");
        this.repository = repository;
        this.mediaScanner = mediaScanner;
        this.progress = new MutableLiveData();
        this.message = new MutableLiveData();
        this.state = new MutableLiveData(ConvertState.IDEAL);
    }
}
