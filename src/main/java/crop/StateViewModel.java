/*
 * Keeps the crop save result, and the Rx work behind it, across configuration changes. onCleared
 * disposes every subscription added to disposables, so their callbacks stop when the view model is
 * cleared.
 */
package crop;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/** Crop-save state: savedUri gets the Uri of the saved file; disposables hold the save work. */
public final class StateViewModel extends ViewModel {
    /**
     * Raw MutableLiveData; setValue must be called on the main thread.
     */
    public final MutableLiveData savedUri = new MutableLiveData();
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCleared() {
        disposables.dispose();
    }
}
