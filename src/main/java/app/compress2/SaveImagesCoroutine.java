package app.compress2;

import J5.p_2;

import K5.r_2;

import U5.w_2;

import shared.ConvertRepository;

import types.ConvertState;

import D5.g_2;

import com.google.android.gms.internal.play_billing.B_2;

import java.util.List;

/**
 * Last step of a conversion. Stores the results and the result size in the repository, clears
 * converting, then posts COMPLETED.
 */
public final class SaveImagesCoroutine extends g_2 implements p_2 {

    public final ConvertFormatViewModel viewModel;
    public final List list;
    public final r_2 resultOptions;

    public SaveImagesCoroutine(ConvertFormatViewModel viewModel, List list, r_2 resultOptions, B5.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.list = list;
        this.resultOptions = resultOptions;
    }

    @Override
    public final B5.d_2 c(B5.d_2 continuation, Object obj) {
        return new SaveImagesCoroutine(viewModel, list, resultOptions, continuation);
    }

    @Override
    public final Object l(Object p1, Object p2) {
        w_2 coroutineScope = (w_2) p1;
        // Creates a fresh instance through c and runs its body at once, without suspending.
        SaveImagesCoroutine saveImagesCoroutine = (SaveImagesCoroutine) c((B5.d_2) p2, coroutineScope);
        y5.j_2 unit = y5.j_2.a;
        saveImagesCoroutine.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object obj) {
        B_2.A(obj);
        ConvertFormatViewModel dataModel = viewModel;
        ConvertRepository imageHelper = dataModel.sharedViewModel;
        imageHelper.getClass();
        List nonNullList = list;
        K5.j_2.e("list", nonNullList);
        imageHelper.results.f(nonNullList);
        Long value = resultOptions.k;
        dataModel.sharedViewModel.resultSize.f(value);
        // Until this line, taps on convert start no new job, because the click listener checks
        // this flag.
        dataModel.converting = false;
        dataModel.wording.f(ConvertState.COMPLETED);
        return y5.j_2.a;
    }
}
