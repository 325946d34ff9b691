/*
 * Carries the input of one crop: the source Uri, a request code, the ratios to hide and a theme. A
 * destination Uri is present only when the result is to be written to a file.
 */
package crop;

import android.net.Uri;

import java.util.List;

/**
 * What the crop screen works on: the source image, the request code, the ratios left out of the
 * strip and the theme; a save request also names the destination file.
 */
public final class CropRequest {
    public final Uri uri;
    public final Uri destinationUri;
    public final int requestCode;
    /**
     * Raw List, so its element type is unchecked. The constructor stores the list reference as
     * given rather than a copy.
     */
    public final List excludedAspectRatios;
    public final CroppyTheme croppyTheme;

    /**
     * Chains to the full constructor with a null destinationUri, so readers of that field must
     * handle null.
     */
    public CropRequest(Uri uri, int requestCode, List excludedAspectRatios, CroppyTheme croppyTheme) {
        this(uri, null, requestCode, excludedAspectRatios, croppyTheme);
    }

    public CropRequest(Uri uri, Uri destinationUri, int requestCode, List excludedAspectRatios, CroppyTheme croppyTheme) {
        this.uri = uri;
        this.destinationUri = destinationUri;
        this.requestCode = requestCode;
        this.excludedAspectRatios = excludedAspectRatios;
        this.croppyTheme = croppyTheme;
    }

    public List getExcludedAspectRatios() {
        return excludedAspectRatios;
    }

    public CroppyTheme getCroppyTheme() {
        return croppyTheme;
    }
}
