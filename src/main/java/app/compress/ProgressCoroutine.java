package app.compress;

import B5.d_2;

import D5.g_2;

import J5.p_2;

import U5.w_2;

import androidx.lifecycle.A_2;

import com.google.android.gms.internal.play_billing.B_2;

public final class ProgressCoroutine extends g_2 implements p_2 {
    public final int progress;
    public final int total;
    public final CompressViewModel viewModel;

    public ProgressCoroutine(int progress, int total, CompressViewModel compressViewModel, d_2 continuation) {
        super(2, continuation);
        this.progress = progress;
        this.total = total;
        this.viewModel = compressViewModel;
    }

    @Override
    public final d_2 c(d_2 continuation, Object obj) {
        int progress = this.progress;
        int total = this.total;
        CompressViewModel compressViewModel = this.viewModel;
        ProgressCoroutine compressImageFragment$updateProgress$1 = new ProgressCoroutine(progress, total, compressViewModel, continuation);
        return compressImageFragment$updateProgress$1;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        w_2 scope = (w_2) obj;
        ProgressCoroutine continuation2 = (ProgressCoroutine) this.c((d_2) obj2, scope);
        y5.j_2 a = y5.j_2.a;
        continuation2.p(a);
        return a;
    }

    @Override
    public final Object p(Object obj) {
        CompressViewModel compressViewModel = viewModel;
        B_2.A(obj);
        try {
            // Integer maths: progress 3 of 8 gives 37. A total of 0 throws, is caught below, and
            // nothing is posted.
            int i4 = (progress * 100) / total;
            A_2 percentDone = compressViewModel.progressTitle;
            percentDone.e(new Integer(i4));
            A_2 status = compressViewModel.progressMessage;
            // Below 25 shows the resizing text, 25 to 93 the converting text, and 94 or more the
            // final text.
            status.e(i4 < 25 ? "Please wait, images are resizing..." :
                    i4 < 94 ? "We are converting photos with optimal quality..." :
                            "We are almost done!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        y5.j_2 a2 = y5.j_2.a;
        return a2;
    }
}
