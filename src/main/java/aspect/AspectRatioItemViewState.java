/*
 * Pairs a fixed ratio item with a mutable selection flag, which starts false.
 */
package aspect;

import aspectmodel.AspectRatioItem;

/** A ratio chip and whether it is the selected one. */
public final class AspectRatioItemViewState {
    public final AspectRatioItem ratio;
    public boolean selected;

    public AspectRatioItemViewState(AspectRatioItem ratio) {
        this.ratio = ratio;
    }
}
