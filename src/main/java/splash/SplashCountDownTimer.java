/*
 * Drives the splash progress bar from a platform countdown that ticks every 100 ms. Each tick
 * writes the elapsed percentage into the fragment's shared progressPercent field and into the bar.
 * The finish callback forces both to 100 before asking the fragment to move on.
 */
package splash;

import android.os.CountDownTimer;

import com.evvabex.easy.photo.compress.databinding.FragmentSplashBinding;
import com.evvabex.easy.photo.compress.ui.fragments.splash_screen.SplashFragment;

/**
 * The splash countdown: each tick moves the progress bar (0..100) with the elapsed share of the
 * duration; at the end the splash goes on to the next screen.
 */
public final class SplashCountDownTimer extends CountDownTimer {
    private final SplashFragment fragment;
    private final FragmentSplashBinding binding;
    private final long durationMillis;

    public SplashCountDownTimer(SplashFragment fragment, FragmentSplashBinding binding, long durationMillis) {
        super(durationMillis, 100L);
        this.fragment = fragment;
        this.binding = binding;
        this.durationMillis = durationMillis;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Multiplying before dividing keeps integer precision: 5000 ms total with 3000 ms left
        // gives 2000 * 100 / 5000 = 40. durationMillis must not be zero, since it is the divisor.
        fragment.progressPercent = (int) ((durationMillis - millisUntilFinished) * 100 / durationMillis);
        binding.progressBar.setProgress(fragment.progressPercent);
    }

    @Override
    public void onFinish() {
        fragment.progressPercent = 100;
        binding.progressBar.setProgress(100);
        fragment.navigateToNextScreen();
    }
}
