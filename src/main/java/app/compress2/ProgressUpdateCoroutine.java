package app.compress2;

import J5.p_2;

import D5.g_2;

import U5.w_2;

import com.google.android.gms.internal.play_billing.B_2;

public final class ProgressUpdateCoroutine extends g_2 implements p_2 {

    public final int done;
    public final int total;
    public final ConvertFormatViewModel viewModel;

    public ProgressUpdateCoroutine(int done, int total, ConvertFormatViewModel viewModel, B5.d_2 continuation) {
        super(2, continuation);
        this.done = done;
        this.total = total;
        this.viewModel = viewModel;
    }

    @Override
    public final B5.d_2 c(B5.d_2 continuation, Object obj) {
        return new ProgressUpdateCoroutine(done, total, viewModel, continuation);
    }

    @Override
    public final Object l(Object p1, Object p2) {
        w_2 coroutineScope = (w_2) p1;
        ProgressUpdateCoroutine progressUpdateCoroutine = (ProgressUpdateCoroutine) c((B5.d_2) p2, coroutineScope);
        y5.j_2 unit = y5.j_2.a;
        progressUpdateCoroutine.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object obj) {
        ConvertFormatViewModel dataModel = viewModel;
        B_2.A(obj);
        try {
            // Integer percentage, so 3 done out of 8 gives 300 / 8 = 37. A total of 0 throws
            // ArithmeticException, which is caught below, and nothing is posted.
            int i = (done * 100) / total;
            dataModel.progressPercentage.e(new Integer(i));

            // Title bands are below 25, 25 to 93, and 94 and above.
            String title = i < 25 ? "Please wait, images are resizing..."
                    : (i < 94 ? "We are converting photos with optimal quality..." : "We are almost done!");
            dataModel.progressTitle.e(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return y5.j_2.a;
    }
}
