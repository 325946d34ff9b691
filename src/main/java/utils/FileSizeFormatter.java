/*
 * Turns a byte count into size text with two decimals, picking KB, MB or GB by magnitude.
 */
package utils;

import java.util.Locale;

/**
 * The app's file-size text (callers' format = formatSize). The library parts of the merged
 * FileSizeFormatter names go to the library: viewModelFactory / fragmentFactory / wrapFactory /
 * create / getFragmentFactory = DefaultViewModelFactories.getFragmentFactory, lazy = LazyKt.lazy,
 * unsafeLazy / lazyNone = LazyKt.lazy(LazyThreadSafetyMode.NONE, ...).
 */
public final class FileSizeFormatter {
    /** In KB up to 1 MB (the screens' empty placeholder is "0 KB"), then MB, then GB: 1536 -> "1.50 KB". */
    public static String formatSize(long bytes) {
        // The threshold is checked in the smaller unit: 1048576 bytes gives kb = 1024, which fails
        // kb < 1024 and prints "1.00 MB". Zero prints "0.00 KB".
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            // Locale.US fixes the decimal point as '.' whatever the device language is.
            return String.format(Locale.US, "%.2f KB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2f MB", mb);
        }
        return String.format(Locale.US, "%.2f GB", mb / 1024);
    }
}
