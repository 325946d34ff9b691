package app.compress.result;

import J5.p_2;

import U5.w_2;

import com.google.android.gms.internal.play_billing.B_2;

import convert.ConvertState;

/**
 * Coroutine body that sets the view model's state to COMPLETED. c() builds a fresh copy for each
 * launch, and l() runs it at once.
 */
public final class CompletedStateContinuation extends D5.g_2 implements p_2 {
    public final ResultViewModel viewModel;

    public CompletedStateContinuation(ResultViewModel resultViewModel, B5.d_2 continuation) {
        super(2, continuation);
        this.viewModel = resultViewModel;
    }

    @Override
    public final B5.d_2 c(B5.d_2 continuation, Object obj) {
        return new CompletedStateContinuation(viewModel, continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        w_2 coroutineScope = (w_2) obj;
        CompletedStateContinuation lambda = (CompletedStateContinuation) c((B5.d_2) obj2, (Object) coroutineScope);
        y5.j_2 unitValue = y5.j_2.a;
        lambda.p(unitValue);
        return unitValue;
    }

    @Override
    public final Object p(Object obj) {
        B_2.A(obj);
        viewModel.state.f(ConvertState.COMPLETED);
        return y5.j_2.a;
    }
}
