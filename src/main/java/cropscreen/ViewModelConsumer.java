/*
 * An Rx Consumer that forwards each emitted result, unchanged, into the crop view model's
 * bitmapState LiveData.
 */
package cropscreen;

import app.callbacks.CropViewModel;

import io.reactivex.functions.Consumer;

/** Rx consumer of the crop screen (kind 0, R8's merge index): the loaded image goes to bitmapState. */
public final class ViewModelConsumer implements Consumer {
    public final CropViewModel viewModel;

    public ViewModelConsumer(int kind, CropViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * setValue works only on the main thread, so the source must observe on it before reaching
     * this consumer.
     */
    @Override
    public void accept(Object result) {
        viewModel.bitmapState.setValue(result);
    }
}
