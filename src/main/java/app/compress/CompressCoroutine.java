package app.compress;

import B5.d_2;

import D5.g_2;

import J5.p_2;

import K5.r_2;

import U5.w_2;

import app.shared.ConvertRepository;
import app.state.ConvertState;

import com.google.android.gms.internal.play_billing.B_2;

import java.util.List;

public final class CompressCoroutine extends g_2 implements p_2 {
    public final CompressViewModel viewModel;
    public final List resultList;
    public final r_2 state;

    public CompressCoroutine(CompressViewModel compressViewModel, List list2, r_2 data, d_2 continuation) {
        super(2, continuation);
        this.viewModel = compressViewModel;
        this.resultList = list2;
        this.state = data;
    }

    @Override
    public final d_2 c(d_2 continuation, Object obj) {
        List tempResultList = resultList;
        r_2 data = state;
        // Each start gets a fresh instance that carries the same captured list and state.
        CompressCoroutine invineResultsUseCase$execute$1 = new CompressCoroutine(viewModel, tempResultList, data, continuation);
        return invineResultsUseCase$execute$1;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        w_2 scope = (w_2) obj;
        CompressCoroutine continuation2 = (CompressCoroutine) c((d_2) obj2, scope);
        y5.j_2 a = y5.j_2.a;
        // l() builds a new copy and runs p() at once with the unit value.
        continuation2.p(a);
        return a;
    }

    @Override
    public final Object p(Object obj) {
        B_2.A(obj);
        CompressViewModel compressViewModel = viewModel;
        ConvertRepository converterUpdateUseCase2 = compressViewModel.sharedState;
        converterUpdateUseCase2.getClass();
        List list2 = resultList;
        K5.j_2.e("list", list2);
        // The list and the total are posted, and compressing is reset, before COMPLETED is sent,
        // so a new compress tap is accepted.
        converterUpdateUseCase2.compressedImages.f(list2);

        // state.k is a boxed Long and is passed on unchanged, null included.
        Long total = state.k;
        compressViewModel.sharedState.compressedSize.f(total);
        compressViewModel.compressing = false;
        compressViewModel.compressStateLiveData.f(ConvertState.COMPLETED);
        return y5.j_2.a;
    }

}
