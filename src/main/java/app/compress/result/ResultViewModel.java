package app.compress.result;

import androidx.lifecycle.A_2;
import androidx.lifecycle.U_2;

import media.MediaScanner;

import shared.ConvertRepository;

/**
 * Holds the progress, message and state holders that the result screen observes. Only state is
 * created with an initial argument of 0.
 */
public final class ResultViewModel extends U_2 {
    public final MediaScanner mediaScanner;
    public final A_2 progress;
    public final A_2 message;
    public final A_2 state;
    public final ConvertRepository sharedViewModel;

    public ResultViewModel(ConvertRepository sharedViewModel, MediaScanner mediaScanner) {
        K5.j_2.e("sharedViewModel", sharedViewModel);
        this.sharedViewModel = sharedViewModel;
        this.mediaScanner = mediaScanner;
        this.progress = new A_2();
        this.message = new A_2();
        this.state = new A_2(0);
    }
}
