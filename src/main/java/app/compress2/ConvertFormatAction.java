package app.compress2;

import K5.k_2;

import util.FileSizeFormatter;

import navigation.NavigationHelper;

import app.dialog.ThemedDialogFragment;
import app.ui.ResolutionAdapter;

import android.os.Bundle;

import com.evvabex.easy.photo.compress.models.ImageInfo;
import com.evvabex.easy.photo.compress.ui.fragments.convert_image_format.ConvertFormatFragment;

import java.util.Iterator;

/**
 * A deferred action chosen by kind. b() runs it and returns its result, which is the unit value
 * for the side-effect kinds.
 */
public final class ConvertFormatAction extends k_2 implements J5.a_2 {

    public final ConvertFormatFragment fragment;
    public final int kind;

    public ConvertFormatAction(ConvertFormatFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
        long size = 0L;
        Object result;
        switch (kind) {
            case 0: {
                ConvertFormatFragment fragmentVar = fragment;
                result = new ResolutionAdapter(fragmentVar.U(),
                        new ConvertFormatObserver(fragmentVar, 0));
                break;
            }

            case 1: {
                // Kind 1 does nothing. Kind 2 uses it as the callback of ThemedDialogFragment.
                result = y5.j_2.a;
                break;
            }

            case 2: {
                ConvertFormatFragment fragmentVar = fragment;
                result = new ThemedDialogFragment(new ConvertFormatAction(fragmentVar, 1));
                break;
            }

            case 3: {
                ConvertFormatFragment fragmentVar = fragment;
                fragmentVar.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("from", "Convert");
                bundle.putString("originalImageResolution", fragmentVar.getOriginalResolution());

                // The original size is the sum of all selected images. For example, sizes 1200 and
                // 800 give 2000 before formatting.
                Iterator i = fragmentVar.selectedImages.iterator();
                while (i.hasNext()) {
                    size += ((ImageInfo) i.next()).getSize();
                }
                bundle.putString("originalImageSize", FileSizeFormatter.format(size));

                NavigationHelper.navigateWithBundle(fragmentVar,
                        2131296461,
                        2131296321,
                        bundle);
                result = y5.j_2.a;
                break;
            }

            // Kind 4 and every unlisted kind, including 5, run the same body.
            case 4: {
                e6.k_2.e(fragment).k();
                result = y5.j_2.a;
                break;
            }

            default: {
                e6.k_2.e(fragment).k();
                result = y5.j_2.a;
                break;
            }
        }
        return result;
    }
}
