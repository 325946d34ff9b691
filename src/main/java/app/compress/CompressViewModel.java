package app.compress;

import android.graphics.Bitmap;

import androidx.lifecycle.A_2;
import androidx.lifecycle.U_2;

import app.imagecompress.ImageHelper;
import app.shared.ConvertRepository;

public final class CompressViewModel extends U_2 {
    public final A_2 compressStateLiveData;

    public CompressViewModel(ImageHelper sharedModel, ConvertRepository sharedState) {
        K5.j_2.e("sharedViewModel", sharedState);
        this.sharedModel = sharedModel;
        this.sharedState = sharedState;
        this.progressTitle = new A_2();
        this.progressMessage = new A_2();
        // Only the state live data gets a constructor argument; the two progress fields use the
        // no-arg form.
        this.compressStateLiveData = new A_2(0);
    }

    public final ConvertRepository sharedState;

    public final ImageHelper sharedModel;

    public final A_2 progressMessage;

    /**
     * Guards against overlapping compress jobs; it is set on tap and cleared in CompressCoroutine.
     */
    public boolean compressing;

    public final A_2 progressTitle;

    public Bitmap previewBitmap;
}
