/*
 * Sorts lists newest first. The kind fixed at construction decides whether the items are Files
 * compared by lastModified or ImageInfo compared by getDateModified.
 */
package compare;

import com.evvabex.easy.photo.compress.models.ImageInfo;

import java.io.File;
import java.util.Comparator;

/**
 * The app's merged comparators. Kind 6 orders My Folder's files, the other kinds (4, 8) the
 * gallery's images; all put the newest first.
 */
public final class ComparatorLambda implements Comparator<Object> {
    public final int kind;

    public ComparatorLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 6:
                // Comparing b to a makes the order descending. With a modified at 1000 ms and b at
                // 2000 ms, Long.compare(2000, 1000) is positive, so the newer b sorts ahead of a.
                return Long.compare(((File) b).lastModified(), ((File) a).lastModified());
            default:
                // Every kind other than 6 lands here, so the items must be ImageInfo or the cast
                // throws ClassCastException.
                return Long.compare(((ImageInfo) b).getDateModified(), ((ImageInfo) a).getDateModified());
        }
    }
}
