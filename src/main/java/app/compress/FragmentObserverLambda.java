package app.compress;

import android.util.Log;

import app.ads.AdManager;
import app.dialog.LoadingDialogFragment;
import app.dialog.ThemedDialogFragment;
import app.state.ConvertState;

import com.evvabex.easy.photo.compress.models.ImageInfo;
import com.evvabex.easy.photo.compress.ui.fragments.compress_image_screen.CompressImageFragment;

import m0.v_2;

import y5.h;

/**
 * $id selects the observer: 0 shows progress text, 1 shows the percentage, 2 handles the convert
 * state and any other id handles an item tap.
 */
public final class FragmentObserverLambda extends K5.k_2 implements J5.l_2 {
    public final int $id;
    public final CompressImageFragment fragment;

    public FragmentObserverLambda(CompressImageFragment compress_image_screen, int id) {
        super(1);
        this.$id = id;
        this.fragment = compress_image_screen;
    }

    @Override
    public final Object m(Object obj) {
        int id = this.$id;
        switch (id) {
            case 0: {
                Object obj2 = (Object) obj;
                String value = (String) obj2;
                String Compress_image_screen21 = "CompressImageFragment";
                Log.d(Compress_image_screen21, "observeViewModel: ProgressTitle " + value);
                CompressImageFragment fragment2 = fragment;
                boolean y = CompressImageFragment.getAdapter(fragment2).y();
                // The dialog is updated only when y() is true; otherwise the value is only logged.
                if (y) {
                    CompressImageFragment.getAdapter(fragment2).setTitle("Compressing");
                    CompressImageFragment.getAdapter(fragment2).setContent(value);
                }
                return y5.j_2.a;
            }
            case 1: {
                Object obj3 = (Object) obj;
                Integer value2 = (Integer) obj3;
                String Compress_image_screen22 = "CompressImageFragment";
                Log.d(Compress_image_screen22, "observeViewModel: ProgressPercentage " + value2);
                CompressImageFragment fragment3 = fragment;
                boolean y2 = CompressImageFragment.getAdapter(fragment3).y();
                if (y2) {
                    CompressImageFragment.getAdapter(fragment3).setProgress(value2.intValue());
                }
                return y5.j_2.a;
            }
            case 2: {
                Object obj4 = (Object) obj;
                ConvertState convertState = (ConvertState) obj4;
                // A null state maps to -1 and falls to default, which does nothing. Case numbers
                // come from SwitchMapHolder by ordinal.
                int i = convertState == null ? -1 : SwitchMapHolder.$SwitchMap$app$state$ConvertState[convertState.ordinal()];
                switch (i) {
                    case 1: {
                        String Compress_image_screen23 = "CompressImageFragment";
                        Log.d(Compress_image_screen23, "observeViewModel: Ideal");
                        break;
                    }
                    case 2: {
                        CompressImageFragment fragment4 = fragment;
                        v_2 adapter2 = CompressImageFragment.getAdapter(fragment4);
                        K5.j_2.e("fragment", adapter2);
                        // This is ordinal 1; e0 runs only when y() and v() are both false.
                        if (!adapter2.y() && !adapter2.v()) {
                            CompressImageFragment.getAdapter(fragment4).e0(fragment4.m(), CompressImageFragment.getAdapter(fragment4).I);
                        }
                        break;
                    }
                    case 3: {
                        CompressImageFragment fragment5 = fragment;
                        // This is ordinal 2: result navigation is queued behind the interstitial
                        // first, then the loading dialog is closed if y() is true.
                        ImageListLambda imageListLambda = new ImageListLambda(fragment5, 2);
                        fragment5.showInterstitialThen(AdManager.config.getGo_compress_to_result(), imageListLambda);
                        h adapterLazy = fragment5.adapter;
                        boolean y3 = ((LoadingDialogFragment) adapterLazy.getValue()).y();
                        if (y3) {
                            ((LoadingDialogFragment) adapterLazy.getValue()).a0(false, false);
                        }
                        break;
                    }
                    default:
                        break;
                }
                return y5.j_2.a;
            }
            default: {
                Object obj5 = (Object) obj;
                ImageInfo it = (ImageInfo) obj5;
                K5.j_2.e("it", it);
                CompressImageFragment compress_image_screen3 = fragment;
                // The image is stored before the dialog opens, so the id 0 removal in
                // ImageListLambda acts on it.
                compress_image_screen3.selectedImage = it;
                final h previewLazy = compress_image_screen3.previewAdapter;
                v_2 previewAdapter2 = (ThemedDialogFragment) previewLazy.getValue();
                K5.j_2.e("fragment", previewAdapter2);
                // e0 runs only when y() and v() are both false.
                if (!previewAdapter2.y() && !previewAdapter2.v()) {
                    ((ThemedDialogFragment) previewLazy.getValue()).e0(compress_image_screen3.m(), ((ThemedDialogFragment) previewLazy.getValue()).I);
                }
                return y5.j_2.a;
            }
        }
    }

}
