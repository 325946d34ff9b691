/*
 * Builds nine preset resolutions that keep the source's aspect ratio and sets them as the value of
 * the view model's resolutionList.
 */
package app.imagecompress;

import androidx.lifecycle.MutableLiveData;

import com.evvabex.easy.photo.compress.models.ResolutionModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

/**
 * Builds nine entries with fixed first values. Each second value is the first scaled by
 * sourceHeight/sourceWidth and rounded. With 4000 and 3000 the ratio is 0.75, so 480 gives 360,
 * 1024 gives 768 and 3072 gives 2304.
 */
public final class ResolutionListBuilder extends Lambda implements Function0 {
    public final int sourceWidth;
    public final int sourceHeight;
    public final ResizeViewModel viewModel;

    public ResolutionListBuilder(ResizeViewModel resizeViewModel, int sourceWidth, int sourceHeight) {
        super(0);
        this.viewModel = resizeViewModel;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
    }

    @Override
    public final Object invoke() {
        ArrayList arrayList = new ArrayList();
        // These four heights are computed up front with the same ratio as the inline ones, so
        // every entry uses one formula.
        double scaled1200 = 1200 * (((double)this.sourceHeight) / ((double)this.sourceWidth));
        double scaled1280 = 1280 * (((double)this.sourceHeight) / ((double)this.sourceWidth));
        double scaled1440 = 1440 * (((double)this.sourceHeight) / ((double)this.sourceWidth));
        double scaled3072 = 3072 * (((double)this.sourceHeight) / ((double)this.sourceWidth));
        // A zero sourceWidth makes the ratio infinite, or NaN when the height is zero too.
        // roundToInt turns infinity into Int.MAX_VALUE and throws IllegalArgumentException for
        // NaN.
        int height480 = MathKt.roundToInt(480 * (((double)this.sourceHeight) / ((double)this.sourceWidth)));
        // Only this first entry gets true, and ResizeImageObserver type 0 also makes the list's
        // first item the selected one.
        arrayList.add(new ResolutionModel(480, height480, true));
        // roundToInt rounds halves up. With a 3000 by 2000 source the ratio is 2/3, so 600 gives
        // 400 and 1280 gives 853.33, which becomes 853.
        int height600 = MathKt.roundToInt(600 * (((double)this.sourceHeight) / ((double)this.sourceWidth)));
        arrayList.add(new ResolutionModel(600, height600, false));
        ResizeViewModel resizeViewModel = this.viewModel;
        int height768 = MathKt.roundToInt(768 * (((double)this.sourceHeight) / ((double)this.sourceWidth)));
        arrayList.add(new ResolutionModel(768, height768, false));
        int height1024 = MathKt.roundToInt(1024 * (((double)this.sourceHeight) / ((double)this.sourceWidth)));
        arrayList.add(new ResolutionModel(1024, height1024, false));
        int height1152 = MathKt.roundToInt(1152 * (((double)this.sourceHeight) / ((double)this.sourceWidth)));
        arrayList.add(new ResolutionModel(1152, height1152, false));
        int height1200 = MathKt.roundToInt(scaled1200);
        arrayList.add(new ResolutionModel(1200, height1200, false));
        int height1280 = MathKt.roundToInt(scaled1280);
        arrayList.add(new ResolutionModel(1280, height1280, false));
        int height1440 = MathKt.roundToInt(scaled1440);
        arrayList.add(new ResolutionModel(1440, height1440, false));
        int height3072 = MathKt.roundToInt(scaled3072);
        arrayList.add(new ResolutionModel(3072, height3072, false));
        // setValue throws when called off the main thread. ResolutionListLauncher passes this
        // builder to NavigationHelper.post rather than running it in its coroutine.
        MutableLiveData resolutionList = resizeViewModel.resolutionList;
        resolutionList.setValue(arrayList);
        return Unit.INSTANCE;
    }
}
