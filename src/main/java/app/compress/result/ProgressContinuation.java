package app.compress.result;

import J5.p_2;

import U5.w_2;

import androidx.lifecycle.A_2;

import com.google.android.gms.internal.play_billing.B_2;

/**
 * Coroutine body that turns current of total into a percentage and publishes it with a matching
 * status message.
 */
public final class ProgressContinuation extends D5.g_2 implements p_2 {
    public final int current;
    public final int total;
    public final ResultViewModel viewModel;

    public ProgressContinuation(int i, int i2, ResultViewModel resultViewModel, B5.d_2 continuation) {
        super(2, continuation);
        this.current = i;
        this.total = i2;
        this.viewModel = resultViewModel;
    }

    @Override
    public final B5.d_2 c(B5.d_2 continuation, Object obj) {
        int i = total;
        ResultViewModel resultViewModel = viewModel;
        return new ProgressContinuation(current, i, resultViewModel, continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        w_2 coroutineScope = (w_2) obj;
        ProgressContinuation lambda = (ProgressContinuation) c((B5.d_2) obj2, (Object) coroutineScope);
        y5.j_2 unitValue = y5.j_2.a;
        lambda.p(unitValue);
        return unitValue;
    }

    @Override
    public final Object p(Object obj) {
        ResultViewModel resultViewModel = viewModel;
        B_2.A(obj);
        try {
            // Integer percent: for example, 3 of 8 gives 300 / 8 = 37. A total of 0 throws
            // ArithmeticException, which the catch below only logs.
            int i = (current * 100) / total;
            resultViewModel.progress.e(new Integer(i));
            A_2 mutableLiveData = resultViewModel.message;
            String str = "Please wait, images are resizing...";
            // Below 25 shows the resizing text, 25 to 93 the converting text, and 94 or more the
            // almost-done text.
            if (i >= 25) {
                str = i < 94 ? "We are converting photos with optimal quality..." : "We are almost done!";
            }
            mutableLiveData.e(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return y5.j_2.a;
    }
}
